/*
 * Visitor that scans block-level nodes among formatted elements for the first break-before or
 * break-after. It records whether a break was found, which object caused it, and whether it is a
 * column break. getFinished becomes true as soon as a break is found. The top-of-page state starts
 * from the constructor argument and is cleared on pop. While that state is set, break-before codes
 * 1 and 2 are ignored, and codes 4 and 5 break only on a page of the wrong parity.
 */
package ibex4.visitors;

import ibex4.formattingobjects.BlockLevelNode;
import ibex4.logical.ObjectWithAttributes;

public class ColumnOrPageBreakFindingVisitor extends VisitorWithStack {
    private boolean _break_found;
    private boolean _at_top_of_page;
    private boolean _break_is_column_break;
    private ObjectWithAttributes _breaking_object;


    public ColumnOrPageBreakFindingVisitor(boolean top_of_page) {
        this._at_top_of_page = top_of_page;
    }

    public boolean getVisitFormattedElements() {
        return true;
    }

    public boolean getVisitInlineContent() {
        return false;
    }

    public boolean getBreakIsColumnBreak() {
        return _break_is_column_break;
    }

    public ObjectWithAttributes getLastBreakBreakingObject() {
        return _breaking_object;
    }

    public void visit(ObjectWithAttributes area) {
        if (area instanceof BlockLevelNode) {
            // Break-after is checked first. Any non-zero value marks a break and ends this node's
            // visit. Only value 1 also records the breaking object and the column-break flag; for
            // other values the breaking object keeps its previous value.
            int column_or_page_break_after = area.getPageOrColumnBreakAfter();
            if (column_or_page_break_after != 0) {
                _break_found = true;
                if (column_or_page_break_after == 1) {
                    _breaking_object = area;
                    _break_is_column_break = true;
                }

                return;
            }

            int type_of_break_before = area.getPageOrColumnBreakBefore();
            if (type_of_break_before != 0) {
                // Parity comes from the physical page number of the node's rendering context.
                int page_no = area.getRC().getPageNumberPhysical();
                boolean current_page_is_even = page_no % 2 == 0;

                // At the top of a page, only codes 4 and 5 can break. Code 4 breaks on an odd
                // page: on physical page 3, 3 % 2 = 1, which is not even, so a break is recorded.
                // Code 5 breaks on an even page.
                if (_at_top_of_page) {
                    if (type_of_break_before == 4) {
                        if (current_page_is_even) {
                            // the page already has the required parity, nothing to break
                        } else {
                            _breaking_object = area;
                            _break_found = true;
                        }

                    } else if (type_of_break_before == 5) {
                        if (!current_page_is_even) {
                            // the page already has the required parity, nothing to break
                        } else {
                            _breaking_object = area;
                            _break_found = true;
                        }

                    }
                }

                // breaks when not at the top of the page
                if (!_at_top_of_page) {
                    // Away from the top of the page, codes 1, 2, 4 and 5 all break, and only code
                    // 1 sets the column-break flag.
                    if (type_of_break_before == 1) {
                        _break_found = true;
                        _break_is_column_break = true;
                        _breaking_object = area;

                    } else if (type_of_break_before == 2) {
                        _break_found = true;
                        _breaking_object = area;

                    } else if (type_of_break_before == 4) {
                        _breaking_object = area;
                        _break_found = true;

                    } else if (type_of_break_before == 5) {
                        _breaking_object = area;
                        _break_found = true;

                    }

                }
            }
        }
    }

    public void pop() {
        ObjectWithAttributes top = (ObjectWithAttributes) this.peek();
        if (top != null) {
            // Popping an object that took up block-progression space ends the top-of-page state,
            // so later break-befores count. Inside a table header this is skipped, so header
            // content alone leaves a page still at its top.
            if (top.allocation_block_progression_dimension > 0) {
                if (!_stack.getInsideATableHeader()) {
                    _at_top_of_page = false;
                }
            }
        }

        super.pop();
    }

    public boolean getFoundPageBreak() {
        return _break_found;
    }

    /**
     * The visit can stop at the first break, because the result never changes back.
     */
    public boolean getFinished() {
        return this.getFoundPageBreak();
    }
}
