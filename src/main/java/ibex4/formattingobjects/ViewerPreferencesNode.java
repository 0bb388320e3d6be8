/*
 * A formatting-object node that adds only a constructor to FONode.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class ViewerPreferencesNode extends FONode {

  public ViewerPreferencesNode(RenderingContext rc) {
    super(rc);
  }

}
