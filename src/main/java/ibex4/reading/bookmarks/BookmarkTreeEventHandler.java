/*
 * Creates the root FOBookmarkTree, makes the rendering context's document its parent, stores it on
 * the rendering context with setBookmarkTree, and pushes it so that bookmark elements can attach
 * to it.
 */
package ibex4.reading.bookmarks;

import ibex4.formattingobjects.FOBookmarkTree;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

public class BookmarkTreeEventHandler extends XMLEventHandler
{
  public void OnStart(RenderingContext rc, XMLEvent ev)
  {
    FOBookmarkTree tree = new FOBookmarkTree(rc);
    tree.setProperties_ZOrder_Parent(ev.attrs, ev.context,true);
    tree.setParent(rc.getDocument());
    rc.setBookmarkTree(tree);
    ev.context.push(tree);
  }
}
