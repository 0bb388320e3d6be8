/*
 * Builds a named FOPageSequenceMaster for each page-sequence-master, registers it with the layout
 * master set, and pushes it so that repeatable-page-master-alternatives children find it on top.
 */
package ibex4.reading.masterset;

import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.FOPageSequenceMaster;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

public class PageSequenceMasterEventHandler extends XMLEventHandler
{
	public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		String name = evnt.attrs.getString("master-name");
		// Only a null name throws, and the message starts with the XML location.
		if(name == null)
		{
			throw new IbexException(
					evnt.context.getXMLLocation()
					+ " " + "page-sequence-master" + " is missing " + "master-name");
		}
		FOPageSequenceMaster master = new FOPageSequenceMaster(rc, name);
		master.createProperties(evnt.context, evnt.attrs);
		master.setXMLLocation(evnt.context);
		rc.getLayoutMasterSet().addPageMaster(master);
		evnt.context.push(master);
	}
}
