package ibex4.properties.bases;

import ibex4.constants.Ids;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.regions.FORegion;
import ibex4.regions.SubRegion;
import ibex4.renderer.RenderingContext;

public abstract class LengthPercentageAutoInherit extends LengthPercentage {

  public LengthPercentageAutoInherit(RenderingContext rc) {
	super(rc);
  }

  public LengthPercentageAutoInherit(RenderingContext rc, int refers) {
	super(rc);
	setRefersTo(refers);
  }

  @Override
protected boolean getAllowAuto() {
	return true;
  }

  public boolean subcomponent_of_bpd; /* are you a subcomponent of bpd? used to resolve
      auto vs % length.
	*/

  @Override
public boolean getIsAuto(ObjectWithAttributes container) {
	if (!subcomponent_of_bpd) {
	  return super.getIsAuto(container);
	}

	if (_type != 7) {
	  return super.getIsAuto(container);
	}

	// now the property type is %, but we must resolve and see if should be auto

	// find the nearest parent that creates areas

	ObjectWithAttributes parent_for_size = getParentWhichCreatesAreas(container);

	if (parent_for_size == null) {
	  return super.getIsAuto(container);
	}

	if (parent_for_size instanceof FORegion || parent_for_size instanceof SubRegion) {
	  return super.getIsAuto(container);
	} else {
	  if (parent_for_size.getHasProperty(Ids.BLOCK_PROGRESSION_DIMENSION)) {
		Property prop_on_parent = parent_for_size.get(Ids.BLOCK_PROGRESSION_DIMENSION)
			.get(283);
		if (prop_on_parent.getIsAuto(parent_for_size)) {
		  return true;
		} else {
		  return false;
		}
	  } else {
		return true;
	  }
	}
  }

}
