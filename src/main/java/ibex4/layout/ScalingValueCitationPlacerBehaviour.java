/*
 * Scaling-value-citation keeps the PCDATA placer behaviour unchanged, with no overrides.
 */
package ibex4.layout;

public class ScalingValueCitationPlacerBehaviour extends PCDATAPlacerBehaviour {

}
