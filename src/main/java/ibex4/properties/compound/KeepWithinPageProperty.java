/*
 * Within-page part of a keep. getName returns the static name, so the instance and the class
 * report the same text.
 */
package ibex4.properties.compound;

import ibex4.renderer.RenderingContext;

public class KeepWithinPageProperty extends KeepWithinXXProperty {

    public KeepWithinPageProperty(RenderingContext rc) {
        super(rc);
    }

    public static String getPropertyName() {
        return "within-page";
    }

    public String getName() {
        return getPropertyName();
    }

}
