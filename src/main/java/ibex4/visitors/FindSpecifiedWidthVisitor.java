/*
 * Visitor that computes a lower bound on width from block-level nodes, entering inline content but
 * not formatted elements. The bound starts at zero and only grows. Each block-level node adds its
 * non-auto inline-progression-dimension components, and each table adds the sum of its explicit
 * column widths. getMinWidth returns the largest value seen.
 */
package ibex4.visitors;

import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableColumn;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.properties.generated.InlineProgressionDimensionProperty;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

public class FindSpecifiedWidthVisitor extends VisitorWithStack {
    private RenderingContext _rc;
    private int _min_width;

    public FindSpecifiedWidthVisitor(RenderingContext rc) {
        this._rc = rc;
    }


    public boolean getVisitFormattedElements() {
        return false;
    }

    public boolean getVisitInlineContent() {
        return true;
    }

    public int getMinWidth() {
        return this._min_width;
    }

    public void visit(ObjectWithAttributes target) {
        if(target == null) {
            return;
        }
        if (target instanceof BlockLevelNode) {
            if (target.getHasProperty(Ids.INLINE_PROGRESSION_DIMENSION)) {
                InlineProgressionDimensionProperty ipd = (InlineProgressionDimensionProperty) target.get(Ids.INLINE_PROGRESSION_DIMENSION);
                // Two components are read by id, and each counts only when it is not auto.
                Property min_prop = ipd.get(281);
                Property opt_prop = ipd.get(283);

                if (!min_prop.getIsAuto(target)) {
                    int m = min_prop.getMps(target);
                    // Math.max keeps the running bound. After an earlier 7000, components of 0 and
                    // 5000 leave it at 7000.
                    _min_width = Math.max(m, _min_width);
                }
                if (!opt_prop.getIsAuto(target)) {
                    int opt = opt_prop.getMps(target);
                    _min_width = Math.max(opt, _min_width);
                }
            }

            if (target instanceof FOTable) {
                FOTable table = (FOTable) target;
                GenericList cols = table.getColumns();
                // sum of the widths of the columns that have one specified

                if(!GenericList.empty(cols)) {
                    // Columns without a column-width add nothing. Columns of 100, unspecified and
                    // 200 sum to 300, which replaces the bound only if it is larger. Widths are
                    // resolved against the table object.
                    int sum = 0;
                    Iterator colitr = cols.iterator();
                    while(colitr.hasNext()) {
                        FOTableColumn col = (FOTableColumn) colitr.next();
                        if(col.getHasProperty(Ids.COLUMN_WIDTH)) {
                            sum += col.get(Ids.COLUMN_WIDTH).getMps(target);
                        }
                    }
                    this._min_width = Math.max(_min_width, sum);
                }
            }
        }
    }
}
