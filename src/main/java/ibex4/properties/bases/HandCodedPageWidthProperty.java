/*
 * Page width length in which auto is replaced by the configured page width when a rendering
 * context is supplied.
 */
package ibex4.properties.bases;

import ibex4.renderer.RenderingContext;

public abstract class HandCodedPageWidthProperty extends Length {

  public HandCodedPageWidthProperty(RenderingContext rc) {
	super(rc);
  }

  public void setSpecified(RenderingContext rc, String s) {
	if ("auto".equals(s) && rc != null) {
		s = rc.Settings.PageWidth;
	}
	super.setSpecified(rc,s);
  }

}
