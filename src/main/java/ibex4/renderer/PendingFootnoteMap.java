/*
 * Adds no members, so it behaves exactly like a GenericMap.
 */
package ibex4.renderer;

import ibex4.collections.GenericMap;

public class PendingFootnoteMap extends GenericMap {

}
