/*
 * Mutable holder that XMLEventReader refills and passes to each handler's OnStart, carrying the
 * context, iterator and attributes.
 */
package ibex4.reading;

import ibex4.collections.GenericMap;
import ibex4.intermediateformat.IFIterator;
import ibex4.xml.XMLContext;

public class XMLEvent
{
  public XMLContext   context;
  public IFIterator   iterator;
  public GenericMap   attrs;
}
