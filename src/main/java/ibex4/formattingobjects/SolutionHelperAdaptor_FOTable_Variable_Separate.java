/*
 * Post-split processing for the separate border model with variable headers: it removes the head's
 * after border and the remainder's before border through inherited helpers.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;

/**
 * Post-split processing for separate border model (variable headers)
 */
public class SolutionHelperAdaptor_FOTable_Variable_Separate extends
        SolutionHelperAdaptor_FOTable_Variable {

    public SolutionHelperAdaptor_FOTable_Variable_Separate(
            FOTableWithVariableHeaders block) {
        super(block);
    }

    public void postSplitProcessing(RenderingContext rc, AreaStack stack,
            FORegion region, BlockLevelNode head, boolean didSplitLastRow) {
        FOTable head_table;

        // A plain FOTable cast is enough because the header/footer step used by the fixed variants
        // is not run here.
        head_table = (FOTable) head;
        postSplitProcessing_removeAfterBorderFromHead(head_table);
        postSplitProcessing_removeBeforeBorderFromRemainder();
    }
}
