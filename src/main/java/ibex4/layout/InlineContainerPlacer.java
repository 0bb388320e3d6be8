/*
 * Lays out an inline-container: it picks a content width, adds the border and padding of the
 * container's block-level aspect, places the container as one word on the current line, and then
 * lays out that aspect's children inside it. The width comes from the first source that gives a
 * positive value: an explicit inline-progression-dimension, then the minimum width found by
 * FindSpecifiedWidthVisitor, then an inferred float width limited by the region. Children are
 * placed only while the block-level aspect is pushed on the area stack, and the stack is popped
 * again afterwards.
 */
package ibex4.layout;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOInlineContainer;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.visitors.FindSpecifiedWidthVisitor;

public class InlineContainerPlacer extends AbstractInlinePlacer {
    public InlineContainerPlacer() {
      super(Behaviours.inline_container);
    }
    /**
     * Always returns null, so placing an inline-container never hands an overflow word back to the
     * caller.
     */
    public InlineLevelNode placeNormally(RenderingContext rc, AreaStack stack, Spacing spacing, BlockOrInlineLevelNode prevAreaForSpacing, BlockOrInlineLevelNode node) {
      positionChildren(rc, stack,spacing,node);
      return null;
  }
  
    public void positionChildren(RenderingContext rc, AreaStack stack, Spacing spacing, BlockOrInlineLevelNode node) {
      FOInlineContainer       inline = (FOInlineContainer)       node;
      int inline_content_width=0;
      // If the property is present but resolves to zero or less, the width stays 0, and neither
      // the visitor nor the float inference is tried.
      if (inline.getHasProperty(Ids.INLINE_PROGRESSION_DIMENSION)) {
         int value_found= inline.getOptThenMin(Ids.INLINE_PROGRESSION_DIMENSION);
         if (value_found > 0) {
            inline_content_width=value_found;
         }
      }
      else {
         FindSpecifiedWidthVisitor vis = new FindSpecifiedWidthVisitor(rc);
         inline.accept(vis);
         int found = vis.getMinWidth();
         if (found > 0) {
            inline_content_width=found;
         }
         else { // if nothing stated as width, then get the width the float can be.
           // Example of this fallback: a region allocation width of 600000 with an inferred width
           // of 0, or of 700000, gives 200000. With no region, the inferred width is used as it
           // is, even if it is 0.
           FORegion region= stack.getRegion();
           ObjectWithAttributes containing_ref_area=stack.getReferenceArea();
           inline_content_width=WidthHelper.inferFloatWidth(rc,containing_ref_area,inline);
           if (region != null) {
             if (inline_content_width==0  || inline_content_width > region.allocation_inline_progression_dimension) {
                inline_content_width= region.allocation_inline_progression_dimension/3;
             }
           }
        }
      }
      inline.content_inline_progression_dimension = inline_content_width; // for minWidth
      FOBlock block_level_aspect = inline.getBlockLevelAspect();
      // The allocation width starts equal to the content width and grows below by border and
      // padding, so a stated width of 100000 plus 5000 border and padding on each side gives
      // 110000.
      inline.allocation_inline_progression_dimension = inline.content_inline_progression_dimension; // for minWidth

      //the padding on the block is not included in the width given by the user
      if (block_level_aspect != null) {
	      // Background traits are computed before the border and padding are read, because that
	      // inline width is taken from the block-level aspect's traits.
	      block_level_aspect.calcTraits().calcBackgroundTraits();
	      inline.allocation_inline_progression_dimension += block_level_aspect.getBorderAndPaddingInline();
      }
      
      FOBlock block = stack.getBlockNotWrapper();
      // Uses the allocation width set above, so the line reserves the full bordered width before
      // any children are laid out.
      super.placeOneWord(rc,stack,block,inline);
      // Without a block-level aspect there are no children to lay out, and only the word placement
      // above happens.
      if (block_level_aspect == null) {
         return;
      }

      block_level_aspect.setAreaFieldsAndColorsFrom(inline, false, false);
      // Offsets the content by border and padding so that the children start inside the
      // container's edges.
      block_level_aspect.content_offset_before_edge    = block_level_aspect.getBorderAndPaddingBefore();
      block_level_aspect.content_offset_start_edge     = block_level_aspect.getBorderAndPaddingStart();

      GenericList children=block_level_aspect.getChildren();
      children.size();
      boolean discardOverflow=false;
      int blockProgressionDimensionLimit=Integer.MAX_VALUE; // no limit on size
	  // The push must be matched by the pop below, or later siblings would be placed against this
	  // container instead of their own parent.
	  stack.push(block_level_aspect); // add it to the stack even if it is empty
      // Clears earlier results and the running height so that a repeated layout of the same
      // container starts from zero.
      block_level_aspect.clearFormattedElements();
      block_level_aspect.cumulative_block_progression_dimension = 0 ;
      // The height limit is Integer.MAX_VALUE and overflow is kept, so the children are never cut
      // off by height here.
      ChildPlacer.placeChildren(rc,stack,blockProgressionDimensionLimit,discardOverflow,spacing,children, block_level_aspect);
      stack.pop();
    }  
}
