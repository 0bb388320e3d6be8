/*
 * Drives the start and end of every block-level element: start gets a node from the subclass's
 * makeBlock, sets its properties, pushes it on the XMLContext stack, attaches it to the nearest
 * ancestor that accepts blocks and copies property 177 onto it from the open elements. The hooks
 * always run in this order: makeBlock, setProperties_ZOrder_Parent, checkAttributesAndConfigure,
 * updateAfterAttributesSet, and then checkPositionInParent after the push. A block opened directly
 * inside an FOInline splits that inline. start pops both the block and the inline, and end later
 * pushes a new FOInline built from the saved creation attributes, so the inline content that
 * follows still has a node to join.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.AbstractFlowOrStaticContent;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOFlow;
import ibex4.formattingobjects.FOInline;
import ibex4.interfaces.IContainBlocks;
import ibex4.interfaces.ITextDestination;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

/**
 * Subclasses only have to supply makeBlock, and they may override checkAttributesAndConfigure,
 * checkPositionInParent and preEnd to add behaviour for their element.
 */
public abstract class AbstractBlockTag extends Tag {

    /** subclasses must implement this to return the actual block.
     */
    protected abstract BlockLevelNode makeBlock(RenderingContext rc, XMLContext context);
    
    /**
     * This is called after the block's attributes are set.  Some blocks override
     * this to incorporate some of their own functionality.
     * 
     * For most block, this is empty.
     * 
     * @param block the block node 
     */
    protected void checkAttributesAndConfigure(BlockLevelNode block) {
    }
    
    /** check that the block is in a valid place in the parent's children.
     * 
     * @param context the XMLContext
     * @param block the block we are checking
     */
    protected void checkPositionInParent(XMLContext context, BlockLevelNode block) {
        // Only a direct FOFlow parent gets its children-found flag set; a block nested deeper
        // leaves the flow's flag untouched.
        if (block == null) return;
        if (block.getParent() instanceof FOFlow) {
            ((FOFlow) block.getParent()).setChildrenFound(true);
        }
    }
    
    /**
     * Walk up the parents of the new block, and add the block to the first one
     * which can contain block-level children.
     * <p>
     * A warning is logged for each parent passed over which cannot contain blocks.
     * Reaching an fo:flow which cannot contain the block stops the search without
     * a warning.
     * </p>
     * @param context
     *		The XMLContext for the node tree.
     * @param block
     *		The newly created block.
     */
    public void attachChildObjectToParent(XMLContext context, BlockLevelNode block) {
        // The cast to IContainBlocks below assumes that any parent reporting it can contain blocks
        // implements that interface; if one does not, a ClassCastException is thrown.
        ObjectWithAttributes parent = block.getParent();
        while (parent != null) {
            if (parent.getCanContainBlockLevelChildren()) {
                ((IContainBlocks) parent).add(block);
                return;
            } else if (parent instanceof FOFlow) {
                return;
            } else {
                Logger.getLogger().warning("found a " + block.getDescriptionForErrorMessages() + 
                        " at " + block.getXMLLocation() + 
                        " inside a " + parent.getDescriptionForErrorMessages());
            }
            // If no ancestor accepts the block, the loop ends at a null parent and the block is
            // added nowhere.
            parent = parent.getParent();
        }    
    }
    
