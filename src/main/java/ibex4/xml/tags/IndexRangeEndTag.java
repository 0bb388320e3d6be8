/*
 * Creates the end marker of an index range, inline or block-level depending on what is on top of
 * the context stack.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOIndexRangeEnd_InlineLevel;
import ibex4.formattingobjects.FOIndexRangeEnd_BlockLevel;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.interfaces.ITextDestination;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class IndexRangeEndTag extends TagForElementsWhichCanBeBlockOrInline
{
	/**
	 * When the top object can hold character data, it receives the inline variant as an
	 * InlineLevelNode through ITextDestination. Otherwise the block-level variant is attached as
	 * an FOBlock. Either way the element is pushed so it becomes the current object.
	 */
	public void start(RenderingContext rc, XMLContext context, GenericMap attrs)
	{
		ObjectWithAttributes container = context.peek();
		ObjectWithAttributes element = null;
		if ( container.getCanContainCharacterData() ) {
			element = new FOIndexRangeEnd_InlineLevel(rc);
			element.setProperties_ZOrder_Parent(attrs, context, true);
			ITextDestination dest = (ITextDestination) container;
			dest.push_back((InlineLevelNode) element);
		}
		else {
			element = new FOIndexRangeEnd_BlockLevel(rc);
			element.setProperties_ZOrder_Parent(attrs, context, true);
			attachChildObjectToParent(context, (FOBlock) element);
		}
		context.push(element);
	}

	/**
	 * Adds nothing to the base end.
	 */
	public void end(RenderingContext rc, XMLContext context) {
		super.end(rc, context);
	}
}
