/*
 * Lays out a table whose header and footer come from the last row of the last body instead of
 * fixed fields, and each row names its own applicable header and footer. A non-zero byte offset
 * acts as the flag that a header or footer exists; the attribute maps are only stored here.
 * positionChildElementsImpl places the header, then the bodies at a running offset, then the
 * footer.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericMap;
import ibex4.layout.LayoutManager;
import ibex4.layout.Spacing;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

public abstract class FOTableWithVariableHeaders extends FOTable
{
	/**
	 * Zero means no header: getHeader returns null while this is 0.
	 */
	private long _header_byte_offset;
	private GenericMap _header_attributes;
	
	/**
	 * Zero means no footer, checked the same way in getFooter.
	 */
	private long _footer_byte_offset;
	private GenericMap _footer_attributes;
	
	public FOTableWithVariableHeaders(RenderingContext rc)
	{
		super(rc);
	}
	public boolean getHeadersAndFootersAreDynamic()
	{
		return true;
	}
	/**
	 * @return the header taken from the last row of the last body, or null if there is none
	 */
	public FOTableHeader getHeader()
	{
		if (empty()) return null;
		if (_header_byte_offset == 0) return null;
		
		// The cast assumes every child is a FOTableBody; the header is looked up from the last row
		// on each call, not cached.
		FOTableBody last_body = (FOTableBody)getLastChild(); //bodies, of course!
		if (last_body == null) return null;
		FOTableHeader header = last_body.getHeaderFromLastRow();
		if (header != null)
		{
			// The header is given the last body's parent as its own parent; getFooter does not do
			// this for the footer.
			header.setParent(last_body.getParent());
		}
		return header; 
	}
	public FOTableFooter getFooter()
	{
		if (empty()) return null;
		if (_footer_byte_offset == 0) return null;
		FOTableBody last_body = (FOTableBody)getLastChild(); //bodies, of course!
		if (last_body == null) return null;
		return last_body.getFooterFromLastRow();
	}
	public FOTableWithVariableHeaders setHeaderByteOffset(long off)
	{
		_header_byte_offset = off;
		return this;
	}
	public long getHeaderByteOffset()
	{
		return _header_byte_offset;
	}
	public FOTableWithVariableHeaders setFooterByteOffset(long off) {
		_footer_byte_offset = off;
		return this;
	}	
	public void setFooterAttributes(GenericMap attrs) {
		_footer_attributes = attrs; }
	public void setHeaderAttributes(GenericMap attrs) {
		_header_attributes = attrs; }
	public GenericMap getFooterAttributes() {
		return _footer_attributes; }
	public GenericMap getHeaderAttributes() {
		return _header_attributes; }
	public long getFooterByteOffset() {
		return _footer_byte_offset; }
	
	protected FOTableHeader getHeaderWhichAppliesToThisRowImpl(FOTableRow row)
	{
		// Each row carries its own header, so different rows may resolve to different headers.
		return row.getApplicableHeader();
	}
	protected FOTableFooter getFooterWhichAppliesToThisRowImpl(FOTableRow row)
	{
		return row.getApplicableFooter();
	}
	private void format(RenderingContext rc, AreaStack stack, FOTableHeaderOrFooter part)
	{
		if (part != null)
		{
			part.calcTraits();
			LayoutManager.positionChildBlock(rc, stack, part, cumulative_block_progression_dimension);
			// A limit of Integer.MAX_VALUE with discard set to false lets the part lay out all of
			// its content at the running offset.
			part.positionChildBlocks(rc, stack, Integer.MAX_VALUE, false, new Spacing(false));
		}
	}
	public FOTableHeader getHeaderForBorderCollapse()
	{
		// Goes through getHeader, so the same last-row lookup and reparenting also apply to border
		// collapsing.
		return getHeader();
	}
	public boolean positionChildElementsImpl(RenderingContext rc, AreaStack stack, int blockProgressionDimensionLimit, boolean discardOverflow, Spacing spacing)
	{
		if (empty()) return false;
		calculateColumnWidthsIfRequired(rc);
	
		// The running offset restarts at 0; each body is placed at it and then advances it by its
		// allocation.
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
			// The && short-circuits: after one body reports incomplete, later bodies are still
			// placed but not laid out.
			fully_formatted = fully_formatted && body.positionChildBlocks(rc, stack, limit, discard, spacing_child);
			spacing.absorbSpaceAfterFromLastChild(rc, spacing_child, body);
			cumulative_block_progression_dimension += body.allocation_block_progression_dimension;
		}
		//The header may depend on the last row, so it is positioned again once the bodies are done
		if (getDoesHeaderApplyToThisFragment())
		{
			positionHeader(rc, stack);
		}
		if (getDoesFooterApplyToThisFragment())
		{
			positionFooter(rc, stack);
		}
		
		// Unlike the fixed variant, the own block-progression dimension is recalculated only once,
		// after row widths are reset, whether or not formatting completed.
		resetRowWidths(rc, stack);
		recalcOwnBPD(rc);
		
		return fully_formatted;
	}
}
