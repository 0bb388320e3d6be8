/*
 * Post-split processing for the collapsed border model with variable headers: it only re-parents
 * the head fragment's header and footer to that fragment.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;

public class SolutionHelperAdaptor_FOTable_Variable_Collapsed extends
        SolutionHelperAdaptor_FOTable_Variable {

    public SolutionHelperAdaptor_FOTable_Variable_Collapsed(
            FOTableWithVariableHeaders block) {
        super(block);
    }

    public void postSplitProcessing(RenderingContext rc, AreaStack stack,
            FORegion region, BlockLevelNode head, boolean didSplitLastRow) {
        FOTableWithVariableHeaders head_table;
        // The cast needs the head fragment to be a variable-header table.
        head_table = (FOTableWithVariableHeaders) head;
        // re-parent the header and footer to the head table
        FOTableHeader header = head_table.getHeader();
        // Either part may be absent; each one present gets the head fragment as its parent. No
        // borders are recollapsed here.
        if (header != null) {
            header.setParent(head_table);
        }
        FOTableFooter footer = head_table.getFooter();
        if (footer != null) {
            footer.setParent(head_table);
        }
    }

}
