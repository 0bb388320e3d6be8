/*
 * Builds an FOFlowMap for each fo:flow-map, registers it with the layout master set held on the
 * rendering context, and pushes it for its flow-assignment children.
 */
package ibex4.reading.masterset;

import ibex4.formattingobjects.flowmaps.FOFlowMap;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.StringHelper;

/**
 * An XMLEventHandler for flow-map FO elements.
 */
public class FlowMapEventHandler extends XMLEventHandler
{
	public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		String name = evnt.attrs.getString("flow-map-name");
		if(StringHelper.empty(name))
		{
			throw new RuntimeException("flow-map element is missing flow-map-name");
		}
		FOFlowMap flowmap = new FOFlowMap(rc);
		flowmap.setProperties_ZOrder_Parent(evnt.attrs, evnt.context, true);
		// Relies on LayoutMasterSetEventHandler having stored the set on the context first.
		rc.getLayoutMasterSet().addFlowMap(flowmap);
		evnt.context.push(flowmap);
	}
}
