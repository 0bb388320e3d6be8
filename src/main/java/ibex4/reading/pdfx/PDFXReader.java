/*
 * Registers the PDFX event handler for pdfx elements and reads them from the intermediate format's
 * PDF/X iterator; finished reports true once the node passed in is a PDFXNode.
 */
package ibex4.reading.pdfx;

import ibex4.formattingobjects.PDFXNode;
import ibex4.intermediateformat.IFIterator;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.logical.ObjectWithAttributes;
import ibex4.reading.XMLEventReader;

public class PDFXReader extends XMLEventReader
{
	public PDFXReader()
	{
		super();

		_eventMap.add("pdfx", new PDFXEventHandler());
	}

	@Override
	protected IFIterator getIterator(IntermediateFormat iform)
	{
		return(iform.getPDFXIterator());
	}

	@Override
	protected boolean finished(ObjectWithAttributes node)
	{
		return (node instanceof PDFXNode);		
	}

}
