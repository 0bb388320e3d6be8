/*
 * Builds an FOFlowNameSpecifier for each fo:flow-name-specifier and appends it to the
 * FOFlowSourceList on top of the context stack, which is the list FlowSourceListEventHandler
 * pushes.
 */
package ibex4.reading.masterset;

import ibex4.formattingobjects.flowmaps.FOFlowNameSpecifier;
import ibex4.formattingobjects.flowmaps.FOFlowSourceList;
import ibex4.logging.Logger;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

/**
 * An XMLEventHandler for flow-name-specifier FO elements.
 */
public class FlowNameSpecifierEventHandler extends XMLEventHandler
{
	public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		FOFlowNameSpecifier target = new FOFlowNameSpecifier(rc);
		target.setProperties_ZOrder_Parent(evnt.attrs, evnt.context, true);
		Object top = evnt.context.peek();
		// A wrong parent only logs a warning, using the specifier's location read after its
		// properties are set. The specifier is still pushed.
		if(!(top instanceof FOFlowSourceList))
		{
			Logger.getLogger().warning(
					target.getXMLLocation()
					+ " found an fo:flow-name-specifier but its immediate parent is not an fo:flow-source-list element");
		}
		else
		{
			FOFlowSourceList assignment = (FOFlowSourceList)top;
			//add the specifier to the flow source list
			assignment.push_back(target);
		}
		evnt.context.push(target);
	}
}
