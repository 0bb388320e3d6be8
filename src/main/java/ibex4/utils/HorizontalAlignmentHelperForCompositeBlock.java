/*
 * Shifts the children of a composite block sideways so they sit at the right/end or the centre of
 * the parent's inline width. align reads text-align and, only when the block has a parent, hands
 * it to alignThisElement. That method compares the parent's and the block's inline dimensions and
 * offsets every child by the gap or half of it.
 */
package ibex4.utils;

import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOBlock;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

public class HorizontalAlignmentHelperForCompositeBlock {

	public void align(RenderingContext rc, FOBlock comp) {
		// alignment of composite blocks is currently switched off
		boolean disabled=true;
		// While disabled is true, align returns before reading any property, so no child is ever
		// moved.
		if(disabled) {
			return;
		}

		// align this element
		String align = comp.get(Ids.TEXT_ALIGN).getString(comp);

		var parent=comp.getParent();
		if(parent!=null) {
			alignThisElement(align, rc, comp,parent);//idiot check
		}
	}

	private void alignThisElement(String align, RenderingContext rc, FOBlock comp,ObjectWithAttributes parent) {

		GenericList blocks = comp.getChildren();
		if (blocks != null && blocks.size() > 0) {
			int containerInline = parent.allocation_inline_progression_dimension;

			// Example: parent 500 and block 300 give diff 200, so right/end shifts each child by
			// 200 and center by 100. A diff of zero or less leaves children in place.
			int diff = containerInline - comp.allocation_inline_progression_dimension;
			if (("right".equals(align)) || ("end".equals(align))) {

				if (diff > 0) {

					for (Iterator childitr = comp.getChildren().iterator(); childitr.hasNext();) {
						ObjectWithAttributes child = (ObjectWithAttributes) childitr.next();
						child.offsetObject(diff, 0);
					}
				}
			} else if ("center".equals(align)) {
				if (diff > 0) {
					diff /= 2;
					for (Iterator childitr = comp.getChildren().iterator(); childitr.hasNext();) {
						ObjectWithAttributes child = (ObjectWithAttributes) childitr.next();
						child.offsetObject(diff, 0);
					}
				}
			}

		}
	}

}
