/*
 * Turns a repeatable-page-master-reference element into an FORepeatablePageMasterReference. The
 * new reference is appended to the enclosing FOPageSequenceMaster's subsequences and pushed on the
 * context stack, so its children and its end event see it as the current node.
 */
package ibex4.reading.masterset;

import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.FOPageSequenceMaster;
import ibex4.formattingobjects.FORepeatablePageMasterReference;
import ibex4.logical.ObjectWithAttributes;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

public class RepeatablePageMasterReferenceEventHandler extends XMLEventHandler
{

	public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		String name = evnt.attrs.getString("master-reference");

		if (name == null)
			throw new RuntimeException("repeatable-page-master-reference is missing master-reference");

		// The parent must be the node on top of the context stack; any other parent fails with an
		// IbexException that carries the XML location.
		ObjectWithAttributes o = evnt.context.peek();

		if (!(o instanceof FOPageSequenceMaster))
			throw new IbexException(evnt.context.getXMLLocation()
							+ " Found " + 	"repeatable-page-master-reference"
							+ " not contained in a "
							+ "page-sequence-master"
			);

		FOPageSequenceMaster master = (FOPageSequenceMaster)o;
		FORepeatablePageMasterReference ref = new FORepeatablePageMasterReference(rc);

		ref.createProperties(evnt.context, evnt.attrs);
		
		master.addSubsequence(ref);
		evnt.context.push(ref);
	}

}
