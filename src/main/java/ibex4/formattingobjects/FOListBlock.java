/*
 * Models a list-block node whose valid children are list items and block- or inline-level
 * wrappers. Cloning either gives the copy its own re-parented child list or an empty one,
 * depending on a flag. Height is rebuilt from borders, padding and each item's spaces and height.
 * Partial solutions and page splitting are handed to SolutionHelper through a list-block adaptor
 * for vertical layout, while visitor traversal and post-layout alignment recurse into the
 * children.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.destinations.pdf.writers.PDFFOListBlockWriter;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.interfaces.IVisitable;
import ibex4.interfaces.IVisitor;
import ibex4.interfaces.SupportsPartialSolutions;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelper;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;

import java.util.Iterator;

/**
 * A list-block formatting object whose children are list items.
 */
public class FOListBlock extends BlockWithBlockLevelChildren implements Cloneable, IPDFWritable, IVisitable, SupportsPartialSolutions
{
    
    /**
     * Whether clone copies the list items; otherwise the clone gets an empty list.
     */
    public boolean _copy_label_and_body_on_clone = true;
    
    public FOListBlock(RenderingContext rc)
    {
        super(rc);
    }
    
    public Object clone()
    {
        FOListBlock clone = (FOListBlock)super.clone();
        // The clone gets its own list from GenericList.clone, and every entry is re-parented to
        // the clone so parents point at the copy.
        if (_copy_label_and_body_on_clone)
        {
            if (this._children != null)
            {
                clone._children = (GenericList)this._children.clone();
                setParentOfAllChildrenInCollection(clone, clone._children);
            }
        }
        else
        {
            clone._children = new GenericList();
        }
        return clone;
    }
    
    /**
     * Appends the item and makes this block its parent; addFirst does the same at the front.
     */
    public void add(FOListItem item)
    {
        this._children.push_back(item);
        item.setParent(this);
    }
    
    private void addFirst(FOListItem item)
    {
        this._children.Insert(0, item);
        item.setParent(this);
    }
    
    public GenericList getListItems()
    {
        return _children;
    }
    
    private void checkDimensionsAreValid()
    {
        //content_inline_progression_dimension should be 0 if a list block is empty...
        if (allocation_inline_progression_dimension <= 0 || content_inline_progression_dimension <= 0)
        {
            //Put the allocate dimensions back, otherwise there will be problems.
            content_inline_progression_dimension = 5000;
            allocation_inline_progression_dimension = 5000;
            Logger.getLogger().warning("A list-block has width < 0 ");
            // and output a nice error message
            Property proBetween = this.get(Ids.PROVISIONAL_DISTANCE_BETWEEN_STARTS);
            Property proSep = this.get(Ids.PROVISIONAL_LABEL_SEPARATION);
            if (proSep.getMps(this) >= proBetween.getMps(this))
            {
                Logger.getLogger().warning(new StringBuffer("The ").append(217).append(" '").append(proSep.getString(this)).append("'").append(" should be less than the ").
                        append(218).
                        append(" '").append(proBetween.getString(this)).append("'").toString());
            }					
        }
    }
    
    
    public String getDescriptionForErrorMessages()
    {
        return "list-block";
    }
    
    /**
     * An empty list returns true, since no child fails; every child must be an
     * ObjectWithAttributes.
     */
    public boolean allChildrenHaveKeepWithNext()
    {
        for (Iterator aitr = this._children.iterator(); aitr.hasNext();)
        {
            ObjectWithAttributes entry = (ObjectWithAttributes)aitr.next();
            if (!entry.getHasKeepWithNextWithinPageOrColumn())
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Returns the live child list itself, so splitting works item by item on the same objects.
     */
    protected GenericList getChildrenForSplitting()
    {
        return this._children;
    }
    
    public GenericList getChildrenWhichWouldNeedToSplitForThisToSplit()
    {
        return this._children;
    }
    
    /**
     * Height is borders and padding plus each item's space_before, space_after and height, e.g.
     * 2000 + (1000 + 500 + 12000) for one item gives 15500. Every child must be an FOListItem.
     */
    public void recalcOwnBPDAfterLockCheck(RenderingContext rc)
    {
        allocation_block_progression_dimension = this.getBordersAndPaddingBlockProgressionDimension();
        for (Iterator itemitr = this._children.iterator(); itemitr.hasNext();)
        {
            FOListItem item = (FOListItem)itemitr.next();
            allocation_block_progression_dimension += item.space_before;
            allocation_block_progression_dimension += item.space_after;
            allocation_block_progression_dimension += item.allocation_block_progression_dimension;
        }
        setBlockProgressionDimensionIfSpecified(false);	
    }
    
    public IPDFWriter getWriter()
    {
        // A new writer is created on every call.
        return new PDFFOListBlockWriter();
    }
    
    public void performPostLayoutExpansionAndAlignment(RenderingContext rc)
    {
        // Relative positioning is applied to the block before each child, taken as an FOListItem,
        // runs its own expansion and alignment.
        super.applyAnyRelativePositioning();
        if (this._children != null)
        {
            for (Iterator childitr = _children.iterator(); childitr.hasNext();)
            {
                FOListItem child = (FOListItem)childitr.next();
                child.performPostLayoutExpansionAndAlignment(rc);
            }
        }
    }
    
    public void accept(IVisitor visitor)
    {
        // Children are visited only while the visitor has not finished; pop always follows.
        visitor.push(this);
        visitor.visit(this);
        if ((!visitor.getFinished()) && (_children != null))
        {
            _children.accept(visitor);
        }
        visitor.pop();
    }
    
    public void getPartialSolutionsImpl(RenderingContext rc, AreaStack stack, Solution sol, GetAreaContext context)
    {
        // A new adaptor wraps this block on each call so SolutionHelper can reach its children for
        // vertical partial solutions.
        SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOListBlock(this);
        SolutionHelper helper = new SolutionHelper();
        helper.createPartialSolutionsForVerticalLayout(rc, stack, sol, context, ad);
    }
    
    public BlockLevelNode splitImpl(RenderingContext rc, AreaStack stack, FORegion region, Solution best, GenericList regionUnpositionedBlocks)
    {
        // Splitting uses the same adaptor type and returns whatever BlockLevelNode
        // splitForVerticalLayout produces.
        SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOListBlock(this);
        SolutionHelper helper = new SolutionHelper();
        return helper.splitForVerticalLayout(rc, stack, region, best, ad, regionUnpositionedBlocks);
    }
    
    protected boolean getIsAValidChild(Object possible)
    {
        // Accepts block- and inline-level wrappers and list items; any other child is rejected.
        if (possible instanceof FOWrapper_BlockLevel)
        {
            return true;
        }
        if (possible instanceof FOWrapper_InlineLevel)
        {
            return true;
        }
        if (possible instanceof FOListItem)
        {
            return true;
        }
        return false;
    }
    
    /**
     * Start and end indents apply to a list block.
     */
    public boolean getStartAndEndIndentAppliesToThisElement()
    {
        return true;
    }

}
