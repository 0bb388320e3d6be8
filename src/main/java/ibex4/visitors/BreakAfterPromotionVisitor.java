/*
 * Visitor whose work happens on pop: just before the top object leaves the stack, that object
 * calls promoteFromLastChild. visit itself does nothing.
 */
package ibex4.visitors;

import ibex4.logical.ObjectWithAttributes;

public class BreakAfterPromotionVisitor extends VisitorWithStack {
    public boolean getVisitFormattedElements() {
        return false;
    }

    public boolean getVisitInlineContent() {
        return false;
    }

    public void visit(ObjectWithAttributes area) {
    }

    public void pop() {
        ObjectWithAttributes top = (ObjectWithAttributes) this.peek();


        top.promoteFromLastChild();


        super.pop();
    }
}
