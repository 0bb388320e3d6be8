/*
 * Holds border widths, styles and colours for the before, after, start and end sides, with
 * uncollapsed widths kept beside the working widths. Records can be chained through next, and each
 * record carries a column_offset that the colno getters match against. The getters walk the chain
 * for the first match, and the max getters scan the whole chain. clone copies the chain, while
 * sameAs and getHasAnyNonZero look at one record only.
 */
package ibex4.utils;

import ibex4.color.FOColour;
import ibex4.exceptions.IbexException;

public class Borders implements Cloneable
{
    /**
     * Key matched against colno by the per-column getters. If several records in a chain share a
     * value, only the first is ever found.
     */
    public int column_offset;
    public int width_before;
    public int width_after;
    public int width_start;
    public int width_end;

    /**
     * Kept apart from the working width_* fields. setBordersWidthsToZero and getHasAnyNonZero
     * never touch these; only the Uncollapsed max getters read them.
     */
    public int width_before_uncollapsed;
    public int width_after_uncollapsed;
    public int width_start_uncollapsed;
    public int width_end_uncollapsed;

    public int style_before;
    public int style_after;
    public int style_start;
    public int style_end;

    /**
     * May be null, and sameAs treats two nulls as equal.
     */
    public FOColour color_before;
    public FOColour color_after;
    public FOColour color_start;
    public FOColour color_end;

    public int from_before = 0;
    public int from_after = 0;
    public int from_start = 0;
    public int from_end = 0;

    /**
     * The next record in the chain, or null for a single record.
     */
    public Borders next;

    /**
     * Deep-copies the chain. Each record is shallow-cloned, and its next is replaced by a clone of
     * the following record, recursing to the end. FOColour references are shared between the copy
     * and the original.
     */
    public Object clone()
    {
        if (next == null)
        {
            try
            {
                return super.clone();
            }
            catch (CloneNotSupportedException ex)
            {
                throw new IbexException(ex);
            }
        }
        else
        {
            Borders first = null;
            try
            {
                first = (Borders) super.clone();
            }
            catch (CloneNotSupportedException ex)
            {
                throw new IbexException(ex);
            }

            first.next = (Borders) next.clone();

            return first;
        }
    }

    /**
     * Clears only this record's working widths. The uncollapsed widths and any chained records
     * keep their values.
     */
    public void setBordersWidthsToZero()
    {
        width_before = 0;
        width_after = 0;
        width_start = 0;
        width_end = 0;
    }

    /**
     * Compares this record's working widths, styles and colours, where null matches only null. It
     * ignores column_offset, the uncollapsed widths, the from_* values and chained records. other
     * must not be null.
     */
    public boolean sameAs(Borders other)
    {
        if (other.width_before != this.width_before || other.width_after != this.width_after || other.width_start != this.width_start || other.width_end != this.width_end)
            return false;

        if (other.style_before != this.style_before || other.style_after != this.style_after || other.style_start != this.style_start || other.style_end != this.style_end)
            return false;

        if (this.color_before == null)
        {
            if (other.color_before != null)
                return false;
        }
        else
        {
            if (!this.color_before.equals(other.color_before))
                return false;
        }

        if (this.color_after == null)
        {
            if (other.color_after != null)
                return false;
        }
        else
        {
            if (!this.color_after.equals(other.color_after))
                return false;
        }

        if (this.color_start == null)
        {
            if (other.color_start != null)
                return false;
        }
        else
        {
            if (!this.color_start.equals(other.color_start))
                return false;
        }

        if (this.color_end == null)
        {
            if (other.color_end != null)
                return false;
        }
        else
        {
            if (!this.color_end.equals(other.color_end))
                return false;
        }
        return true;
    }

    public int getMaxBorderWidthAfter()
    {
        // A single record returns its own width unchanged.
        if (this.next == null)
            return width_after;
        // For a chain, the running maximum starts at zero, so the result is never negative. For
        // example, widths of 500, 2000 and 1000 across three records give 2000.
        int max = 0;
        for (Borders ptr = this; ptr != null; ptr = ptr.next)
        {
            max = Math.max(max, ptr.width_after);
        }
        return max;
    }

    public int getMaxBorderWidthAfterUncollapsed()
    {
        // Same scheme as getMaxBorderWidthAfter, applied to the uncollapsed widths.
        if (this.next == null)
            return width_after_uncollapsed;
        int max = 0;
        for (Borders ptr = this; ptr != null; ptr = ptr.next)
        {
            max = Math.max(max, ptr.width_after_uncollapsed);
        }
        return max;
    }

