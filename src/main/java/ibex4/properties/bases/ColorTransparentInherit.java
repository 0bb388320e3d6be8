/*
 * Colour property that keeps the transparent keyword accepted by overriding getAllowTransparent to
 * return true.
 */
package ibex4.properties.bases;

import ibex4.renderer.RenderingContext;

public abstract class ColorTransparentInherit extends ColorInherit {

  public ColorTransparentInherit(RenderingContext rc) {
	super(rc);
  }

  @Override
protected boolean getAllowTransparent() {
	return true;
  }

}
