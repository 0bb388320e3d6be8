/*
 * A citation that shows the highest value written so far for the CustomNumber the context returns
 * for it. When the context has no such number, the "9999" placeholder stays.
 */
package ibex4.formattingobjects;

import ibex4.renderer.CustomNumber;
import ibex4.renderer.RenderingContext;

public class FOCustomPageNumberCitation_InsertMaxValue extends CustomPageNumberCitationBase {

    public FOCustomPageNumberCitation_InsertMaxValue(RenderingContext rc) {
        super(rc);
    }
    /** Writes the highest value written so far. */
    public void updateDynamicContent(RenderingContext rc) {
        CustomNumber n = rc.getCustomNumber(this);
        if (n == null) return;
        this.setTextFromNumber(n.max_value_written);
    }
}
