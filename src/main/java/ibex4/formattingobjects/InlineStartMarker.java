/*
 * Marker placed at the start of an FOInline on a line. It always keeps the start border, so its
 * width is the padding start plus the owner's border start width. It takes the owner's attributes
 * when the owner has an ID or index key, and it is written through the shared start-marker writer.
 */
package ibex4.formattingobjects;

import ibex4.constants.Ids;
import ibex4.destinations.pdf.writers.WriterFactory;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.renderer.RenderingContext;

public class InlineStartMarker
    extends InlineStartOrEndMarker implements IPDFWritable {

  public InlineStartMarker(RenderingContext rc, FOInline owner) {
    super(rc, owner);
    //Take over the owner's attributes when it has either of these properties
    if ((owner.getHasProperty(Ids.ID)) ||
        (owner.getHasProperty(Ids.INDEX_KEY))) {
      appendAttributesFrom(owner);
    }
  }

  /**
   * Called from the base constructor, so _retain_start_border is always true for this class and
   * its subclasses.
   */
  protected boolean getAlwaysRetainStartBorder() {
    return true;
  }

  public void calculateWidth(RenderingContext rc,
                             InlineLevelNode previousOnLine) {
    // E.g. padding_start 2000 with a border start width of 1000 gives 3000, and the content width
    // is set to the same value.
    allocation_inline_progression_dimension = padding_start;

    if (_retain_start_border) {
      allocation_inline_progression_dimension += _owner.getBorderStartWidth();
    }

    content_inline_progression_dimension
        = allocation_inline_progression_dimension;
  }

  public IPDFWriter getWriter() {
    return WriterFactory.inlineStartMarkerWriter;
  }
}
