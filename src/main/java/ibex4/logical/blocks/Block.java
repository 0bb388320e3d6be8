/*
 * Abstract base for layout blocks. Each block starts with no dynamic content and gets an id from a
 * counter shared by all blocks. Its formatted width stays at the UNFORMATTED marker (-1) until
 * code that formats it sets formattedToWidth.
 */
package ibex4.logical.blocks;

import ibex4.formattingobjects.FONodeWithDynamicContent;
import ibex4.renderer.RenderingContext;

public abstract class Block extends FONodeWithDynamicContent implements Cloneable
{
    private boolean _pending=false;

    private static long _uniqueIdSource= 1;
    private long _uniqueId;

    protected static int UNFORMATTED=-1;
    private boolean multiUse=false;
    protected int formattedToWidth=UNFORMATTED;

    public Block(RenderingContext rc)
    {
        super(rc);
        setHasDynamicContent(false);
        // Ids come from one static counter, so the first block built gets 1, the next 2, and so on
        // across every Block subclass.
        _uniqueId=_uniqueIdSource++;
    }

    public long getUniqueId()
    {
        return _uniqueId;
    }

    public boolean canBeCleared()
    {
        return !multiUse&&!_pending;
    }

    public int getFormattedToWidth()
    {
        return formattedToWidth;
    }

    public void forceFormatToWidthToBeCalled()
    {
        // Putting the width back to -1 makes the block look as if it has never been formatted to
        // any width.
        formattedToWidth=UNFORMATTED;
    }

    public void reset(){}

    public boolean setParentToDocument()
    {
        return true;
    }

}
