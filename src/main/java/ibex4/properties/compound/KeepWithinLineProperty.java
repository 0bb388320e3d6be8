/*
 * Within-line part of a keep. getName returns the static name, so the instance and the class
 * report the same text.
 */
package ibex4.properties.compound;

import ibex4.renderer.RenderingContext;

public class KeepWithinLineProperty extends KeepWithinXXProperty {

    public KeepWithinLineProperty(RenderingContext rc) {
        super(rc);
    }

    public static String getPropertyName() {
        return "within-line";
    }

    public String getName() {
        return getPropertyName();
    }
}
