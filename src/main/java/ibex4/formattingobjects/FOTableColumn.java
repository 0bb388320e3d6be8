/*
 * Holds a table column's zero-based number and a stored proportion value, and paints the column's
 * background. getBackgroundOnly falls back to the parent table's background colour when the
 * column's own colour is transparent. It writes that colour onto the column before a
 * BackgroundCreator draws the background.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.collections.TransformationStack;
import ibex4.color.FOColour;
import ibex4.constants.Ids;
import ibex4.interfaces.AReferenceArea;
import ibex4.interfaces.AnObjectWithBorders;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.SegmentListWrapper;
import ibex4.utils.creators.BackgroundCreator;

public class FOTableColumn extends ObjectWithAttributes implements Cloneable, AnObjectWithBorders, AReferenceArea
{
	private float _proportion;
	/**
	 * Zero-based column index; it stays 0 until setCorrectColumnNumberZeroBased is called.
	 */
	private int _correctColumnNumber;
	public FOTableColumn(RenderingContext rc)
	{
		super(rc);
	}
	public Object clone()
	{
		return super.clone();
	}
	/**
	 * @return the zero-based column number assigned to this column
	 */
	public int getCorrectColumnNumberZeroBased()
	{
		return _correctColumnNumber;
	}
	/**
	 * @param columnNumber the zero-based column number assigned to this column
	 */
	public void setCorrectColumnNumberZeroBased(int columnNumber)
	{
		_correctColumnNumber = columnNumber;
	}
	public void recalcOwnBPDAfterLockCheck(RenderingContext rc)
	{
	}
	public void getBackgroundOnly(RenderingContext rc, TransformationStack tstack, SegmentListWrapper segment_list_holder, GenericList background_image_list)
	{
		//If the column has no background colour of its own, take the table's colour if it has one
		FOColour col = get(Ids.BACKGROUND_COLOR).getColor(this);
		boolean is_transparent = col.getIsTransparent();
		if (is_transparent)
		{
			Object obj = getParent();
			// Only a direct FOTable parent is consulted; with any other parent the column colour
			// stays transparent.
			if (obj instanceof FOTable)
			{
				FOTable table = (FOTable)obj;
				col = table.get(Ids.BACKGROUND_COLOR).getColor(table);
				if (!col.getIsTransparent())
				{
					// This changes the column's own attribute, so later calls find a
					// non-transparent colour and skip the lookup; a transparent table colour
					// leaves the column unchanged.
					setAttribute(Ids.BACKGROUND_COLOR, col);
				}
			}
		}
		
		BackgroundCreator bc = new BackgroundCreator(rc, this, segment_list_holder, background_image_list);
		// Runs after the fallback so the copied table colour, if any, is drawn.
		bc.createBackground(rc, tstack, this, 0);
	}
	
	public void setProportion(float value)
	{
		_proportion = value;
	}
	public float getProportion()
	{
		return _proportion;
	}
	public String getDescriptionForErrorMessages()
	{
		return "table-column";
	}
}
