/*
 * Declares "block-progression-direction" with id 260 on the Length base. Both the starting value
 * and the static default are "0pt".
 */
package ibex4.properties.generated;

import ibex4.properties.bases.Length;
import ibex4.renderer.RenderingContext;

public class BlockProgressionDirectionProperty extends Length {

    public static String getPropertyName() {
        return "block-progression-direction";
    }

    public short getId() {
        return 260;
    }

    /**
     * Stores "0pt" as text and leaves any conversion to the Length base; getDefault returns the
     * same string.
     */
    public void initialise(RenderingContext rc) {
        setSpecified(rc, "0pt");
    }

    public static String getDefault(RenderingContext rc) {
        return "0pt";
    }
    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public BlockProgressionDirectionProperty(RenderingContext rc) {
		super(rc);
    }
}
