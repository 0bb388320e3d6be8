/*
 * Page height length in which auto is replaced by the configured page height when a rendering
 * context is supplied.
 */
package ibex4.properties.bases;

import ibex4.renderer.RenderingContext;

public abstract class HandCodedPageHeightProperty extends Length {

  public HandCodedPageHeightProperty(RenderingContext rc) {
	super(rc);
  }

  public void setSpecified(RenderingContext rc, String s) {
	if ("auto".equals(s) && rc != null) {
		s = rc.Settings.PageHeight;
	}
	super.setSpecified(rc,s);
  }

}
