/*
 * A final GenericList subtype that adds no members of its own.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericList;

public final class PendingRowspanList extends GenericList {

}
