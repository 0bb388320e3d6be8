/*
 * Length-or-percentage property that also accepts none, which LengthPercentage.setSpecified hands
 * to the plain property setter without parsing it.
 */
package ibex4.properties.bases;

import ibex4.renderer.RenderingContext;

public abstract class LengthPercentageNoneInherit extends LengthPercentage {

  public LengthPercentageNoneInherit(RenderingContext rc) {
	super(rc);
  }

  public LengthPercentageNoneInherit(RenderingContext rc, int refers){
	super(rc);
	setRefersTo(refers);
  }

  @Override
protected boolean getAllowNone(){
	return true;
  }
}
