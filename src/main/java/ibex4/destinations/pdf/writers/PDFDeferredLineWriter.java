package ibex4.destinations.pdf.writers;

import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.ForwardReferenceObject;
import ibex4.destinations.pdf.PDFDeferredLine;
import ibex4.destinations.pdf.primitives.IndirectReferenceStub;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.destinations.pdf.primitives.PrimitiveDictionary;
import ibex4.formattingobjects.FOLine;

/**
 * Write a line in PDF that has been deferred from the master area tree.
 * 
 * The writer writes a place holder in the ancestor page object that says 
 * "draw this deferred line here".  The actual invocation of the deferred
 * line goes into the deferredline collection which gets drawn later.
 */
public class PDFDeferredLineWriter  {


	/**
	 * Writes the place holder for the deferred line and registers the line with the adapter.
	 */
	public void write(WriterAdapter adapter, TransformationStack tstack, PDFDeferredLine obj, boolean add_objects) {

		FOLine line = obj.getLine();
		
		ForwardReferenceObject forward = new ForwardReferenceObject(obj.getName());
		forward.setAttributeSource(line);
		forward.setX(0);						// all this will be figured out when we fill in the forward ref
		forward.setY(0);
		adapter.addObject(tstack.peek(), forward, line.z_index, add_objects);

		// if we're drawing in a PDF object, remember to add the forward reference to the XObject dictionary.
		PrimitiveDictionary xobjectDictionary = adapter.getXObjectDictionary();
		if (xobjectDictionary != null) {
			xobjectDictionary.addEntry(new Name(obj.getName()), new IndirectReferenceStub(obj.getObjectNumber()));
		}
		
		adapter.addDeferredLine(obj);
	}

}
