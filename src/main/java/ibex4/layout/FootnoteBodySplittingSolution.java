/*
 * Adds nothing to its superclass; the constructor only passes the object to split up to it.
 */
package ibex4.layout;

import ibex4.logical.ObjectWithAttributes;

public class FootnoteBodySplittingSolution extends BlockWithBlockChildrenSplittingSolution {

	public FootnoteBodySplittingSolution(ObjectWithAttributes splitee) {
		super(splitee);
	}
	
}
