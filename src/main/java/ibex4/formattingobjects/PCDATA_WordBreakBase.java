package ibex4.formattingobjects;

import ibex4.destinations.pdf.writers.WriterFactory;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.logical.LogicalPage;
import ibex4.renderer.RenderingContext;

/***
 * A word break is whitespace in the input source between words.
 */
public abstract class PCDATA_WordBreakBase extends PCDATA implements IPDFWritable {

	public PCDATA_WordBreakBase(RenderingContext rc, float fontSize, LogicalPage page) {
		super(rc, fontSize, page);
	}
	
	public PCDATA_WordBreakBase(RenderingContext rc) {
		super(rc);
	}
	
	public boolean getIsWhitespace() {
		return true;
	}

	/**
	 * Word breaks are not expanded.
	 */
	public void expandNonSpacesBy(float increase) {		
	}
	
	public IPDFWriter getWriter() {
		return WriterFactory.wordBreakWriter;
	}
}
