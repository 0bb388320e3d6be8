/*
 * Space-shaped leader length with refers-to code 0 whose initial value is minimum 0pt, optimum
 * 12pt and maximum 100%.
 */
package ibex4.properties.bases;

import ibex4.properties.compound.Space;
import ibex4.renderer.RenderingContext;

public abstract class HandCodedLeaderLengthProperty extends Space {

  public HandCodedLeaderLengthProperty(RenderingContext rc) {
	super(rc, 0);
  }

  @Override
public void initialise(RenderingContext rc) {
	getMimimum().setSpecified(rc, "0pt");
	getOptimum().setSpecified(rc, "12pt");
	getMaximum().setSpecified(rc, "100%");
  }

}
