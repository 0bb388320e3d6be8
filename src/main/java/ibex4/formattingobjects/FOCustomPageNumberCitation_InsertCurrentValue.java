package ibex4.formattingobjects;

import ibex4.renderer.CustomNumber;
import ibex4.renderer.RenderingContext;

public class FOCustomPageNumberCitation_InsertCurrentValue extends CustomPageNumberCitationBase {
    public FOCustomPageNumberCitation_InsertCurrentValue(RenderingContext rc) {
        super(rc);
    }

    /** Writes the current value, applying the pre- and post-increment settings,
     * and records it as the highest value written.
     */
    public void updateDynamicContent(RenderingContext rc) {
        CustomNumber n = rc.getCustomNumber(this);
        if (n == null) return;
        if (n.pre_increment) n.value++;
        this.setTextFromNumber(n.value);
        n.max_value_written = n.value;
        if (n.post_increment) n.value++;
    }
}
