/*
 * Handles single-page-master-reference elements after checking that master-reference is present.
 * It requires an FOPageSequenceMaster on top of the context stack, adds a new
 * FOSinglePageMasterReference to it as a subsequence and pushes the reference as the current node.
 */
package ibex4.reading.masterset;

import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.FOPageSequenceMaster;
import ibex4.formattingobjects.FOSinglePageMasterReference;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

public class SimplePageMasterReferenceEventHandler extends XMLEventHandler
{

	public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		String name = evnt.attrs.getString("master-reference");

		if (name == null)
			throw new RuntimeException("single-page-master-reference is missing master-reference");

		// The top node is taken as a plain Object and only cast after the type check, so a wrong
		// parent fails with the located IbexException rather than a cast error.
		Object o = evnt.context.peek();

		if (!(o instanceof FOPageSequenceMaster))
			throw new IbexException(evnt.context.getXMLLocation()
			                + " Found " + 	"single-page-master-reference"
					        + " not contained in a "
			                + "page-sequence-master"
			);

		FOPageSequenceMaster master = (FOPageSequenceMaster)o;
		FOSinglePageMasterReference ref = new FOSinglePageMasterReference(rc);

		ref.createProperties(evnt.context, evnt.attrs);

		master.addSubsequence(ref);
        evnt.context.push(ref);
	}
}
