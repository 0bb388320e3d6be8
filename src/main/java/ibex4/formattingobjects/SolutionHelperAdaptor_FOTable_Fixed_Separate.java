/*
 * Handles a split of a fixed-header table under the separate border model. It first runs the
 * shared header/footer omission step, then the inherited helpers that remove the head's after
 * border and the remainder's before border.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;

public class SolutionHelperAdaptor_FOTable_Fixed_Separate extends
        SolutionHelperAdaptor_FOTable_Fixed {

    public SolutionHelperAdaptor_FOTable_Fixed_Separate(
            FOTableWithFixedHeaders block) {
        super(block);
    }

    /**
     * Post-split processing for separate border model (fixed headers).
     */
    public void postSplitProcessing(RenderingContext rc, AreaStack stack,
            FORegion region, BlockLevelNode head, boolean didSplitLastRow) {
        FOTableWithFixedHeaders head_table;

        // The cast needs the head fragment to be a fixed-header table; any other node type throws
        // ClassCastException.
        head_table = (FOTableWithFixedHeaders) head;
        postSplitProcessing_setHeadersOnRemainderAndHead(rc, stack, head_table);

        // Unlike the collapsed variant, no border recollapse or block-progression recalculation
        // happens here.
        postSplitProcessing_removeAfterBorderFromHead(head_table);
        postSplitProcessing_removeBeforeBorderFromRemainder();

    }

}
