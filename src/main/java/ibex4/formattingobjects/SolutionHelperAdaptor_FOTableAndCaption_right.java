/*
 * Lists a side-by-side table-and-caption's children table first, then caption, the reverse of the
 * left variant; the inherited first and remove_first return null, so this list is how the children
 * are reached.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericList;

/** Helper class for solutions to implement. */
public class SolutionHelperAdaptor_FOTableAndCaption_right extends SolutionHelperAdaptor_FOTableAndCaption_horizontal {
	
	public SolutionHelperAdaptor_FOTableAndCaption_right(FOTableAndCaption block) {
		super(block);
	}
	
	public GenericList getChildElementsRO() {
		GenericList kids = new GenericList();
		FOTable table = _t_and_c.getTable();
		if (table != null) kids.push_back(table);
		FOTableCaption cap = _t_and_c.getCaption();
		if (cap != null) kids.push_back(_t_and_c.getCaption());
		return kids;
	}
}
