/*
 * Declares "background-repeat" with id 29 as a StringProperty whose initial specified value and
 * static default are both "repeat".
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class BackgroundRepeatProperty extends StringProperty {

    public static String getPropertyName() {
        return "background-repeat";
    }

    public short getId() {
        return 29;
    }

    public void initialise(RenderingContext rc) {
        setSpecified(rc, "repeat");
    }

    /**
     * Returns the same literal that initialise stores, so querying the default and initialising an
     * instance give matching results.
     */
    public static String getDefault(RenderingContext rc) {
        return "repeat";
    }
    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public BackgroundRepeatProperty(RenderingContext rc) {
		super(rc);
    }
}
