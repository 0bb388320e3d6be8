/*
 * GenericMap keyed by element name that XMLEventReader uses to find the XMLEventHandler for each
 * start element.
 */
package ibex4.reading;

import ibex4.collections.GenericMap;

public class XMLEventMap extends GenericMap  
{
}
