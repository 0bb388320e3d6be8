/*
 * A block that marks the end of an index range. When written to PDF it uses the shared range-end
 * writer instance.
 */
package ibex4.formattingobjects;

import ibex4.destinations.pdf.writers.IndexRangeEndWriter;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.renderer.RenderingContext;

public class FOIndexRangeEnd_BlockLevel extends FOBlock implements IPDFWritable
{
	public FOIndexRangeEnd_BlockLevel(RenderingContext rc)
	{
		super(rc);
	}
	
	public IPDFWriter getWriter() { return IndexRangeEndWriter.instance(); }
}
