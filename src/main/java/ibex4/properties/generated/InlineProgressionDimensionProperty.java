/*
 * Binds the property name "inline-progression-dimension" to id 100 on the
 * LengthPercentageRangeAutoInherit base, specifies "auto" on initialise as getDefault also
 * returns, and is the only type here whose constructor passes an extra argument, 0, to its base.
 */
package ibex4.properties.generated;

import ibex4.properties.compound.LengthPercentageRangeAutoInherit;
import ibex4.renderer.RenderingContext;

public class InlineProgressionDimensionProperty extends LengthPercentageRangeAutoInherit {
	

	public static String getPropertyName() { return "inline-progression-dimension"; }

public short getId() { return 100;  }


public void initialise(RenderingContext rc) {
    this.setSpecified(rc, "auto");
}



public static String getDefault(RenderingContext rc) {
            return "auto";
}

public String getName() { return InlineProgressionDimensionProperty.getPropertyName(); }

public InlineProgressionDimensionProperty(RenderingContext rc) {
		super(rc, 0);
	}

}
