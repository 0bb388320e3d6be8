/*
 * Lays out a node whose children are all block-level nodes, then measures it and does post-layout
 * work on it. positionChildElementsImpl walks the children in order. It resolves the gap between
 * neighbours through the shared Spacing object, places each child at the running offset, recurses
 * into that child's own children and adds its height to cumulative_block_progression_dimension,
 * stopping once the region has no room left. recalcOwnBPDAfterLockCheck then rebuilds this node's
 * size from the same per-child sums. When the node is itself an AReferenceArea, it clears its
 * contained floats before layout and aligns itself vertically afterwards. Children for which
 * getIsAbsolutelyPositioned is true are left out of every height sum.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.destinations.pdf.writers.PDFBlockWithBlockLevelChildrenWriter;
import ibex4.interfaces.AReferenceArea;
import ibex4.interfaces.IContainBlocks;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.interfaces.MinContent;
import ibex4.layout.ChildPlacer;
import ibex4.layout.LayoutManager;
import ibex4.layout.Spacing;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.VerticalAlignmentHelperForBlockWithBlockLevelChildren;
import ibex4.utils.columnwidthcalcs.AutoData;

import java.util.Iterator;

/// Base for block level nodes which only contain block level children

public abstract class BlockWithBlockLevelChildren extends BlockLevelNode
            implements IContainBlocks, IPDFWritable {
    
    public BlockWithBlockLevelChildren(RenderingContext rc) {
        super(rc);
    }
    
    /**
     * Returns false only when the loop stopped early because the next point fell off the region;
     * the children after that one stay unplaced. cumulative_block_progression_dimension is a field
     * that this method does not reset, so each child is placed after whatever it already held.
     */
    public boolean positionChildElementsImpl(RenderingContext r, AreaStack stack, int npoints_left,
                                             boolean truncate, Spacing sp) {
        // Runs before any child is placed, so this pass starts with no floats held by this
        // reference area.
        if (this instanceof AReferenceArea) clearFloatsContainedInThisRefArea();
        GenericList candidates = _children;

        boolean fully_formatted = true;
        // This node's own offset from the region; it is added to the running child total to test
        // each point against the region.
        int cumulativeOffsetFromRegionV = getCumulativeOffsetFromRegionV(stack);
        BlockLevelNode prev = null;

        for (int pos = 0; pos < _children.size(); pos++) {
            BlockOrInlineLevelNode n = (BlockOrInlineLevelNode)_children.getAt(pos);
            n.calcTraits();
            BlockLevelNode child = (BlockLevelNode) n;
            // Clears encroachment and the cached indents so that the child recomputes them in this
            // pass.
            child.start_encroachment = 0;
            child.invalidateIndentCaches();

            // prev==null marks the first child. prev moves only past in-flow children, so an
            // absolutely positioned child is never treated as a neighbour when resolving space.
            sp.update(prev, child, prev==null);

            child.space_before = sp.getResolvedSpace();

            ObjectWithAttributes referenceAreaForChildBlock = stack.getReferenceArea();
            if (this instanceof AReferenceArea) {
                referenceAreaForChildBlock = this;
            }
            child.calcBackgroundTraits();
            // Places the child at the running offset inside this node. The offset reflects only
            // the in-flow children before it.
            LayoutManager.positionChildBlock
                    (r, stack, child, cumulative_block_progression_dimension);
            // The child's own children get a spacing context derived from this child. Afterwards
            // the space-after of its last child is merged back into this level's spacing before
            // the height is summed.
            Spacing sp_child = sp.spawnChild(child);
            int block_limit = child.getBlockProgressionDimensionLimit();
            boolean discard = child.getDiscardOverflow(r);
            child.positionChildBlocks(r, stack, block_limit, discard, sp_child);
            sp.absorbSpaceAfterFromLastChild(r, sp_child, child);
            if (!child.getIsAbsolutelyPositioned()) {
                // Example: allocation 40, space_before 6 and space_after 4 add 50 to the running
                // offset.
                int height = child.allocation_block_progression_dimension +
                        child.space_before + child.space_after;
                cumulative_block_progression_dimension += height;
                // Breaking here skips the remaining children, but the node's own size below is
                // still recomputed from all children.
                if (ChildPlacer.getCanStopFormattingBecausePointIsOffRegion
                        (stack, npoints_left,
                                this, cumulativeOffsetFromRegionV + cumulative_block_progression_dimension)
                        ) {
                    fully_formatted = false;
                    break;
                }
                prev = child;
            }
        }
        recalcOwnBPD(r);
        return fully_formatted;
    }

    /** Appends a child to this object */
    public void add(BlockLevelNode child) {
        super.push_back(child);
    }

    /**
     * Sets content to the sum of allocation plus space before and after over the in-flow children.
     * Example: children totalling 50 and 30 give content 80, and borders and padding of 10 make
     * allocation 90.
     */
    public void recalcOwnBPDAfterLockCheck(RenderingContext r) {
        boolean set_alloc_bpd = true;
        content_block_progression_dimension = 0;
        // With no children the content size stays 0, so allocation becomes just the borders and
        // padding.
        if (!GenericList.empty(_children)) {
            Iterator childitr = _children.iterator();
            while (childitr.hasNext()) {
                BlockLevelNode child = (BlockLevelNode)childitr.next();
                if (!child.getIsAbsolutelyPositioned()) {
                    content_block_progression_dimension += (child.allocation_block_progression_dimension 
                                + child.space_before + child.space_after);
                }
            }
        }
        setBlockProgressionDimensionIfSpecified(false);

        // Allocation is rebuilt only at 0 or 180 degrees of rotation; at any other rotation the
        // allocation already held is kept.
        if (set_alloc_bpd && ((content_rotation_ccw_degrees == 0.0f)
                        || (content_rotation_ccw_degrees == 180.0f))) {
            allocation_block_progression_dimension = content_block_progression_dimension +
                    getBordersAndPaddingBlockProgressionDimension();
        }
    }

    /** Return the PDF Writer for this Block object */
    @Override
    public IPDFWriter getWriter() {
        return PDFBlockWithBlockLevelChildrenWriter.getInstance();
    }
    
    /**
     * Aligns this node (only when it is a reference area and the context supplies a helper) and
     * applies relative positioning before recursing, so each parent is finished before its
     * children.
     */
    public void performPostLayoutExpansionAndAlignment(RenderingContext r) {
        if (this instanceof AReferenceArea) {
            VerticalAlignmentHelperForBlockWithBlockLevelChildren verticalHelper = r.getVerticalAlignmentHelper(this);
            if (verticalHelper != null) verticalHelper.align(this);
        }
        applyAnyRelativePositioning();
        performPostLayoutExpansionAndAlignmentOfChildren (r);
    }

    protected void performPostLayoutExpansionAndAlignmentOfChildren (RenderingContext r) {
        Iterator aitr = _children.iterator();
        while (aitr.hasNext()) {
            BlockLevelNode child = (BlockLevelNode)aitr.next();
            BlockLevelNode block = child;
            block.performPostLayoutExpansionAndAlignment(r);
        }
    }
    
    /**
     * Returns a list holding at most the first child; an empty node yields a list with nothing in
     * it.
     */
    public GenericList getChildrenWhichWouldNeedToSplitForThisToSplit() {
        return getListWithFirstChildIfAny();
    }

    protected GenericList getChildrenForSplitting () {
        return _children;
    }

    /**
     * Each child adds its own longest line into the shared mc; an empty node leaves mc untouched.
     */
    public void getLengthOfLongestLineForTableAutoFormat(MinContent mc) {
        if (empty()) return;
        Iterator childitr = _children.iterator();
        while (childitr.hasNext()) {
            BlockLevelNode child = (BlockLevelNode)childitr.next();
            child.getLengthOfLongestLineForTableAutoFormat(mc);
        }
    }
    
    public boolean getCanContainBlockLevelChildren() {
        return true;
    }

    /**
     * Overwrites the last child's space_after and then recomputes this node's size so that the new
     * space is counted. An empty node does nothing.
     */
    public void setSpaceAfterOnLastChild(RenderingContext r, int allocation_to_last_child) {
        if (empty()) return;
        ObjectWithAttributes last = (ObjectWithAttributes)_children.last();
        last.space_after = allocation_to_last_child;
        recalcOwnBPD(r);
    }

    /**
     * Returns straight away when specified widths already fill result. Otherwise each field is the
     * maximum over the block-level children; inline children and null results are skipped. Only
     * longest_word_mps gets this node's inline borders and padding, and it is added on the child's
     * returned object. Example: a child longest word of 100 with padding 12 gives 112.
     */
    public AutoData getCalculateAutoDataImpl(RenderingContext r, int level) {
        AutoData result = new AutoData();
        if (checkForSpecifiedWidths(result)) return result;
        Iterator childitr = _children.iterator();
        while (childitr.hasNext()) {
            BlockOrInlineLevelNode child = (BlockOrInlineLevelNode)childitr.next();
            if (!(child instanceof BlockLevelNode)) continue;
            AutoData child_data = child.getCalculateAutoDataImpl(r, level);
            if (child_data != null) {
                int border_and_padding = getBorderAndPaddingInline();
                child_data.longest_word_mps += border_and_padding;
                if (child_data != null) {
                    result.all_words_mps = Math.max(result.all_words_mps,child_data.all_words_mps);
                    result.longest_word_mps = Math.max(result.longest_word_mps,child_data.longest_word_mps);
                    result.maximum_width_specified = Math.max(result.maximum_width_specified,
                                                              child_data.maximum_width_specified);
                    result.minimum_width_specified = Math.max(result.minimum_width_specified,
                                                              child_data.minimum_width_specified);
                }
            }
        }
        return result;
    }

}
