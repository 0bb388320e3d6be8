/*
 * Visitor that enters formatted elements and inline content and appends matching tables to the
 * caller's list in visiting order.
 */
package ibex4.visitors;

import ibex4.collections.GenericList;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableWithVariableHeaders;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

/**
 * collects tables with variable headers and tables that have been split.
 */
public class FindVariableAndSplitTables extends VisitorWithStack {
    private RenderingContext _rc;
    private GenericList _tables;

    public FindVariableAndSplitTables(RenderingContext rc, GenericList tables) {
        this._tables = tables;
        this._rc = rc;
    }

    public boolean getVisitFormattedElements() {
        return true;
    }

    public boolean getVisitInlineContent() {
        return true;
    }

    public void visit(ObjectWithAttributes target) {
        if(target == null) {
            return;
        }
        // The variable-header check comes first. Such a table is added once, whether or not it has
        // been split.
        if (target instanceof FOTableWithVariableHeaders) {
            _tables.push_back(target);
        } else if (target instanceof FOTable) {
            FOTable table = (FOTable) target;
            if (table.getHasBeenSplit()) {
                _tables.push_back(target);
            }
        }
    }
}
