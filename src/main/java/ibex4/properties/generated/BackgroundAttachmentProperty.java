/*
 * Declares "background-attachment" with id 26 as a StringProperty whose starting value is
 * "scroll".
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class BackgroundAttachmentProperty extends StringProperty {

    public static String getPropertyName() {
        return "background-attachment";
    }

    public short getId() {
        return 26;
    }

    public void initialise(RenderingContext rc) {
        setSpecified(rc, "scroll");
    }

    /**
     * Static, so callers can read the default from the class without an instance. It returns the
     * same literal that initialise stores.
     */
    public static String getDefault(RenderingContext rc) {
        return "scroll";
    }
    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public BackgroundAttachmentProperty(RenderingContext rc) {
		super(rc);
    }
}
