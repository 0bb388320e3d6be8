/*
 * Base for the variable-header table adaptors: it reports headers as not fixed, asks for the split
 * code to always run, and keeps the table typed in _var_table.
 */
package ibex4.formattingobjects;

/**
 * Common code for the 'Variable Headers' variants.
 */
public class SolutionHelperAdaptor_FOTable_Variable extends
        SolutionHelperAdaptor_FOTable {

    protected FOTableWithVariableHeaders _var_table;

    public SolutionHelperAdaptor_FOTable_Variable(
            FOTableWithVariableHeaders block) {
        super(block);
        _var_table = block;
    }

    public boolean getHeadersAreFixed() {
        return false;
    }

    public boolean getAlwaysUseSplitCode() {
        return true;
    }

}
