/*
 * Handles conditional-page-master-reference. It requires a master-reference attribute and an
 * FORepeatablePageMasterAlternatives on top of the context stack, then appends a new
 * ConditionalPageMasterReference to it and pushes the reference.
 */
package ibex4.reading.masterset;

import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.ConditionalPageMasterReference;
import ibex4.formattingobjects.FORepeatablePageMasterAlternatives;
import ibex4.logical.ObjectWithAttributes;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

/**
 * An XMLEventHandler for conditional-page-master-reference.
 **/
public class ConditionalPageMasterReferenceEventHandler extends XMLEventHandler
{
	public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		String name = evnt.attrs.getString("master-reference");
		// Only null is rejected, so an empty value passes. This check runs before the parent
		// check, so a missing attribute throws a plain RuntimeException whatever the parent is.
		if(name == null)
		{
			throw new RuntimeException("conditional-page-master-reference is missing master-reference");
		}
		
		ObjectWithAttributes top = evnt.context.peek();
		if(!(top instanceof FORepeatablePageMasterAlternatives))
		{
			// The message starts with the XML location taken from the context.
			throw new IbexException(
					evnt.context.getXMLLocation()
					+ " Found " + "conditional-page-master-reference" + 
					" not contained in a " + "repeatable-page-master-alternatives");
		}
		
		FORepeatablePageMasterAlternatives master = (FORepeatablePageMasterAlternatives)top;
		ConditionalPageMasterReference alternative = new ConditionalPageMasterReference(rc);
		alternative.createProperties(evnt.context, evnt.attrs);
		master.add(alternative);
		evnt.context.push(alternative);
	}
}
