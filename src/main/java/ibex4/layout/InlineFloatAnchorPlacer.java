/*
 * Places an inline float anchor together with its float, relative to the block's active line. With
 * no active line, the float is placed first, but only if it is effectively left or right, and then
 * the anchor. When the line has room for the inferred float width, the float's side is recorded as
 * encroachment on the line. When it has no room, the anchor and float are placed and the float is
 * pushed down below the line. The anchor's placed flag is cleared at the start and set only by
 * placeAnchor.
 */
package ibex4.layout;

import ibex4.collections.AreaStack;
import ibex4.constants.Ids;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOFloatAnchor_InlineLevel;
import ibex4.formattingobjects.FOFloatBase;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.generated.LineHeightProperty;
import ibex4.renderer.RenderingContext;

public class InlineFloatAnchorPlacer extends AbstractInlinePlacer  {
    public InlineFloatAnchorPlacer() {
      super(Behaviours.floatanchor);
    }
  /**
   * Delegates to the FloatHelper held by the RenderingContext.
   */
  private void placeFloat(RenderingContext rc, AreaStack stack,ObjectWithAttributes ref_area, FOBlock block, FOFloatBase flot, int inferred_float_width) {
    FloatHelper fh = rc.getFloatHelper();
    fh.placeFloat(rc,stack,ref_area,block,flot,inferred_float_width);
  }
  public InlineLevelNode placeNormally(RenderingContext rc, AreaStack stack, Spacing spacing, BlockOrInlineLevelNode prevAreaForSpacing, BlockOrInlineLevelNode node) {
    FOFloatAnchor_InlineLevel anchor = (FOFloatAnchor_InlineLevel) node;
    FOBlock block = stack.getBlockNotWrapper();
    ObjectWithAttributes ref_area= stack.getReferenceArea();

    FOFloatBase flot = null;

    FOLine current_line=block.getActiveLine();
    InlineLevelNode overflow_word=null;
 flot = anchor.getFloat();
    boolean placing_right = flot.getIsEffectivelyRight(rc);
    boolean placing_left  = flot.getIsEffectivelyLeft(rc);
    int inferred_float_width=WidthHelper.inferFloatWidth(rc,ref_area,flot);
    // Reset so that the anchor counts as placed only after placeAnchor has run on this pass.
    anchor.setIsPlaced(false);
    if (current_line==null) {
      if (placing_left || placing_right) placeFloat(rc,stack,ref_area,block,flot,inferred_float_width);
      overflow_word=placeAnchor(rc,stack,spacing, block,anchor);
    }
    else {
      int width_so_far=current_line.getSumOfWords();
      int line_width_available=getLineWidthAvailable(current_line);

      // Remaining room is available width minus words so far minus float width. For example, 500 -
      // 300 - 150 = 50 fits, while 500 - 300 - 250 = -50 falls to the else branch.
      if (line_width_available - width_so_far - inferred_float_width>=0) {
        // The same side is already encroached, so the anchor goes first and the float's allocation
        // width is added to the existing encroachment.
        if (placing_left && current_line.start_encroachment>0) {
          overflow_word=placeAnchor(rc,stack,spacing,block,anchor);
          placeFloat(rc,stack,ref_area,block,flot,inferred_float_width);
          current_line.start_encroachment+=flot.allocation_inline_progression_dimension;
        }
        else if (placing_right && current_line.end_encroachment>0) {
          overflow_word=placeAnchor(rc,stack,spacing,block,anchor);
          placeFloat(rc,stack,ref_area,block,flot,inferred_float_width);
          current_line.end_encroachment+=flot.allocation_inline_progression_dimension;
        }
        else {
           // The first float on this side: the encroachment is set to the inferred width rather
           // than added to it. A float that is neither left nor right records no encroachment.
           placeFloat(rc,stack,ref_area,block,flot,inferred_float_width);
           if (placing_left)  current_line.start_encroachment=inferred_float_width;
           else
           if (placing_right) current_line.end_encroachment=inferred_float_width;
           overflow_word=placeAnchor(rc,stack,spacing,block,anchor);
        }
      }
      else {
        //put on another line. Should it be below the last float?
        overflow_word=placeAnchor(rc,stack,spacing,block,anchor);
        placeFloat(rc,stack,ref_area,block,flot,inferred_float_width);
        LineHeightProperty pro = (LineHeightProperty)current_line.get(Ids.LINE_HEIGHT);
        // The line height is resolved from the line's LINE_HEIGHT property against the line
        // itself.
        int line_height=pro.get(283).getMps(current_line);
        
        // For example, a line top at 1000 with height 240 has its bottom at 1240. A float top at
        // 1100 is then moved down by 140, and a float already at or below 1240 is left where it
        // is.
        int bottom_of_line=current_line.getCumulativeOffsetFromReferenceAreaV(null)+line_height;
        int top_of_float=flot.getCumulativeOffsetFromReferenceAreaV(null);
        if (top_of_float<bottom_of_line) 
          flot.offsetObject(0,bottom_of_line-top_of_float);
      }
    }
    return overflow_word;
  }
  /**
   * Places the anchor as one word, marks it as placed, and passes on any overflow word returned by
   * placeOneWord.
   */
  private InlineLevelNode placeAnchor(RenderingContext rc, AreaStack stack, Spacing spacing, FOBlock block, FOFloatAnchor_InlineLevel anchor) {
    InlineLevelNode    overflow_word = placeOneWord(rc, stack, block, anchor);
    anchor.setIsPlaced(true);
    return overflow_word;
  }
}
