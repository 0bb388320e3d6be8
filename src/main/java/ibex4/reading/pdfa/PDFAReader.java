/*
 * Registers the PDFA event handler for pdfa elements and reads them from the intermediate format's
 * PDF/A iterator; finished reports true when the node passed in is a PDFXNode.
 */
package ibex4.reading.pdfa;

import ibex4.formattingobjects.PDFXNode;
import ibex4.intermediateformat.IFIterator;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.logical.ObjectWithAttributes;
import ibex4.reading.XMLEventReader;

public class PDFAReader extends XMLEventReader
{
	public PDFAReader()
	{
		super();

		_eventMap.add("pdfa", new PDFAEventHandler());
	}

	@Override
	protected IFIterator getIterator(IntermediateFormat iform)
	{
		return(iform.getPDFAIterator());
	}

	@Override
	protected boolean finished(ObjectWithAttributes node)
	{
		return (node instanceof PDFXNode);		
	}

}
