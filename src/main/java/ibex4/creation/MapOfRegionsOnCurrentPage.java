/*
 * A GenericMap with no members of its own; FlowRouting fills it with regions keyed by name.
 */
package ibex4.creation;

import ibex4.collections.GenericMap;

public class MapOfRegionsOnCurrentPage extends GenericMap
{
}
