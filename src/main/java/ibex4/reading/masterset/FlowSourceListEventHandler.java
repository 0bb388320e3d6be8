/*
 * Builds an FOFlowSourceList for each fo:flow-source-list and sets it as the source of the
 * FOFlowAssignment on top of the context stack.
 */
package ibex4.reading.masterset;

import ibex4.formattingobjects.flowmaps.FOFlowAssignment;
import ibex4.formattingobjects.flowmaps.FOFlowSourceList;
import ibex4.logging.Logger;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

/**
 * An XMLEventHandler for flow-source-list FO elements.
 */
public class FlowSourceListEventHandler extends XMLEventHandler
{
	public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		FOFlowSourceList source = new FOFlowSourceList(rc);
		source.setProperties_ZOrder_Parent(evnt.attrs, evnt.context, true);
		Object top = evnt.context.peek();
		// A wrong parent only logs a warning. The list is still pushed, so flow-name-specifier
		// children can attach to it.
		if(!(top instanceof FOFlowAssignment))
		{
			Logger.getLogger().warning(
					source.getXMLLocation()
					+ " found an fo:flow-source-list but its immediate parent is not an fo:flow-assignment element");
		}
		else
		{
			FOFlowAssignment assignment = (FOFlowAssignment)top;
			//add the source to the flow assignment
			assignment.setSource(source);
		}
		evnt.context.push(source);
	}
}
