/*
 * An inline-level node that holds block-level content through a BlockLevelAspect made in the
 * constructor, with this node set as the aspect's parent. Its width is never measured here:
 * calculateWidth does nothing, and recalculateWidth returns the inline allocation already stored
 * on the node. Block-progression size, repositioning and auto-width data are delegated to the
 * aspect, and the sizes are copied back onto this node. A visitor sees this node pushed around the
 * aspect's own traversal.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.interfaces.AReferenceArea;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IVisitor;
import ibex4.renderer.RenderingContext;
import ibex4.utils.columnwidthcalcs.AutoData;

public class FOInlineContainer extends InlineLevelNode implements AReferenceArea,IPDFWritable {
    private BlockLevelAspect _block_level_aspect;

    public FOInlineContainer (RenderingContext rc) {
        super(rc);
        _block_level_aspect = new BlockLevelAspect(rc);
        _block_level_aspect.setParent(this);
    }

    /**
     * The child list is cloned, and every child in the cloned list is given the clone as its
     * parent so that parent links point at the copy; no new block-level aspect is made here.
     */
    public Object clone () {
        FOInlineContainer clone = (FOInlineContainer) super.clone();
        if (_children != null) {
            clone._children = (GenericList) _children.clone();
            setParentOfAllChildrenInCollection(clone, clone._children);
        }
        return clone;
    }

    public boolean getCanContainCharacterData () { return false; }

    public boolean getAllowsText () { return false; }

    public String getDescriptionForErrorMessages () { return "inline-container"; }

    public boolean getCanContainBlockLevelChildren () { return true; }

    public BlockLevelAspect getBlockLevelAspect() { return _block_level_aspect; }
    @Override
    public int recalculateWidth () {
        return allocation_inline_progression_dimension;
    }
    @Override
    public void calculateWidth(RenderingContext rc, InlineLevelNode previousOnLine) {

    }

    /**
     * The aspect is visited between push and pop, so the visitor sees its contents as nested
     * inside this container.
     */
    public void accept(IVisitor visitor) {
        visitor.push(this);
        _block_level_aspect.accept(visitor);
        visitor.pop();
    }


    @Override
	public ibex4.interfaces.IPDFWriter getWriter() {
    	return new ibex4.destinations.pdf.writers.PDFFOInlineContainerWriter();
    }
    
    /**
     * Each delta is the new offset minus the old one; for example, moving the start edge from 1000
     * to 1500 with the before edge unchanged shifts the aspect's contents by (500, 0). A call with
     * no movement returns early and leaves the aspect untouched.
     */
    public void OnRepositioned(int old_allocation_offset_start_edge,
            int old_allocation_offset_before_edge) {
        int delta_allocation_offset_start_edge = allocation_offset_start_edge-old_allocation_offset_start_edge;
        int delta_allocation_offset_before_edge = allocation_offset_before_edge-old_allocation_offset_before_edge;
        if ((delta_allocation_offset_start_edge==0)&&(delta_allocation_offset_before_edge==0)) return;

        _block_level_aspect.offsetObject(delta_allocation_offset_start_edge,delta_allocation_offset_before_edge);
    }

    /**
     * The aspect recomputes its own block-progression dimension first, and then both its content
     * and allocation values are copied here, so this inline node reports the height of its block
     * content.
     */
    @Override
    public int recalculateBlockProgressionDimension() {
        _block_level_aspect.recalcOwnBPD(_block_level_aspect.getRC());
        content_block_progression_dimension = _block_level_aspect.content_block_progression_dimension;
        allocation_block_progression_dimension = _block_level_aspect.allocation_block_progression_dimension;
        return allocation_block_progression_dimension;
    }
    
    @Override
    public int getHeightSource() {
       return 1;
    }

    @Override
    public boolean getHeightPropertyAppliesToThisElement() {
        return true;
    }

    @Override
    public AutoData getCalculateAutoDataImpl(RenderingContext rc, int depth) {
        // Returns null when no aspect is present; otherwise the auto-width data comes from the
        // block-level aspect at the given depth.
        if (_block_level_aspect==null) return null;
        return _block_level_aspect.getCalculateAutoData(rc, depth);
    }

}
