/*
 * Creates an FOBookmarkTitle, attaches it through setTitle to the FOBookmark on top of the context
 * stack, and pushes it. While the title is on top, BookmarkTreeReader.characters routes its text
 * to it.
 */
package ibex4.reading.bookmarks;

import ibex4.formattingobjects.FOBookmark;
import ibex4.formattingobjects.FOBookmarkTitle;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

public class BookmarkTitleEventHandler extends XMLEventHandler
{
  public void OnStart(RenderingContext rc, XMLEvent ev)
  {
    FOBookmarkTitle title = new FOBookmarkTitle(rc);
    title.setProperties_ZOrder_Parent(ev.attrs, ev.context,true);

    Object top = ev.context.peek();
    // Only a direct FOBookmark parent is accepted; anything else throws, with the location taken
    // from the context.
    if(!(top instanceof FOBookmark))
      throw new RuntimeException(ev.context.getXMLLocation()+" found a bookmark-title but parent element is not a bookmark element");
    FOBookmark tree = (FOBookmark)top;
    tree.setTitle(title);
    ev.context.push(title);
  }
  
}
