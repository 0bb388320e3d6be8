/*
 * Extent property whose percentages follow the region type: type codes 0 and 1 resolve against the
 * parent's width, and codes 2 and 3 against its height.
 */
package ibex4.properties.bases;

import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Len;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;

public abstract class HandCodedExtentProperty extends LengthPercentageInherit {

  public HandCodedExtentProperty(RenderingContext rc) {
	super(rc);
  }

  @Override
public Len getPercentageOf(ObjectWithAttributes container) {
	// A null container, or any other region type, gets this fresh Len with only its units set.
	Len len = new Len();
	len.units = 5;
	FORegion cont = (FORegion) container;
	if (cont != null) {
	  switch (cont.getType()) {
		case 0:
		case 1:
		  len = getPercentageOfWidthOfParent(container);
		  break;
		case 2:
		case 3:
		  len = getPercentageOfHeightOfParent(container);
		  break;
		default:
		  break;
	  }
	}
	return len;
  }

}
