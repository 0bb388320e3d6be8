/*
 * Handles fo:wrapper, which can act as either an inline or a block. If the object on top of the
 * stack accepts inline children, an inline wrapper is built and appended to the current text
 * destination. Otherwise a block wrapper is attached to the nearest ancestor able to contain
 * blocks. Either way it goes on the stack through pushWrapper, and end() undoes this with
 * popWrapper instead of the base pop.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.formattingobjects.FOWrapper_BlockLevel;
import ibex4.formattingobjects.FOWrapper_InlineLevel;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class WrapperTag extends TagForElementsWhichCanBeBlockOrInline
{

    @Override
    public void start(RenderingContext rc, XMLContext context, GenericMap attrs)
    {
        BlockOrInlineLevelNode wrapper = null;

        // look at the element which is the current top of stack
        ObjectWithAttributes top = context.peek();

        if (top.getCanContainInlineLevelChildren())
        {
            /* go down the inline level path */
            wrapper = new FOWrapper_InlineLevel(rc);
            wrapper.setProperties_ZOrder_Parent(attrs, context, true);
            appendInlineToCurrentTextDestination(context, (FOWrapper_InlineLevel)wrapper);
        }
        else
        {
            /* go down the block level path */
            wrapper = new FOWrapper_BlockLevel(rc);
            wrapper.setProperties_ZOrder_Parent(attrs, context, true);
            attachChildObjectToParent(context, (FOWrapper_BlockLevel)wrapper);
        }

        context.pushWrapper(wrapper);
    }

    @Override
    public void end(RenderingContext rc, XMLContext context)
    {
        context.popWrapper();
    }
}
