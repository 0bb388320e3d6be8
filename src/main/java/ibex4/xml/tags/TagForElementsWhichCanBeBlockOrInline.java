package ibex4.xml.tags;

import ibex4.formattingobjects.AbstractFlowOrStaticContent;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOFlow;
import ibex4.interfaces.IContainBlocks;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.FORegion;
import ibex4.xml.XMLContext;

/**
 * Base for tags whose elements can be block-level or inline-level.
 */
public abstract class TagForElementsWhichCanBeBlockOrInline extends Tag
{
    /**
     * This function simple ties the block-level object into the hierachy of nodes,
     * adding it to the nearest ancestor which can contain blocks.
     */
    public void attachChildObjectToParent(XMLContext context, BlockLevelNode object)
    {
        ObjectWithAttributes parent = object.getParent();

        while (parent != null)
        {
            if (parent.getCanContainBlockLevelChildren())
            {
                IContainBlocks container = ((IContainBlocks) parent);
                container.add(object);
                return;
            }
            
            if (parent instanceof FOFlow)
                break;
            
            parent = parent.getParent();
        }
        
        // if we get here and all is normal, then we know that the parent must be an element in
        // the static content that dangles off the root normally without a flow
        ObjectWithAttributes mum = object.getParent();
        if(mum instanceof AbstractFlowOrStaticContent)
        {
            FORegion region = context.getContainingRegion();
            if(region != null)
            {
                region.addUnpositionedNormalBlock(object);
            }
            return;
        }
    }
    
}
