/*
 * Base node that collects bookmark children in insertion order; getBookmarks hands back the live
 * list itself, so callers see and can change later additions.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.renderer.RenderingContext;

public abstract class AbstractBookmarkContainer extends FONode
{

    private GenericList _bookmarks = new GenericList();

    public AbstractBookmarkContainer(RenderingContext rc)
    {
        super(rc);
    }

    public void push_back(FOBookmark b)
    {
        _bookmarks.push_back(b);
    }

    public GenericList getBookmarks()
    {
        return _bookmarks;
    }
}
