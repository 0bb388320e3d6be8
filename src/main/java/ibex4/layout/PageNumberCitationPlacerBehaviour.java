/*
 * Page-number-citation keeps the PCDATA placer behaviour unchanged, with no overrides.
 */
package ibex4.layout;

public class PageNumberCitationPlacerBehaviour extends PCDATAPlacerBehaviour {

}
