/*
 * Creates an FOBookmark for each bookmark element and sets its properties from the attributes and
 * the context. It then appends the bookmark to the enclosing bookmark-tree or bookmark and pushes
 * it, so that nested bookmarks and titles find it as their parent.
 */
package ibex4.reading.bookmarks;

import ibex4.formattingobjects.AbstractBookmarkContainer;
import ibex4.formattingobjects.FOBookmark;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

public class BookmarkEventHandler extends XMLEventHandler
{
  public void OnStart(RenderingContext rc, XMLEvent ev)
  {
    FOBookmark bm = new FOBookmark(rc);
    bm.setProperties_ZOrder_Parent(ev.attrs, ev.context,true);

    Object top = ev.context.peek();
    // Properties are set before this check. Any other object on top of the stack, including a
    // placeholder for an unhandled element, raises a RuntimeException.
    if(!(top instanceof AbstractBookmarkContainer))
      throw new RuntimeException(bm.getXMLLocation()+" found a bookmark but parent element is not a bookmark-tree or bookmark");
    AbstractBookmarkContainer tree = (AbstractBookmarkContainer)top;
    tree.push_back(bm);
    ev.context.push(bm);
  }
  
}
