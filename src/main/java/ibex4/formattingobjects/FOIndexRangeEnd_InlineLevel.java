/*
 * A zero-width inline marker for the end of an index range. It holds no character data, is never
 * reported empty or as whitespace, creates no out-of-line areas and writes through the shared
 * range-end writer.
 */
package ibex4.formattingobjects;

import ibex4.destinations.pdf.writers.IndexRangeEndWriter;
import ibex4.interfaces.IPDFWriter;
import ibex4.renderer.RenderingContext;

public class FOIndexRangeEnd_InlineLevel extends PCDATA_ZeroWidthElement
{
	public FOIndexRangeEnd_InlineLevel(RenderingContext rc)
	{
		super(rc);
	}
	
	public boolean getCanContainCharacterData()
	{
		return false;
	}
	public boolean createsOutOfLineAreas() { return false; }
	public boolean empty() { return false; }
	public boolean getIsWhitespace() { return false; }
	
	public IPDFWriter getWriter() { return IndexRangeEndWriter.instance(); }
}
