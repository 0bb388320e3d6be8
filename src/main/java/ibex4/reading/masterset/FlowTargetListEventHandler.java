/*
 * Builds an FOFlowTargetList for each fo:flow-target-list and sets it as the target of the
 * FOFlowAssignment on top of the context stack.
 */
package ibex4.reading.masterset;

import ibex4.formattingobjects.flowmaps.FOFlowAssignment;
import ibex4.formattingobjects.flowmaps.FOFlowTargetList;
import ibex4.logging.Logger;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

/**
 * An XMLEventHandler for flow-target-list FO elements.
 */
public class FlowTargetListEventHandler extends XMLEventHandler
{
	public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		FOFlowTargetList target = new FOFlowTargetList(rc);
		target.setProperties_ZOrder_Parent(evnt.attrs, evnt.context, true);
		Object top = evnt.context.peek();
		// A wrong parent only logs a warning. The list is still pushed, so region-name-specifier
		// children can attach to it.
		if(!(top instanceof FOFlowAssignment))
		{
			Logger.getLogger().warning(
					target.getXMLLocation()
					+ " found an fo:flow-target-list but its immediate parent is not an fo:flow-assignment element");
		}
		else
		{
			FOFlowAssignment assignment = (FOFlowAssignment)top;
			//add the target to the flow assignment
			assignment.setTarget(target);
		}
		evnt.context.push(target);
	}
}
