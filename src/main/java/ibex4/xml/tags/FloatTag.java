/*
 * Handles fo:float by placing an anchor in the content and creating a float node tied to it. When
 * float is 'none' or the element is inside static content, it falls back to a plain FOBlock
 * instead. Where the anchor goes depends on the top of the stack. Under a flow it is wrapped in a
 * new FOBlock that is registered with the region. In content that accepts inlines it is appended
 * directly, and in other block-or-inline nodes it is wrapped in a new FOBlock appended there. The
 * float is parented to the containing reference area (under a region, after copying the inherited
 * properties of the flow and the blocks holding the anchor), linked both ways with its anchor, and
 * pushed so that its children nest inside it.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOFloatAnchor_InlineLevel;
import ibex4.formattingobjects.FOFloatBase;
import ibex4.formattingobjects.FOFloat_Before;
import ibex4.formattingobjects.FOFloat_Side;
import ibex4.formattingobjects.FOFlow;
import ibex4.formattingobjects.FOStaticContent;
import ibex4.interfaces.IFloatAnchor;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class FloatTag extends TagForElementsWhichCanBeBlockOrInline {

    public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {

        // A missing float attribute leaves the default 'none' in place.
        String float_value = "none";
        if (!GenericMap.empty(attrs) && attrs.getString("float") != null) {
            float_value = attrs.getString("float");
        }
        
        FOStaticContent sc = context.getContainingStaticContent();
        // A float inside static content is forced to 'none', so an ordinary block is produced
        // instead, and this is logged at info level rather than as a warning.
        if (sc != null) {
            Logger.getLogger().info("float element at " + context.getXMLLocation() +
                " cannot be contained in static-content element");
            float_value = "none";
        }
        
        if ("none".equals(float_value)) {
            generateBlockNotFloat(rc, context, attrs);
            return;
        } 
        
        IFloatAnchor anchor = null;
            
        ObjectWithAttributes top_of_stack = context.peek();
        // Directly under a flow, the anchor is wrapped in a holder block that has no attributes.
        // The holder is registered with the region but is not attached through
        // attachChildObjectToParent.
        if (top_of_stack instanceof FOFlow) {
            FOBlock holder = new FOBlock(rc);
            FOFloatAnchor_InlineLevel anc = new FOFloatAnchor_InlineLevel(rc);
            holder.setProperties_ZOrder_Parent(null, context, true);
            holder.push_back(anc);
            anc.setParent(holder);
            FORegion region = context.getContainingRegion();
            if (region != null) {
                region.addUnpositionedNormalBlock(holder);
            }
            anchor = anc;                        
        }
        else
        if (top_of_stack instanceof BlockOrInlineLevelNode) {
            BlockOrInlineLevelNode top_of_stack_block_or_inline = 
                (BlockOrInlineLevelNode)context.peek();
            // When the current node accepts inline children, the anchor goes straight into it with
            // the float's attributes. Otherwise it is wrapped in a new holder block, and the
            // holder is appended to that node.
            if (top_of_stack_block_or_inline.getCanContainInlineLevelChildren()) {
                BlockOrInlineLevelNode new_anchor = 
                    new FOFloatAnchor_InlineLevel(rc);
                
                new_anchor.setProperties_ZOrder_Parent(attrs, context, true);
                top_of_stack_block_or_inline.push_back(new_anchor);
                anchor = (IFloatAnchor)new_anchor;
            } else {
                FOBlock holder = new FOBlock(rc);
                anchor = new FOFloatAnchor_InlineLevel(rc);
                holder.setProperties_ZOrder_Parent(null, context, true);
                FOFloatAnchor_InlineLevel anc = new FOFloatAnchor_InlineLevel(rc);
                anc.setParent(holder);
                anc.setProperties_ZOrder_Parent(attrs, context, false);
                holder.push_back(anc);
                anchor = anc;                        
                top_of_stack_block_or_inline.push_back(holder);
            }
        }
        
        // A top of stack that is neither a flow nor a block-or-inline node leaves anchor null, and
        // start returns without a warning and without pushing anything.
        if (anchor == null) {
            // bad.
            return;
        }
        
        FOFloatBase flot = null;
        // The mapping is: left or start gives FOFloat_Side code 1, right or end gives 2, inside
        // gives 4, outside gives 5, before gives an FOFloat_Before, and any other value falls back
        // to code 1, the same as left.
        if ("left".equals(float_value)
            || "start".equals(float_value)) {
            flot = new FOFloat_Side(rc, 1, float_value);
        }
        else
        if ("right".equals(float_value)
                || "end".equals(float_value)) {
            flot = new FOFloat_Side(rc, 2, float_value);    
        }
        else
        if ("inside".equals(float_value)) {
            flot = new FOFloat_Side(rc, 4, float_value);    
        }
        else
        if ("outside".equals(float_value)) {
            flot = new FOFloat_Side(rc, 5, float_value);    
        }
        else
        if ("before".equals(float_value)) {
            flot = new FOFloat_Before(rc, float_value);
        }
        else {
            flot = new FOFloat_Side(rc, 1, float_value);    
        }
        
        flot.setProperties_ZOrder_Parent(attrs, context, false);
        // z_index is raised by one after setProperties_ZOrder_Parent has assigned it, so the float
        // ends up one above that value.
        flot.z_index++;
        anchor.setFloat(flot);
        flot.setAnchor(anchor);
        // The float is parented to the containing reference area rather than to the node holding
        // the anchor, so the anchor link is its only tie to its place in the content. When that
        // area is the region, the flow and the blocks up to the anchor are not among its new
        // ancestors, so their inherited properties are first copied onto the float, all but the
        // indents, which stay measured from the region as before unless the float sets them.
        ObjectWithAttributes dad = context.getContainingReferenceArea();
        if (dad instanceof FORegion) {
            boolean own_start = flot.attributeExists(Ids.START_INDENT), own_end = flot.attributeExists(Ids.END_INDENT);
            flot.setParent(context.peek()).appendInheritedAttributesUpToFlow();
            if (!own_start) flot.setAttributeNull(Ids.START_INDENT);
            if (!own_end) flot.setAttributeNull(Ids.END_INDENT);
        }
        flot.setParent(dad);
        context.push(flot);        
        // Set for every float that gets this far, and nothing in this code clears it.
        rc.setFloatsUsed(true);
    }
    
    
    /**
     * Used for float='none' and for floats inside static content: a plain FOBlock takes the
     * float's attributes, is attached to the first ancestor that accepts blocks, and is pushed so
     * that the element's children become the block's children.
     */
    private void generateBlockNotFloat(
            RenderingContext rc,
            XMLContext context,
            GenericMap attrs) 
    {
        
        FOBlock block = new FOBlock(rc);
        block.setProperties_ZOrder_Parent(attrs, context, true);
        
        // Find the parent (up the stack) of the new block.
        super.attachChildObjectToParent(context, block);
                
        context.push(block);        
    }
    
    
}
