/*
 * Defines the property "source-document" with id 1. It is initialised by storing the static
 * default "none" as its specified value in the rendering context.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

/**
 * Default Subclass

		          Class SourceDocumentProperty the property named source-document
		
*/
public class SourceDocumentProperty extends Property {

    public static String getPropertyName() {
        return "source-document";
    }

    public short getId() {
        return 1;
    }

    public void initialise(RenderingContext rc) {
		setSpecified(rc,getDefault(rc));
    }
    /**
     * The rc parameter is unused, so every context gets the same default.
     */
    public static String getDefault(RenderingContext rc) {
        return "none";
    }

    public String getName() {
        return getPropertyName();
    }

    public SourceDocumentProperty (RenderingContext rc) {
        super(rc);
    }
}
