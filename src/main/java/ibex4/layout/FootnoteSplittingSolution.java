/*
 * Defines no behaviour beyond its superclass; the constructor forwards the object to be split
 * unchanged.
 */
package ibex4.layout;

import ibex4.logical.ObjectWithAttributes;

public class FootnoteSplittingSolution extends BlockWithBlockChildrenSplittingSolution {

	public FootnoteSplittingSolution(ObjectWithAttributes splitee) {
		super(splitee);
	}	
}
