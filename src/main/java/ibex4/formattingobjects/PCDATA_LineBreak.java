/*
 * A word that marks a line break. It never asks for a text object of its own and uses the shared
 * word writer.
 */
package ibex4.formattingobjects;

import ibex4.destinations.pdf.writers.WriterFactory;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.logical.LogicalPage;
import ibex4.renderer.RenderingContext;

public class PCDATA_LineBreak extends WordBase implements IPDFWritable {

	public PCDATA_LineBreak(RenderingContext rc, float fs, LogicalPage page) {
		super(rc, fs, page);
	}
	
	public PCDATA_LineBreak(RenderingContext rc) {
		super(rc);
	}
	
	public boolean getShouldCreateTextObject() {
		return false;
	}
	
	/**
	 * Returns the shared WriterFactory.wordWriter instead of whatever writer WordBase would give.
	 */
	public IPDFWriter getWriter() {
		return WriterFactory.wordWriter;
	}
}
