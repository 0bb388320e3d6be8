/*
 * Builds an FORepeatablePageMasterAlternatives for each repeatable-page-master-alternatives, adds
 * it as a subsequence of the FOPageSequenceMaster on top of the context stack, and pushes it.
 */
package ibex4.reading.masterset;

import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.FOPageSequenceMaster;
import ibex4.formattingobjects.FORepeatablePageMasterAlternatives;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

/**
 * An XMLEventHandler for repeatable-page-master-alternatives.
 **/
public class RepeatablePageMasterAlternativesEventHandler extends XMLEventHandler
{
	public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		Object top = evnt.context.peek();
		// Unlike the flow handlers, a wrong parent here throws an IbexException instead of logging
		// a warning.
		if(!(top instanceof FOPageSequenceMaster))
		{
			throw new IbexException(
					evnt.context.getXMLLocation()
					+ " Found " + "repeatable-page-master-alternatives" + " not contained in a " +
					"page-sequence-master");
		}
		FOPageSequenceMaster master = (FOPageSequenceMaster)top;
		FORepeatablePageMasterAlternatives reference = new FORepeatablePageMasterAlternatives(rc);
		reference.createProperties(evnt.context, evnt.attrs);
		reference.setXMLLocation(evnt.context);
		master.addSubsequence(reference);
		// Pushing it lets ConditionalPageMasterReferenceEventHandler find it on top and append its
		// alternatives.
		evnt.context.push(reference);
	}
}
