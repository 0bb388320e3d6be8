/*
 * Creates the FOLayoutMasterSet for a layout-master-set start tag, pushes it, stores it on the
 * rendering context for the later master and flow-map handlers, and parents it to the document.
 */
package ibex4.reading.masterset;

import ibex4.formattingobjects.FOLayoutMasterSet;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

/**
 * An XMLEventHandler for layout-master-set elements.
 */
public class LayoutMasterSetEventHandler extends XMLEventHandler
{
	public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		FOLayoutMasterSet lms = new FOLayoutMasterSet(rc);
		evnt.context.push(lms);
		rc.setLayoutMasterSet(lms);
		lms.setParent(rc.getDocument());
	}
}
