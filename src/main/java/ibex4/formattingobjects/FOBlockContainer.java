/*
 * A block container that is its own reference area and lays out its children vertically. Partial
 * solutions and splitting both go through SolutionHelper with an adaptor that wraps this
 * container. Other methods handle rotation, absolute or fixed placement, and overflow.
 * checkOverflowAndReport sets the clipping flag that getContentNeedsClipping reports.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.Selectors;
import ibex4.constants.Ids;
import ibex4.destinations.pdf.writers.PDFBlockContainerWriter;
import ibex4.interfaces.AReferenceArea;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.interfaces.SupportsOverflowReporting;
import ibex4.interfaces.SupportsPartialSolutions;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelper;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;
import ibex4.utils.absolute.AbstractPositioner;

/**
 * Block container.
 */

public class FOBlockContainer extends BlockWithBlockLevelChildren implements AReferenceArea, Cloneable,
                                                                    SupportsPartialSolutions, SupportsOverflowReporting,
                                                                    IPDFWritable {

    /**
     * Set to true by checkOverflowAndReport when the content overruns and overflow is "hidden" or
     * "error-if-overflow".
     */
    private boolean _content_needs_clipping;
    
    public FOBlockContainer(RenderingContext rc) {
        super(rc);
    }
    
    @Override
    public Object clone() {
        FOBlockContainer clone = (FOBlockContainer) super.clone();
        return clone;
    }

    /**
     * This method and splitImpl each build a new adaptor around this container and delegate to
     * SolutionHelper's vertical layout.
     */
    public void getPartialSolutionsImpl(RenderingContext r, AreaStack stack,
                                        Solution last_one, GetAreaContext para) {
        SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOBlockContainer(this);
        SolutionHelper helper = new SolutionHelper();
        helper.createPartialSolutionsForVerticalLayout(r, stack, last_one, para, ad);
    }

    public BlockLevelNode splitImpl(RenderingContext r, AreaStack stack, FORegion region, Solution best,
                                GenericList regionUnpositionedNodes) {
        SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOBlockContainer(this);
        SolutionHelper helper = new SolutionHelper();
        return helper.splitForVerticalLayout(r, stack, region, best, ad, regionUnpositionedNodes);
    }

    /**
     * Under a 90 or 270 degree rotation the current size is kept and the children-based
     * recalculation is skipped.
     */
    public void recalcOwnBPDAfterLockCheck(RenderingContext r) {
        if (this.getRotationDegrees(90,270)) return;
        super.recalcOwnBPDAfterLockCheck(r);
    }
    
    public boolean getContentNeedsClipping() {
        return _content_needs_clipping;
    }
    
    public void setContentNeedsClipping(boolean clip) {
        _content_needs_clipping = clip;
    }

    /** Return the PDF Writer for this block container*/
    @Override
    public IPDFWriter getWriter() {
        return new PDFBlockContainerWriter();
    }
    
    /**
     * The size can be recalculated except when getAbsolutelyPositioned returns 2, the case that
     * placeBlockPositionedByUser positions itself.
     */
    public boolean getBDPCanBeRecalculated() {
        return getAbsolutelyPositioned() != 2;
    }
    
    /**
     * "absolute" and "fixed" go to different positioners; any other value of the property leaves
     * the container where it is.
     */
    private void positionAbsolutely(RenderingContext rc, AreaStack stack) {
        String absw = get(Ids.ABSOLUTE_POSITION).getSpecifiedWithUnits();
        if ("absolute".equals(absw)) {
            AbstractPositioner.positionAbsolute(stack, this, false, true);
        }
        else if ("fixed".equals(absw)) {
            AbstractPositioner.positionFixed(rc, stack, this);
        }
    }

    public void placeBlockPositionedByUser(RenderingContext rc, AreaStack stack) {
        if (!getIsAbsolutelyPositioned()) return;
        switch(getAbsolutelyPositioned()) {
            case 2:
                positionAbsolutely(rc, stack);
                break;
        }
    }
        
    /**
     * Only containers with a reference-orientation other than 0 or 180 are placed by the absolute
     * positioner here.
     */
    public void placeBlockNotPositionedByUserButRotated(RenderingContext rc, AreaStack stack) {
        if (!this.getHasProperty(Ids.REFERENCE_ORIENTATION)) return;
        if (this.getRotationDegrees(0, 180)) return; // 180 keeps its own size from the flow, like 0
        AbstractPositioner.positionAbsolute(stack, this, false, false);
    }
    
    /**
     * Skips the check when there is no limit (Integer.MAX_VALUE), no children, or only absolutely
     * positioned block containers. The end of the last in-flow child, its offset plus its size, is
     * compared with this container's allocation.
     */
    public void checkOverflowAndReport() {
        int block_progression_dimension_limit = this.getBlockProgressionDimensionLimit();
        if (block_progression_dimension_limit == Integer.MAX_VALUE) return;
        if (GenericList.empty(_children)) return;
        
        GenericList children_in_normal_flow = _children.subset(Selectors.selector_excl_abs_pos_block_containers); 
        if (GenericList.empty(children_in_normal_flow)) return;
    
        ObjectWithAttributes last = (ObjectWithAttributes)children_in_normal_flow.last();
        int ending = last.allocation_offset_before_edge + last.allocation_block_progression_dimension;
        if (ending > this.allocation_block_progression_dimension) {
	    String value = get(Ids.OVERFLOW).getSpecifiedWithUnits();
	    if ("hidden".equals(value)) {
		// Keeps the gap between allocation and content while clamping to the limit. Example:
		// allocation 500, content 480 and limit 400 give a gap of 20, allocation 400 and content
		// 380.
		int area_larger_than_content_by = allocation_block_progression_dimension - content_block_progression_dimension;
		allocation_block_progression_dimension = block_progression_dimension_limit;
		content_block_progression_dimension = allocation_block_progression_dimension - area_larger_than_content_by;
		_content_needs_clipping = true;
	    } else if ("error-if-overflow".equals(value)) {
		int area_larger_than_content_by = allocation_block_progression_dimension - content_block_progression_dimension;
		allocation_block_progression_dimension = block_progression_dimension_limit;
		content_block_progression_dimension = allocation_block_progression_dimension - area_larger_than_content_by;
		_content_needs_clipping = true;
		// Same clamping as "hidden", and it also logs the overflow. Other overflow values leave
		// the sizes as they are.
		Logger.getLogger().info("block-container at line " + this.getXMLLocation() + " content has overflowed");
		
	    }
	}
    }

    /**
     * Only an in-flow container rotated by 180 degrees changes here. Its content origin moves to
     * the after edge, for example offset 10 plus content 200 gives 210.
     */
    public void postBPDCalculation() {
        if (this.getIsAbsolutelyPositioned()) return;
        int degrees = this.getRotationDegreesChecked();
        if (degrees == 0) return;
        if (degrees == 180) {
            content_origin_offset_y = content_offset_before_edge + content_block_progression_dimension;
        }
    }
    
    public boolean getHeightPropertyAppliesToThisElement() {
        return true;
    }
    
    /** This can be directly from start / end-indent property, or derived from equivalent
     * start- or end- edge properties
     */
    public boolean getStartAndEndIndentAppliesToThisElement() {
        return true;
    }
}
