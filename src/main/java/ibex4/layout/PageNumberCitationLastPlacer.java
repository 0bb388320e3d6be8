/*
 * Places page-number-citation-last inlines through the shared inline placer and its behaviour.
 */
package ibex4.layout;

public class PageNumberCitationLastPlacer extends AbstractInlinePlacer {

	public PageNumberCitationLastPlacer() { super(Behaviours.pagenumbercitationlast); }
}
