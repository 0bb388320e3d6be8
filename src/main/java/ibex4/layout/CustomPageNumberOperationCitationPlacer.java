/*
 * Inline placer that only selects the custom page-number-operation citation behaviour.
 */
package ibex4.layout;

public class CustomPageNumberOperationCitationPlacer extends
		AbstractInlinePlacer
{

	public CustomPageNumberOperationCitationPlacer() {
		super(Behaviours.custompagenumberoperationcitation);
	}

}
