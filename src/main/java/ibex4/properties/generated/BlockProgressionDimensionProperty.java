/*
 * Declares "block-progression-dimension" with id 97 on the compound BlockProgressionBase. Both the
 * starting value and the static default are "auto".
 */
package ibex4.properties.generated;

import ibex4.properties.compound.BlockProgressionBase;
import ibex4.renderer.RenderingContext;

public class BlockProgressionDimensionProperty extends BlockProgressionBase {

    public static String getPropertyName() {
        return "block-progression-dimension";
    }

    public short getId() {
        return 97;
    }

    public void initialise(RenderingContext rc) {
        setSpecified(rc, "auto");
    }

    public static String getDefault(RenderingContext rc) {
        return "auto";
    }
    
    @Override
    public String getName() {
        return getPropertyName();
    }
    
    public BlockProgressionDimensionProperty(RenderingContext rc) {
		// Passes 1 as the second base-constructor argument alongside the context; the base class
		// receives this fixed value for every instance.
		super(rc, 1);
    }
}
