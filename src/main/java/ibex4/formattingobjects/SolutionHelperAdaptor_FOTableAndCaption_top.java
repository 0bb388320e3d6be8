package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.logical.ObjectWithAttributes;

/** Helper class for solutions to implement. */
public class SolutionHelperAdaptor_FOTableAndCaption_top extends SolutionHelperAdaptor_FOTableAndCaption {
	public SolutionHelperAdaptor_FOTableAndCaption_top(FOTableAndCaption block) {
		super(block);
	}
	
    /** Get first child element of this one
    If the object has no children then it will return null. */
	public ObjectWithAttributes first(){
		FOTableCaption cap = _t_and_c.getCaption();
		if (cap != null) return cap;
		FOTable table = _t_and_c.getTable();
		if (table != null) return table;
		return null; 
	}

	public GenericList getChildElementsRO() {
		GenericList kids = new GenericList();
		FOTableCaption cap = _t_and_c.getCaption();
		if (cap != null) kids.push_back(cap);
		FOTable table = _t_and_c.getTable();
		if (table != null) kids.push_back(table);
		return kids;
	}

	/** Remove the first child element of this one.
	If it has no children then it will return null. */
	public ObjectWithAttributes remove_first(){
		FOTableCaption cap = _t_and_c.getCaption();
		if (cap != null) {
			_t_and_c.setCaption(null);
			return cap;
		}
		FOTable table = _t_and_c.getTable();
		if (table != null) {
			_t_and_c.setTable(null);
			return table;
		}
		return null; 
	}
}
