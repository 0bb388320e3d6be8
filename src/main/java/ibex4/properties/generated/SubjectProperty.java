/*
 * Defines the string property "subject" with id 262, also marked with the NotParseable interface.
 * initialise stores getDefault's result as its specified value in the rendering context.
 */
package ibex4.properties.generated;

import ibex4.interfaces.NotParseable;
import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

/**

		   Class SubjectProperty the property named subject

		
*/
public class SubjectProperty extends StringProperty implements NotParseable{

    public static String getPropertyName() {
        return "subject";
    }

    public short getId() {
        return 262;
    }

    public void initialise(RenderingContext rc) {
		// Uses getDefault instead of a literal, so the default is kept in one place and rc is
		// passed through unchanged.
		setSpecified(rc,getDefault(rc));
    }
    public static String getDefault(RenderingContext rc) {
        return "";
    }

    public String getName() {
        return getPropertyName();
    }

    public SubjectProperty (RenderingContext rc) {
        super(rc);
    }
}
