/*
 * Start marker for an inline that may anchor marginalia.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class InlineStartMarkerMarginaliaAnchor
    extends InlineStartMarker {
  public InlineStartMarkerMarginaliaAnchor(RenderingContext rc,
                                           FOInline owner) {
    super(rc, owner);
  }

  /**
   * Returns 0 unless the owner is an FOInlineMarginaliaAnchor, whose number is passed through.
   */
  public int getMarginaliaNumber() {
    if (!(_owner instanceof FOInlineMarginaliaAnchor)) {
      return 0;
    }

    FOInlineMarginaliaAnchor owner = (FOInlineMarginaliaAnchor) _owner;
    return owner.getMarginaliaNumber();
  }
}
