/*
 * Shared base for table headers and footers: a table body that accepts block-level children. It
 * also carries a byte offset and a row reference, which are only stored and returned here.
 * setByteOffset returns this so calls can be chained.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public abstract class FOTableHeaderOrFooter extends FOTableBody implements Cloneable
{
	private long _byteOffset;
	private FOTableRow _last_row_for_markers;
	public FOTableHeaderOrFooter(RenderingContext rc)
	{
		super(rc);
	}
	public Object clone()
	{
		return super.clone();
	}
	public boolean getCanContainBlockLevelChildren()
	{
		return true;
	}
	public FOTableHeaderOrFooter setByteOffset(long off)
	{
		_byteOffset = off;
		return this;
	}
	public long getByteOffset()
	{
		return _byteOffset;
	}
	public void setLastRowForMarkers(FOTableRow last)
	{
		_last_row_for_markers = last;
	}
	public FOTableRow getLastRowForMarkers()
	{
		return _last_row_for_markers;
	}
}
