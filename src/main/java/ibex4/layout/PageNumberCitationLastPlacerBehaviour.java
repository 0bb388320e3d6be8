/*
 * Page-number-citation-last keeps the PCDATA placer behaviour unchanged, with no overrides.
 */
package ibex4.layout;

public class PageNumberCitationLastPlacerBehaviour extends PCDATAPlacerBehaviour {

}
