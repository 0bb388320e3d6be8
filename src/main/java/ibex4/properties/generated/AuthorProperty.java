/*
 * Declares the "author" string property with id 263 and marks it NotParseable. Both its initial
 * specified value and its static default are the empty string.
 */
package ibex4.properties.generated;

import ibex4.interfaces.NotParseable;
import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * Implementing NotParseable is the only difference from the other StringProperty classes here; the
 * name, id and default methods follow the same pattern.
 */
public class AuthorProperty extends StringProperty implements NotParseable {

    public static String getPropertyName() {
        return "author";
    }

    public short getId() {
        return 263;
    }

    public void initialise(RenderingContext rc) {
        setSpecified(rc, "");
    }

    public static String getDefault(RenderingContext rc) {
        return "";
    }
    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public AuthorProperty(RenderingContext rc) {
		super(rc);
    }
}
