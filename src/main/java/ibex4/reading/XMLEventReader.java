/*
 * Walks an intermediate-format iterator chosen by a subclass and builds objects by sending each
 * element to a handler registered in _eventMap. An XMLContext holds a stack of current objects.
 * Each end element pops one object, so each start element must push exactly one: either the
 * handler pushes it, or a placeholder ObjectWithAttributes is pushed. Subclasses supply the
 * iterator, can stop the walk early through finished, and receive text through characters.
 */
package ibex4.reading;

import ibex4.collections.GenericMap;
import ibex4.intermediateformat.IFIterator;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.logging.Logger;
import ibex4.logical.InternalFODocument;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

import java.util.Stack;

public abstract class XMLEventReader
{
  /**
   * Maps element names to handlers. Subclasses fill it in their constructors, as
   * BookmarkTreeReader does.
   */
  protected XMLEventMap      _eventMap = new XMLEventMap();
  /**
   * Returning null makes create return at once without reading anything.
   */
  protected abstract IFIterator getIterator(IntermediateFormat iform);
  
  /**
   * Checked at every end element against the object on top of the stack. Returning true stops the
   * loop and leaves that object on the stack instead of popping it.
   */
  protected boolean finished(ObjectWithAttributes node)
  {
    return false;
  }
  
  /**
   * Receives each character-data event together with the current context. The default discards the
   * text.
   */
  protected void characters(RenderingContext rc, XMLContext context, String text)
  {
  }
  
  /**
   * One XMLEvent is reused for every element, so its attrs and context are overwritten on the next
   * handled start element.
   */
  public void create(RenderingContext rc)
  {
    XMLContext         context = new XMLContext();
    context.xml_depth          = 0;
    context.document           = (InternalFODocument)rc.getDocument();
    Stack               stack  = new Stack();
    IntermediateFormat iform   = rc.getIntermediateFormat();
    IFIterator iterator        = this.getIterator(iform);
    
    // This return happens before the try block, so nothing is read or closed when the subclass
    // supplies no iterator.
    if(iterator == null)
      return;
    context.current_itr = iterator;
    XMLEvent evnt = new XMLEvent();
    evnt.iterator = iterator;

    boolean finishedWhenEndElementRecognised = false;
    String current_uri = null;
    try
    {
    // The loop ends when the iterator runs out or when finished accepts a node at an end element.
    while(!finishedWhenEndElementRecognised && iterator.read())
    {
      int type = iterator.getType();
      switch(type)
      {
      case 0: // start element
        {
          String name = iterator.getName();
          context.xml_depth++;
          XMLEventHandler handler = null;
          current_uri = iterator.getNamespaceURI();
          // Handlers are looked up only for elements in the FO or Ibex namespace. Elements in any
          // other namespace, and unregistered names, fall through to the placeholder branch.
          if(iform.getIsFONamespace(current_uri) || iform.getIsIbexNamespace(current_uri))
          {
            handler = (XMLEventHandler)_eventMap.get(name);
          }
          if(handler != null)
          {
            evnt.attrs = evnt.iterator.getAttributes();
            if(evnt.attrs == null)
              evnt.attrs = GenericMap.EMPTY;
            evnt.context = context;
            handler.OnStart(rc, evnt);
          }
          // The handler pushes the object it creates if that object should become current.
          else
          {
            Logger.getLogger().info("unhandled element:"+name);
            // The placeholder keeps the stack balanced, so the matching end element pops it and
            // not the enclosing object.
            context.push(new ObjectWithAttributes(rc));
          }
        }
        break;
      case 1: // end element
        {
          context.xml_depth--;
          ObjectWithAttributes node = evnt.context.peek();
          // When finished accepts the node, it stays on the stack and the while condition ends the
          // loop.
          if(this.finished(node))
          {
            finishedWhenEndElementRecognised = true;
          }
          else
            context.pop();
        }
        break;
      // Text goes straight to the subclass hook with no handler lookup. Event types other than 0,
      // 1 and 2 fall through the switch and are ignored.
      case 2: // character data
        String text = evnt.iterator.getCharacters();
        this.characters(rc, context, text);
        break;
      }
    }
    }
    finally
    {
      // Runs even when a handler throws, such as on a misplaced bookmark, so the iterator is
      // closed on every path after the try starts.
      if (iterator != null)
      {
        iterator.close();
      }
    }
  }
}