    /**
     * Mirror of getMaxBorderWidthAfter for the before side.
     */
    public int getMaxBorderWidthBefore()
    {
        if (this.next == null)
            return width_before;
        int max = 0;
        for (Borders ptr = this; ptr != null; ptr = ptr.next)
        {
            max = Math.max(max, ptr.width_before);
        }
        return max;
    }

    public int getMaxBorderWidthBeforeUncollapsed()
    {
        if (this.next == null)
            return width_before_uncollapsed;
        int max = 0;
        for (Borders ptr = this; ptr != null; ptr = ptr.next)
        {
            max = Math.max(max, ptr.width_before_uncollapsed);
        }
        return max;
    }

    /**
     * Looks only at this record, not at chained ones. Negative widths count as absent.
     */
    public boolean getHasAnyNonZero()
    {
        return width_before > 0 || width_after > 0 || width_start > 0 || width_end > 0;
    }

    /**
     * Returns the width of the first record, starting with this one, whose column_offset equals
     * colno, or 0 if none matches. For example, records with offsets 0 and 2 return 0 for colno 1.
     */
    public int getWidthBefore(int colno)
    {
        for (Borders ptr = this; ptr != null; ptr = ptr.next)
        {
            if (ptr.column_offset == colno)
            {
                return ptr.width_before;
            }
        }
        return 0;
    }

    public int getWidthAfter(int colno)
    {
        for (Borders ptr = this; ptr != null; ptr = ptr.next)
        {
            if (ptr.column_offset == colno)
            {
                return ptr.width_after;
            }
        }
        return 0;
    }

    public int getWidthStart(int colno)
    {
        for (Borders ptr = this; ptr != null; ptr = ptr.next)
        {
            if (ptr.column_offset == colno)
            {
                return ptr.width_start;
            }
        }
        return 0;
    }

    public int getWidthEnd(int colno)
    {
        for (Borders ptr = this; ptr != null; ptr = ptr.next)
        {
            if (ptr.column_offset == colno)
            {
                return ptr.width_end;
            }
        }
        return 0;
    }

    /**
     * The style and colour lookups use the same first-match walk. A missing column gives style 0
     * and colour null.
     */
    public int getStyleBefore(int colno)
    {
        for (Borders ptr = this; ptr != null; ptr = ptr.next)
        {
            if (ptr.column_offset == colno)
            {
                return ptr.style_before;
            }
        }
        return 0;
    }

    public int getStyleAfter(int colno)
    {
        for (Borders ptr = this; ptr != null; ptr = ptr.next)
        {
            if (ptr.column_offset == colno)
            {
                return ptr.style_after;
            }
        }
        return 0;
    }

    public int getStyleStart(int colno)
    {
        for (Borders ptr = this; ptr != null; ptr = ptr.next)
        {
            if (ptr.column_offset == colno)
            {
                return ptr.style_start;
            }
        }
        return 0;
    }

    public int getStyleEnd(int colno)
    {
        for (Borders ptr = this; ptr != null; ptr = ptr.next)
        {
            if (ptr.column_offset == colno)
            {
                return ptr.style_end;
            }
        }
        return 0;
    }

    /**
     * Returns null both when no record matches colno and when the matching record has no colour.
     */
    public FOColour getColorBefore(int colno)
    {
        for (Borders ptr = this; ptr != null; ptr = ptr.next)
        {
            if (ptr.column_offset == colno)
            {
                return ptr.color_before;
            }
        }
        return null;
    }

    public FOColour getColorAfter(int colno)
    {
        for (Borders ptr = this; ptr != null; ptr = ptr.next)
        {
            if (ptr.column_offset == colno)
            {
                return ptr.color_after;
            }
        }
        return null;
    }

    public FOColour getColorStart(int colno)
    {
        for (Borders ptr = this; ptr != null; ptr = ptr.next)
        {
            if (ptr.column_offset == colno)
            {
                return ptr.color_start;
            }
        }
        return null;
    }

    public FOColour getColorEnd(int colno)
    {
        for (Borders ptr = this; ptr != null; ptr = ptr.next)
        {
            if (ptr.column_offset == colno)
            {
                return ptr.color_end;
            }
        }
        return null;
    }

}
