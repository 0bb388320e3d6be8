/*
 * A GenericList subtype that adds no members of its own.
 */
package ibex4.utils;

import ibex4.collections.GenericList;

public class MatchCollection extends GenericList {

	public MatchCollection() {

	}
}
