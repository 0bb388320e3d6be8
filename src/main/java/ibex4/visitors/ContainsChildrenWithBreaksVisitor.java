/*
 * Visitor that sets one result flag when any visited object has a break-before or break-after of
 * column, page, odd-page or even-page. Column values count only when column detection is on; the
 * three page values count only when page detection is on. Break-before counts only after the
 * top-of-page state has been cleared, which happens on pop. The flag is never cleared, so
 * getFinished stays true after the first hit.
 */
package ibex4.visitors;

import ibex4.constants.Ids;
import ibex4.logical.ObjectWithAttributes;

public class ContainsChildrenWithBreaksVisitor extends VisitorWithStack {
    private boolean _detect_page_break;
    private boolean _detect_col_break;
    private boolean _at_top_of_page = true;
    private boolean _result;

    /**
     * @param detect_col_break         whether to detect if there are any children with column breaks present
     * @param detect_page_break        whether to detect if there are any children with page breaks present
     * @param presently_at_top_of_page whether we're at the top of the page or not, so that children with page or column breaks before the first line are ignored
     */
    public ContainsChildrenWithBreaksVisitor(boolean detect_page_break, boolean detect_col_break,
                                             boolean presently_at_top_of_page) {
        this._detect_col_break = detect_col_break;
        this._detect_page_break = detect_page_break;
        this._at_top_of_page = presently_at_top_of_page;
    }

    public boolean getVisitFormattedElements() {
        return false;
    }

    public boolean getVisitInlineContent() {
        return false;
    }

    public void visit(ObjectWithAttributes target) {
        if(target == null) {
            return;
        }
        // For a split object, only the leading part is examined, for both break-before and
        // break-after.
        if (target.getHasBeenSplit()) {
            if (!target.getIsLeadingPart())
            return;
        }
        String value = target.get(Ids.BREAK_BEFORE).getString(target);
        // With presently_at_top_of_page true, a first child with break-before page is ignored
        // until some object with positive allocation has been popped.
        if(!_at_top_of_page) {
            if (_detect_col_break) {
                if ("column".equals(value)) {
                    _result = true;

                }
            }
            if (_detect_page_break) {
                if ("page".equals(value)) {
                    _result = true;

                }
            }

            if (_detect_page_break) {
                if ("odd-page".equals(value)) {
                    _result = true;

                }
            }
            if (_detect_page_break) {
                if ("even-page".equals(value)) {
                    _result = true;
                }
            }

        }

        // Break-after is checked whatever the top-of-page state.
        value = target.get(Ids.BREAK_AFTER).getString(target);

        if (_detect_col_break) {
            if ("column".equals(value)) {
                _result = true;

            }
        }
        if (_detect_page_break) {
            if ("page".equals(value)) {
                _result = true;
            }
        }
        if (_detect_page_break) {
            if ("odd-page".equals(value)) {
                _result = true;
            }
        }
            if (_detect_page_break) {
            if ("even-page".equals(value)) {
                _result = true;
            }
        }
    }

    public void pop() {
        ObjectWithAttributes top = (ObjectWithAttributes) this.peek();
        if (top != null) {
            // An object that took block-progression space ends the top-of-page state for the rest
            // of the visit. Table headers are not treated apart here.
            if (top.allocation_block_progression_dimension > 0) {
                _at_top_of_page = false;
            }
        }

        super.pop();
    }

    public boolean getResult() {
        return _result;
    }

    public boolean getFinished() {
        return getResult();
    }
}
