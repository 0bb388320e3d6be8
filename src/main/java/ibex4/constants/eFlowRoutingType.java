/*
 * Two integer codes for a flow routing's type; FlowRouting.setTypeFromChildren assigns one of
 * them.
 */
package ibex4.constants;

public class eFlowRoutingType
{
    public static final int fo_flow = 0;
    public static final int fo_static_content = 1;
}
