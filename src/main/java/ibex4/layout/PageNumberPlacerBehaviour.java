/*
 * Page-number inlines keep the PCDATA placer behaviour unchanged, with no overrides.
 */
package ibex4.layout;

public class PageNumberPlacerBehaviour extends PCDATAPlacerBehaviour {

}
