package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.renderer.RenderingContext;

/**
 * Pick up common Code for 'Fixed Headers' variants here.
 */
public abstract class SolutionHelperAdaptor_FOTable_Fixed extends
        SolutionHelperAdaptor_FOTable {
    protected FOTableWithFixedHeaders _fixed_table;

    public SolutionHelperAdaptor_FOTable_Fixed(FOTableWithFixedHeaders block) {
        super(block);
        _fixed_table = block;
    }

    public boolean getHeadersAreFixed() {
        return true;
    }

    public boolean getAlwaysUseSplitCode() {
        return false;
    }

    /**
     * Drops the header from the table and the footer from the head
     * when they are to be omitted at a break.
     */
    protected void postSplitProcessing_setHeadersOnRemainderAndHead(
            RenderingContext rc, AreaStack stack, FOTable head_table) {
        FOTableWithFixedHeaders head_fixed = (FOTableWithFixedHeaders) head_table;
        FOTableHeader header = _fixed_table.getHeader();
        FOTableFooter footer = _fixed_table.getFooter();
        if ((header != null) || (footer != null)) {
            if (header != null) {
                if (_fixed_table.getOmitHeaderOnBreak()) {
                    _fixed_table.setHeader(null);
                }
            }
            if (footer != null) {
                if (_fixed_table.getOmitFooterOnBreak()) {
                    head_fixed.setFooter(null);
                }
            }
        }
    }
}
