/*
 * Builds an inline container that sits inline in the current text destination while holding its
 * content in a block-level aspect.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOInlineContainer;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

/**
 * 
 *
 * This class implements the start/end operations for an InlineContainer.
 * 
 */
public class InlineContainerTag extends Tag
{
	/**
	 * Both the inline and its block-level aspect take properties from the same attributes. The
	 * inline then drops margins, padding and borders. Afterwards the inline is appended to the
	 * text destination and pushed, and its aspect is pushed above it, so nested content goes to
	 * the aspect.
	 */
	public void start(RenderingContext rc, XMLContext context, GenericMap attrs)
	{
		FOInlineContainer inline = new FOInlineContainer(rc);
		context.peek();
		inline.setProperties_ZOrder_Parent(attrs, context, true);
		inline.getBlockLevelAspect().setProperties_ZOrder_Parent(attrs, context, true);
		// these attributes are handled by the block-level aspect, not the inline itself
		inline
			.setAttributeNull(Ids.MARGIN_LEFT)
			.setAttributeNull(Ids.MARGIN_RIGHT)
			.setAttributeNull(Ids.MARGIN_TOP)
			.setAttributeNull(Ids.MARGIN_BOTTOM)
			.setAttributeNull(Ids.PADDING_LEFT)
			.setAttributeNull(Ids.PADDING_RIGHT)
			.setAttributeNull(Ids.PADDING_TOP)
			.setAttributeNull(Ids.PADDING_BOTTOM)
			.clearBorders();
		appendInlineToCurrentTextDestination(context, inline);
		context.push(inline);
		context.push(inline.getBlockLevelAspect());
	}

	/**
	 * The two pops match the two pushes in start: the aspect first, then the inline. Dropping one
	 * would leave the context stack unbalanced.
	 */
	public void end(RenderingContext rc, XMLContext context)
	{
		context.pop();
		context.pop();
	}
}
