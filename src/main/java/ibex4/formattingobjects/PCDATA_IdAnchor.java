/*
 * A word used as an id target. It never counts as whitespace and keeps the writer inherited from
 * WordBase, so it is written like any other word.
 */
package ibex4.formattingobjects;

import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.logical.LogicalPage;
import ibex4.renderer.RenderingContext;

public class PCDATA_IdAnchor extends WordBase implements IPDFWritable {

	public PCDATA_IdAnchor(RenderingContext rc, float fs, LogicalPage page) {
		super(rc, fs, page);
	}
	
	public IPDFWriter getWriter() {				
		return super.getWriter();
	}	
	
	public boolean getIsWhitespace() {
		return false;
	}
}
