/*
 * Wraps a deferred FOLine as a numbered form XObject. At construction it records the logical page
 * number and the width the line's parent allocated, and the getters return them later.
 */
package ibex4.destinations.pdf;

import ibex4.collections.GenericMap;
import ibex4.formattingobjects.FOLine;
import ibex4.interfaces.IEnumerateUsedFonts;
import ibex4.renderer.RenderingContext;

/**
 * Named XObject used to reference PDFDeferredLines.
 */
public class PDFDeferredLineXObject extends FormXObject implements
	IEnumerateUsedFonts
{
	private int _logical_page_number;
	/**
	 * Static and constant, so getPhysicalPageNumber returns 0 for every instance.
	 */
	private static final int _physical_page_number = 0;
	private FOLine _deferred_line;
	private int _saved_width_mps;

	/**
	 * line must be non-null because its parent is read here; when the parent is null, the saved
	 * width stays 0.
	 */
	public PDFDeferredLineXObject(int logical, int objnumber, FOLine line)
	{
		super(objnumber);
		_logical_page_number = logical;
		_deferred_line = line;
		if (line.getParent() != null)
		{
			_saved_width_mps = line.getParent().allocation_inline_progression_dimension;
		}
	}

	protected boolean getUsesFonts()
	{
		return true;
	}

	public void getFonts(RenderingContext rc, GenericMap putHere)
	{
	}

	public FOLine getDeferredLine()
	{
		return _deferred_line;
	}

	public int getLogicalPageNumber()
	{
		return _logical_page_number;
	}

	public int getPhysicalPageNumber()
	{
		return _physical_page_number;
	}

	public int getSavedWidthMps()
	{
		return _saved_width_mps;
	}
}
