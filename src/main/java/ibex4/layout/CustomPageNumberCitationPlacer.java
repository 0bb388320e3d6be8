/*
 * Inline placer that only selects the custom page number citation behaviour.
 */
package ibex4.layout;

public class CustomPageNumberCitationPlacer extends AbstractInlinePlacer {
	public CustomPageNumberCitationPlacer()
	{
		super(Behaviours.custompagenumbercitation);
	}
}
