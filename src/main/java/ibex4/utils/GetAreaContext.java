/*
 * Carries state passed down while areas are built: an mps amount, flags for the top of a page and
 * of a column, and padding, clipping, widows, orphans and a parent object. A child context comes
 * from its parent by copying, or through setChildContextMPSFromParentContext and setAtTopOfPage.
 * reduceMpsBy then uses up the amount.
 */
package ibex4.utils;

import ibex4.layout.Solution;
import ibex4.logical.ObjectWithAttributes;

public class GetAreaContext
{
    public GetAreaContext()
    {
    }

    /**
     * Copy constructor
     *
     * @param rhs the context to copy
     */
    public GetAreaContext(GetAreaContext rhs)
    {
        _mps = rhs._mps;
        _at_top_of_page = rhs._at_top_of_page;
        _at_top_of_column = rhs._at_top_of_column;
        padding = rhs.padding;
        clipping = rhs.clipping;
        widows = rhs.widows;
        orphans = rhs.orphans;
        parent = rhs.parent;
    }

    /**
     * padding, clipping, widows, orphans and parent keep their defaults of zero, false and null.
     */
    public GetAreaContext(int mps, boolean at_top_of_page, boolean at_top_of_column)
    {
        _mps = mps;
        _at_top_of_page = at_top_of_page;
        _at_top_of_column = at_top_of_column;
    }

    public ObjectWithAttributes parent;

    public boolean getAtTopOfPage()
    {
        return _at_top_of_page;
    }

    public boolean getAtTopOfColumn()
    {
        return _at_top_of_column;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public GetAreaContext setAtTopOfPage(boolean value)
    {
        _at_top_of_page = value;
        return this;
    }

    public GetAreaContext setAtTopOfColumn(boolean value)
    {
        _at_top_of_column = value;
        return this;
    }

    public int padding;
    public boolean clipping;

    public int getMps()
    {
        return _mps;
    }

    public void setMps(int value)
    {
        _mps = value;
    }

    public int widows;
    public int orphans;

    /**
     * The child counts as at the top of the page only when the parent does and the solution either
     * lays out its children horizontally or has no sub-solutions. solution is read only when the
     * parent is at the top.
     */
    public void setAtTopOfPage(GetAreaContext parent_context, Solution solution)
    {
        if (!parent_context._at_top_of_page)
        {
            _at_top_of_page = false;
        }
        else
        {
            if (solution.getChildrenAreHorizontal() == true)
                _at_top_of_page = true;
            else
            {
                if (solution.getSubSolutionCount() == 0)
                    _at_top_of_page = true;
                else
                    _at_top_of_page = false;
            }
        }
    }

    public void setChildContextMPSFromParentContext(GetAreaContext parent_context, ObjectWithAttributes parent_object)
    {
        // Example: a parent mps of 50000, space_before of 6000 and parent padding of 2000 give a
        // child mps of 42000. Nothing keeps the result from going negative.
        _mps = parent_context.getMps() - parent_object.space_before - parent_context.padding;
    }

    public void reduceMpsBy(int value)
    {
        _mps -= value;
    }

    private int _mps;
    private boolean _at_top_of_page;
    private boolean _at_top_of_column;
}
