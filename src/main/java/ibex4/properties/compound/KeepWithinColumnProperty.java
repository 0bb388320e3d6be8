/*
 * Within-column part of a keep. getName returns the static name, so the instance and the class
 * report the same text.
 */
package ibex4.properties.compound;

import ibex4.renderer.RenderingContext;

public class KeepWithinColumnProperty extends KeepWithinXXProperty {

    public KeepWithinColumnProperty(RenderingContext rc) {
        super(rc);
    }

    public static String getPropertyName() {
        return "within-column";
    }

    public String getName() {
        return getPropertyName();
    }

}
