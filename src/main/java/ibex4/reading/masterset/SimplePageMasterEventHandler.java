/*
 * Builds an FOSimplePageMaster named by master-name, registers it in the rendering context's
 * layout master set and pushes it as the current node for the elements nested inside it.
 */
package ibex4.reading.masterset;

import ibex4.formattingobjects.FOSimplePageMaster;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

public class SimplePageMasterEventHandler extends XMLEventHandler
{

    public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		String name = evnt.attrs.getString("master-name");

		// A missing master-name aborts before anything is created or registered.
		if (name == null)
			throw new RuntimeException("simple-page-master is missing required master-name attribute");

        FOSimplePageMaster simple_page_master = new FOSimplePageMaster(rc, name);
		simple_page_master.createProperties(evnt.context, evnt.attrs);

		simple_page_master.setParent(rc.getDocument());
		
		rc.getLayoutMasterSet().addPageMaster(simple_page_master);
		evnt.context.push(simple_page_master);
	}

}
