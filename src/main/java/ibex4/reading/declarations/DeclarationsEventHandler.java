/*
 * Creates the Declarations object for an fo:declarations start tag, stores it on the rendering
 * context where ColorProfileEventHandler looks it up, and pushes it.
 */
package ibex4.reading.declarations;

import ibex4.formattingobjects.Declarations;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

/**
 * An XMLEventHandler for declarations
 **/
public class DeclarationsEventHandler extends XMLEventHandler
{
	public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		Declarations dec = new Declarations(rc);
		rc.setDeclarations(dec);
		dec.createProperties(evnt.context, evnt.attrs);
		evnt.context.push(dec);
	}
}
