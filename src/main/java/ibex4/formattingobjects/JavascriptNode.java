/*
 * FONode subtype that adds nothing beyond the constructor.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class JavascriptNode
    extends FONode {

  public JavascriptNode(RenderingContext rc) {
    super(rc);
  }
}
