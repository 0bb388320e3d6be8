/*
 * Citation placer behaviour that adds nothing to the PCDATA behaviour.
 */
package ibex4.layout;

public class CustomPageNumberCitationPlacerBehaviour extends
		PCDATAPlacerBehaviour
{
}
