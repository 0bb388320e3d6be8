/*
 * Citation-operation placer behaviour that adds nothing to the PCDATA behaviour.
 */
package ibex4.layout;

public class CustomPageNumberCitationOperationPlacerBehaviour extends
		PCDATAPlacerBehaviour
{
}
