/*
 * Defines the string property "score-spaces" with id 220. initialise sets its specified value to
 * the static default "true".
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		  Class ScoreSpacesProperty the property named score-spaces
		
*/
public class ScoreSpacesProperty extends StringProperty {

    public static String getPropertyName() {
        return "score-spaces";
    }

    public short getId() {
        return 220;
    }

    public void initialise(RenderingContext rc) {
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        // The default is the text "true", not a boolean, and is passed to setSpecified as a
        // string.
        return "true";
    }

    public String getName() {
        return getPropertyName();
    }

    public ScoreSpacesProperty (RenderingContext rc) {
        super(rc);
    }
}
