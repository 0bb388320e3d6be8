/*
 * End-of-inline marker whose width is the end padding, plus the owner's end border width when the
 * end border is retained; its writer outputs nothing.
 */
package ibex4.formattingobjects;

import ibex4.destinations.pdf.writers.NullWriter;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.renderer.RenderingContext;

public class InlineEndMarker extends InlineStartOrEndMarker implements IPDFWritable
{
	public InlineEndMarker(RenderingContext rc, FOInline owner)
	{
		super(rc, owner);
	}
	public IPDFWriter getWriter() 
	{
		return NullWriter.getInstance();
	}
	protected boolean getAlwaysRetainEndBorder()
	{
		return true;
	}
	public void calculateWidth(RenderingContext rc, InlineLevelNode previousOnLine)
	{
		// For example, padding_end 2 with a retained end border of 1 gives allocation and content
		// widths of 3.
		allocation_inline_progression_dimension = padding_end;
		if (_retain_end_border)
		{
			allocation_inline_progression_dimension += _owner.getBorderWidthEnd();
		}
		content_inline_progression_dimension = allocation_inline_progression_dimension;
	}
}
