package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.borderresolvers.CollapsedBorderResolver;

/** 
 * Post-split processing for the collapsed border model (fixed headers).
 */
public class SolutionHelperAdaptor_FOTable_Fixed_Collapsed
    extends SolutionHelperAdaptor_FOTable_Fixed
{

    public SolutionHelperAdaptor_FOTable_Fixed_Collapsed(FOTableWithFixedHeaders block) {
        super(block);
    }


    /**
     * Post-split processing for collapse border model (fixed headers):
     * 'recollapsing' the after border of the last row of the head.
     */
    private void postSplitProcessing_recollapseLastBorder(
            RenderingContext rc, AreaStack stack,
            FOTableWithFixedHeaders head) {
        // If there is no footer, the last child (a body) holds the row to fix;
        // otherwise the footer does.
        FOTable head_table;
        if (head == null) {
            return;
        }
        if (stack == null) {
            return;
        }
        head_table = head;
        if (head_table.empty()) {
            return;
        }
        FOTableBody body = null;
        FOTableRow row_to_fix = null;
        FOTableFooter footer = head_table.getFooter();
        if (footer == null) { // normal case
            body = (FOTableBody) head.getLastChild();
        }
        else {
            body = footer;
        }
        if (body.empty()) {
            return;
        }
        row_to_fix = body.getLastRow();
        CollapsedBorderResolver collapsed_border_resolver =
            new CollapsedBorderResolver(rc, head_table.getParent(), head_table,
                                        body);
        FOTableFooter footer_for_collapsing = null;
        if (footer != null) {
            footer_for_collapsing = footer;
        }
        boolean table_border_is_repeated = head_table
                .getRetainAfterBorderOnSplit();
        collapsed_border_resolver.resolveAfterBorderOnly(row_to_fix,
                                                         footer_for_collapsing,
                                                         table_border_is_repeated);
        row_to_fix.recalcOwnBPD(rc);
        body.recalcOwnBPD(rc);
        head.recalcOwnBPD(rc);

    }

    /**
     * Sets up headers and footers after a split and recollapses the
     * last border of the head.
     */
    public void postSplitProcessing(RenderingContext rc, AreaStack stack,
            FORegion region, BlockLevelNode head, boolean didSplitLastRow) {

        FOTableWithFixedHeaders head_table;

        head_table = (FOTableWithFixedHeaders) head;
        postSplitProcessing_setHeadersOnRemainderAndHead(rc, stack, head_table);

        postSplitProcessing_recollapseLastBorder(rc, stack, head_table);

        if (head_table.getDoesFooterApplyToThisFragment()) {
            // TODO Do something with the footer, if appropriate...
        }

    }
}
