package ibex4.reading.masterset;

import ibex4.formattingobjects.flowmaps.FOFlowTargetList;
import ibex4.formattingobjects.flowmaps.FORegionNameSpecifier;
import ibex4.logging.Logger;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

/**
 * An XMLEventHandler for region-name-specifier FO elements.
 */
public class RegionNameSpecifierEventHandler extends XMLEventHandler
{
	/**
	 * Builds an FORegionNameSpecifier for each fo:region-name-specifier and appends it to the
	 * FOFlowTargetList on top of the context stack, which is the list FlowTargetListEventHandler
	 * pushes.
	 */
	public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		FORegionNameSpecifier target = new FORegionNameSpecifier(rc);
		target.setProperties_ZOrder_Parent(evnt.attrs, evnt.context, true);
		Object top = evnt.context.peek();
		// A wrong parent only logs a warning, using the specifier's location read after its
		// properties are set. The specifier is still pushed.
		if(!(top instanceof FOFlowTargetList))
		{
			Logger.getLogger().warning(
					target.getXMLLocation()
					+ " found an fo:region-name-specifier but its immediate parent is not an fo:flow-target-list element");
		}
		else
		{
			FOFlowTargetList assignment = (FOFlowTargetList)top;
			//add the specifier to the flow target list
			assignment.push_back(target);
		}
		evnt.context.push(target);
	}
}
