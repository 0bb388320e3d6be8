/*
 * Reads the bookmark-tree part of the intermediate format by registering handlers for
 * bookmark-tree, bookmark and bookmark-title.
 */
package ibex4.reading.bookmarks;

import ibex4.creation.CharacterProcessor;
import ibex4.formattingobjects.FOBookmarkTitle;
import ibex4.intermediateformat.IFIterator;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.reading.XMLEventReader;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class BookmarkTreeReader extends XMLEventReader
{
  protected IFIterator getIterator(IntermediateFormat iform)
  {
      return iform.getBookmarkTreeIterator();
  }
  
  public BookmarkTreeReader()
  {
    // Keys must match the element names returned by the iterator's getName, because create looks
    // handlers up by that exact string.
    _eventMap.add("bookmark-tree", new BookmarkTreeEventHandler());
    _eventMap.add("bookmark", new BookmarkEventHandler());
    _eventMap.add("bookmark-title", new BookmarkTitleEventHandler());
  }
  
  /**
   * Text is passed to CharacterProcessor only while a title is on top of the stack. Text directly
   * inside a bookmark or bookmark-tree is dropped.
   */
  protected void characters(RenderingContext rc, XMLContext context, String text)
  {
    Object top = context.peek();
    if(top instanceof FOBookmarkTitle)
    {
      CharacterProcessor.characters(rc, context, text);
    }
  }
}
