/*
 * Start marker whose footnote number comes from its owner, or is 0 when the owner is not an
 * FOInlineFootnoteAnchor.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class InlineStartMarkerFootnoteAnchor
    extends InlineStartMarker {
  public InlineStartMarkerFootnoteAnchor(RenderingContext rc, FOInline owner) {
    super(rc, owner);
  }

  public int getFootnoteNumber() {
    if (!(_owner instanceof FOInlineFootnoteAnchor)) {
      return 0;
    }

    FOInlineFootnoteAnchor owner = (FOInlineFootnoteAnchor) _owner;
    return owner.getFootnoteNumber();
  }
}
