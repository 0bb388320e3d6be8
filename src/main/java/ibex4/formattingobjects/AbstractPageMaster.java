/*
 * Base for named page masters: subclasses pick a simple page master name for a page number and
 * blank-page flag, advance through the sequence and list every name, while reset does nothing by
 * default.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.renderer.RenderingContext;

public abstract class AbstractPageMaster extends FONode
{

    private String _name;

    public AbstractPageMaster(RenderingContext rc, String name)
    {
        super(rc);
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String s)
    {
        _name = s;
    }

    public abstract String getCurrentSimplePageMasterName(int pageNumber, boolean isBlankPage);

    public abstract void advancePageSequence();

    public void reset()
    {
    }

    public abstract GenericList getAllSinglePageMasterNames();
}
