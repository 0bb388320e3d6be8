/*
 * Lays out a table whose single header and footer, set through setHeader and setFooter, apply to
 * every row. positionChildElementsImpl places the header, then each body in turn at the running
 * block-progression offset, then the footer. It reports whether every body was fully formatted.
 * Subclasses supply positionHeader and positionFooter, which decide how borders are handled.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.layout.LayoutManager;
import ibex4.layout.Spacing;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

public abstract class FOTableWithFixedHeaders extends FOTable
{
	protected FOTableFooter _footer;
	protected FOTableHeader _header;
	public FOTableWithFixedHeaders(RenderingContext rc)
	{
		super(rc);
	}
	protected FOTableHeader getHeaderWhichAppliesToThisRowImpl(FOTableRow row)
	{
		return getHeader(); //always the same
	}
	protected FOTableFooter getFooterWhichAppliesToThisRowImpl(FOTableRow row)
	{
		return getFooter(); //always the same
	}
	public void setHeader(FOTableHeader header) {
		_header = header; }
	public void setFooter(FOTableFooter footer) {
		_footer = footer; }
	public FOTableHeader getHeaderForBorderCollapse() {
		return _header; }
	public FOTableFooter getFooterForBorderCollapse() {
		return _footer; }
	public FOTableHeader getHeader() {
		return _header;	}
	public FOTableFooter getFooter() {
		return _footer; }
	public boolean positionChildElementsImpl(RenderingContext rc, AreaStack stack,
			int blockProgressionDimensionLimit, boolean discardOverflow, Spacing spacing)
	{
		if (empty()) return false;
		calculateColumnWidthsIfRequired(rc);
	
		// The running offset restarts at 0 on each pass; each body is placed at it and then
		// advances it by its allocation.
		cumulative_block_progression_dimension = 0;
	
		if (getDoesHeaderApplyToThisFragment())
		{
			positionHeader(rc, stack);
		}
		boolean fully_formatted = true;
		Iterator bodyitr = _children.iterator();
		while (bodyitr.hasNext())
		{
			FOTableBody body = (FOTableBody)bodyitr.next();
			body.calcTraits();
			LayoutManager.positionChildBlock(rc, stack, body, cumulative_block_progression_dimension);
			Spacing spacing_child = spacing.spawnChild(body);
			int limit = body.getBlockProgressionDimensionLimit();
			boolean discard = body.getDiscardOverflow(rc);
			// The && short-circuits: once one body reports incomplete, later bodies are still
			// placed but their positionChildBlocks is not called.
			fully_formatted = fully_formatted && body.positionChildBlocks(rc, stack, limit, discard, spacing_child);
			spacing.absorbSpaceAfterFromLastChild(rc, spacing_child, body);
			cumulative_block_progression_dimension += body.allocation_block_progression_dimension;
		}
		if (getDoesFooterApplyToThisFragment())
		{
			positionFooter(rc, stack);
		}
		if (fully_formatted)
		{
			recalcOwnBPD(rc);
		}
		// Row widths and the table's own block-progression dimension are recomputed on every pass,
		// whether or not formatting completed.
		resetRowWidths(rc, stack);
		recalcOwnBPD(rc);
		
		return fully_formatted;
	}
}
