/*
 * Captures one border side's style, uncollapsed width and colour from an object's Borders, plus a
 * caller-supplied from value. The side values 0 to 3 select before, end, after or start. The
 * column-offset constructor follows the Borders next chain to the entry whose column_offset
 * matches, but only for the before and after sides. A missing Borders, an unmatched column or an
 * unknown side leaves the defaults: style 0, width 0 and a null colour.
 */
package ibex4.utils.borderresolvers;

import ibex4.color.FOColour;
import ibex4.logical.ObjectWithAttributes;
import ibex4.utils.Borders;

public class Side
{
	public int width_uncollapsed = 0;
	public FOColour color = null;
	public int style = 0;
	/**
	 * This class stores the value as given and does not read it itself.
	 */
	public int from;

	public Side() {}

	public Side(ObjectWithAttributes source, int side, int isfrom)
	{
		from = isfrom;
		Borders b = source.getBorders();

		if (b == null)
			return;

        switch (side)
        {
        case 0:
          style = b.style_before;
          width_uncollapsed = b.width_before_uncollapsed;
          color = b.color_before;
          break;
        case 1:
          style = b.style_end;
          width_uncollapsed = b.width_end_uncollapsed;
          color = b.color_end;
          break;
        case 2:
          style = b.style_after;
          width_uncollapsed = b.width_after_uncollapsed;
          color = b.color_after;
          break;
        case 3:
          style = b.style_start;
          width_uncollapsed = b.width_start_uncollapsed;
          color = b.color_start;
          break;
        }
	}

    public Side(ObjectWithAttributes source, int side, int isfrom, int column_offset)
	{
		from = isfrom;
		Borders border = source.getBorders();

		if (border == null)
			return;

		// before and after borders are chained per column; find the one for this column offset
        if (side == 0 || side == 2)
		   while (border != null && border.column_offset != column_offset)
			   border = border.next;

		if (border == null)
			return;

        switch (side)
        {
        case 0:
          style = border.style_before;
          width_uncollapsed = border.width_before_uncollapsed;
          color = border.color_before;
		  break;
        case 1:
          style = border.style_end;
          width_uncollapsed = border.width_end_uncollapsed;
          color = border.color_end;
		  break;
        case 2:
          style = border.style_after;
          width_uncollapsed = border.width_after_uncollapsed;
          color = border.color_after;
		  break;
        case 3:
          style = border.style_start;
          width_uncollapsed = border.width_start_uncollapsed;
          color = border.color_start;
		  break;
		}
	}

    /**
     * Style 0 counts as none and style 1 as hidden; both checks compare only the raw style number.
     */
    public boolean getIsNone()
	{ 
		return style == 0;
	}
	public boolean getIsHidden()
	{
		return style == 1;
	}
}
