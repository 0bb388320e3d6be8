/*
 * Holds the footnote number given at construction for a footnote reference in the text. The
 * reference never counts as whitespace, and it is written by the inherited PCDATA writer unless it
 * holds no letters.
 */
package ibex4.formattingobjects;

import ibex4.destinations.pdf.writers.NullWriter;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.logical.LogicalPage;
import ibex4.renderer.RenderingContext;

public class PCDATA_FootnoteAnchor extends PCDATA implements IPDFWritable {

	/**
	 * Set only by the constructor; nothing shown changes it afterwards.
	 */
	private int _footnoteNumber;
	
	public PCDATA_FootnoteAnchor(RenderingContext rc, float fs, LogicalPage page, int footnoteNumber) {
		super(rc, fs, page);
		_footnoteNumber = footnoteNumber;
	}

	public boolean getIsWhitespace() {
		return false;
	}
	
	public int getFootnoteNumber() {
		return _footnoteNumber;
	}
	
	public IPDFWriter getWriter() {
		if (getLetterCount() == 0) {
			// nothing to write for an empty anchor
			return NullWriter.getInstance();
		}
		return super.getWriter();
	}
}