    public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {
        
        // The name is captured before the block is built, because its only use is to name the
        // element in the missing-flow-name error at the end of start.
        String saveNameForErrors = context.getLocalName();
        
        /*
         * Make the block, and set it's properties
         */
        BlockLevelNode block = makeBlock(rc, context);
        // Sets the parent that every later step reads, since checkPositionInParent, the FOInline
        // split test and attachChildObjectToParent all start from block.getParent().
        block.setProperties_ZOrder_Parent(attrs, context, true);
        
        checkAttributesAndConfigure(block);
        
        block.updateAfterAttributesSet();
        
        // An 'all' value of property 141 on a block whose parent is not an FOFlow is only warned
        // about, and the block is still processed normally.
        String span = block.get(Ids.SPAN).getString(block);
        if ("all".equals(span) && !(block.getParent() instanceof FOFlow)) {
            Logger.getLogger().warning("A block level element  at " + block.getXMLLocation() + " has " + Ids.names[141] 
                    +  "='all'.  This should only be done on blocks which are " +
                    "immediately children of fo:flow blocks ", null);
        }
        
        /*
         * push it onto the stack, 
         * so that all block-level and inline-level elements get appended to it
         * until the matching end-tag appears.
         */
        context.push(block);
        
        checkPositionInParent(context, block);
        
        /* if the immediate child of an FOInline,
         * Close the FOInline and detach the block, marking it as the child
         * of a split inline.
         * 
         * The 2nd part of the inline is re-opened when we see the block's
         * matching end tag.
         */
        ObjectWithAttributes parent = block.getParent();
        // Example: for a block inside an inline, the stack ends with the inline and then the
        // block. The two pops remove the block and then the inline, and the block is pushed back
        // alone and reparented to the inline's own parent. The inline's creation attributes are
        // stored on the block so that end can rebuild the rest of the inline.
        if (parent instanceof FOInline) {
            context.pop();
            context.pop();
            context.push(block);
            
            block.setParent(parent.getParent());
            FOInline parent_inline = (FOInline)parent;
            block.setIsChildOfSplitInline(true, parent_inline.getCreationAttributes());
            
        }
        
        // Called after any reparenting, so a block split out of an inline is added under the
        // inline's ancestors rather than under the inline.
        attachChildObjectToParent(context, block);
        
        /*
         * Find the flow name from the enclosing flow, and copy it onto this block.
         */
        Property flowName = context.getAttributeGoingBackUpStack(Ids.FLOW_NAME);
        // When no open element on the stack supplies property 177, the block is treated as lying
        // outside an fo:flow, and processing aborts with an exception rather than a logged
        // warning.
        if (flowName == null) {
            if (saveNameForErrors == null) {
                saveNameForErrors = "block level";
            }
            throw new IbexException(block.getXMLLocation() + " error with '" 
                    + saveNameForErrors
                    + "' element, cannot determine flow name, is element outside of an fo:flow element?");
        }
        block.addProperty(Ids.FLOW_NAME, flowName);
        ObjectWithAttributes mum = block.getParent();
        // Only blocks attached directly under a flow or static-content node are registered with
        // the containing region, and when there is no region the registration is skipped without a
        // message.
        if ((mum instanceof AbstractFlowOrStaticContent)) {
            FORegion region = context.getContainingRegion();
            if (region != null) {
                region.addUnpositionedNormalBlock(block);
            }
        }
    }

    /** This is called inside the <code>end()</code> method, to allow subclasses 
     * to perform operations before popping the block off the stack.
     * 
     * @param rc the RenderingContext
     * @param context the XMLContext
     * @param block the block top-of-stack block whose end it is
     */
    protected void preEnd(RenderingContext rc, XMLContext context, BlockLevelNode block) {
        // default implementation is to do nothing.
    }
    /**
     * The core of this is popping the top item off context's stack of XSL-FO nodes.
     * <p>
     * If the block was the child of a split inline, a second part of that inline
     * is created and pushed back onto the context, so inlines 
     * continue to be added to it.
     * </p> 
     */
    public void end(RenderingContext rc, XMLContext context) {
        // The top of the stack is the block that start pushed, including a block that was pushed
        // back over a popped inline, and preEnd sees it before it is popped.
        ObjectWithAttributes node = context.peek();
        preEnd(rc, context, ((BlockLevelNode)node));
        context.pop();
        if (node instanceof BlockLevelNode) {
            BlockLevelNode blev = (BlockLevelNode)node;
            // For a split inline, the new FOInline is parented to the current text destination,
            // built from the original inline's creation attributes, given part number 3 and then
            // pushed, so later inline content is appended to it.
            if (blev.getIsChildOfSplitInline()) {
                FOInline inline_part_2 = new FOInline(rc);
                ITextDestination text_destination = context.peekTextDestination();
                inline_part_2.setParent((ObjectWithAttributes)text_destination).
                    setProperties_ZOrder_Parent(blev.getCreationAttributes(), context, false).
                    setPart(3).
                    calcTraits();
                appendInlineToCurrentTextDestination(context, inline_part_2);
                /*
                 * Here is where we continue to allow things to be added to a stack, after popping 
                 * that stack away.
                 */
                context.push(inline_part_2);
            }
        }
    }
}
