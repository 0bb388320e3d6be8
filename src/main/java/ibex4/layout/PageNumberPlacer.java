/*
 * Places page-number inlines through the shared inline placer and its registered behaviour.
 */
package ibex4.layout;

public class PageNumberPlacer extends AbstractInlinePlacer {

	public PageNumberPlacer() { super(Behaviours.pagenumber); }
}
