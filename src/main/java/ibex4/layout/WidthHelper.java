package ibex4.layout;

import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.columnwidthcalcs.AutoData;

public abstract class WidthHelper  {
   /**
    * Calculates the intended width of a floated object from its preferred size, bounded by the
    * specified minimum width and the maximum side float width, falling back to the default width.
    */
   public static int inferFloatWidth(RenderingContext rc, ObjectWithAttributes containing_ref_area, BlockOrInlineLevelNode flot) {

   		if (flot == null) return 0;

		int max_line_length = containing_ref_area.content_inline_progression_dimension;

   	   int default_width = (int)((rc.Settings.SideFloatDefaultWidthPercentage / 100.0f) * (float)max_line_length);
   	   int max_width= (int)((rc.Settings.SideFloatMaxWidthPercentage / 100.0f) * (float)max_line_length);

   	   flot.getParent();
   	   
       AutoData auto = flot.getCalculateAutoData(rc, 0);
   	   int mps = auto.all_words_mps;
   	   	if (mps < auto.minimum_width_specified) {
   	   		mps = auto.minimum_width_specified;
   	   	} else if (mps > max_width) {
   	   		mps = max_width;
   	   	}
   	   	if (mps == 0) mps = default_width;
   	   	return mps;
   }

}
