/*
 * Builds an FOFlowAssignment for each fo:flow-assignment and appends it to the FOFlowMap on top of
 * the context stack.
 */
package ibex4.reading.masterset;

import ibex4.formattingobjects.flowmaps.FOFlowAssignment;
import ibex4.formattingobjects.flowmaps.FOFlowMap;
import ibex4.logging.Logger;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

/**
 * An XMLEventHandler for flow-assignment FO elements.
 */
public class FlowAssignmentEventHandler extends XMLEventHandler
{
	public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		FOFlowAssignment assignment = new FOFlowAssignment(rc);
		assignment.setProperties_ZOrder_Parent(evnt.attrs, evnt.context, true);
		Object top = evnt.context.peek();
		// A wrong parent only logs a warning. The assignment is still pushed, so its
		// flow-source-list and flow-target-list children find it on top.
		if(!(top instanceof FOFlowMap))
		{
			Logger.getLogger().warning(
					assignment.getXMLLocation()
					+ " found an fo:flow-assignment but its immediate parent is not an fo:flow-map element");
		}
		else
		{
			FOFlowMap flowmap = (FOFlowMap)top;
			//add the assignment to the map
			flowmap.push_back(assignment);
		}
		evnt.context.push(assignment);
	}
}
