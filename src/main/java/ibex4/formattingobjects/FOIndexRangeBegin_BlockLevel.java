/*
 * A block that marks the start of an index range. When written to PDF it uses the shared
 * range-begin writer instance.
 */
package ibex4.formattingobjects;

import ibex4.destinations.pdf.writers.IndexRangeBeginWriter;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.renderer.RenderingContext;

public class FOIndexRangeBegin_BlockLevel extends FOBlock implements IPDFWritable
{
	public FOIndexRangeBegin_BlockLevel(RenderingContext rc)
	{
		super(rc);
	}
	
	public IPDFWriter getWriter() { return IndexRangeBeginWriter.instance(); }
}
