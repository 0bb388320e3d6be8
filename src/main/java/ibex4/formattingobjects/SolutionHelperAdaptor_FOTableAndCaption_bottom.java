/*
 * Hands out a table-and-caption's children with the table before the caption: getChildElementsRO
 * lists them in that order, and first looks at the same order, returning null when both are
 * absent.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.logical.ObjectWithAttributes;

/** Helper class for solutions to implement. */
public class SolutionHelperAdaptor_FOTableAndCaption_bottom extends SolutionHelperAdaptor_FOTableAndCaption {
	public SolutionHelperAdaptor_FOTableAndCaption_bottom(FOTableAndCaption block) {
		super(block);
	}
	
	public GenericList getChildElementsRO() {
		GenericList kids = new GenericList();
		FOTable table = _t_and_c.getTable();
		if (table != null) kids.push_back(table);
		FOTableCaption cap = _t_and_c.getCaption();
		if (cap != null) kids.push_back(cap);
		return kids;
	}

	public ObjectWithAttributes first() {
		FOTable table = _t_and_c.getTable();
		if (table != null) return table;
		FOTableCaption cap = _t_and_c.getCaption();
		if (cap != null) return cap;
		return null;
	}
	/**
	 * Detaches each returned child by setting its slot to null, so successive calls give the
	 * table, then the caption, then null; the base class version never removes anything.
	 */
	public ObjectWithAttributes remove_first() {
		FOTable table = _t_and_c.getTable();
		if (table != null) {
			_t_and_c.setTable(null);
			return table;
		}
		FOTableCaption cap = _t_and_c.getCaption();
		if (cap != null) {
			_t_and_c.setCaption(null);
			return cap;
		}
		return null;
	}
}
