/*
 * Places page-number-citation inlines through the shared inline placer and its behaviour.
 */
package ibex4.layout;

public class PageNumberCitationPlacer extends AbstractInlinePlacer {

	public PageNumberCitationPlacer() { super(Behaviours.pagenumbercitation); }
}
