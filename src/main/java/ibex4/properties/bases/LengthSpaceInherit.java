/*
 * Space-typed length property whose constructor passes a code to the space base, using 0 when no
 * code is given.
 */
package ibex4.properties.bases;

import ibex4.properties.compound.Space;
import ibex4.renderer.RenderingContext;

public abstract class LengthSpaceInherit extends Space {

  public LengthSpaceInherit(RenderingContext rc, int ep) {
	super(rc, ep);
  }

  public LengthSpaceInherit(RenderingContext rc) {
	super(rc, 0);
  }
}
