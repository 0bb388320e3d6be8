/*
 * Abstract base for markers that bracket an FOInline on a line. The constructor copies the owner's
 * inline id and z_index and decides whether the start and end borders are retained, either forced
 * by the getAlwaysRetain hooks or when the owner's border width conditionality is specified as
 * "retain". It also reports whether the marker makes any visible marks and can strip start or end
 * space and margin attributes.
 */
package ibex4.formattingobjects;

import ibex4.constants.Ids;
import ibex4.interfaces.IVisitor;
import ibex4.renderer.RenderingContext;

public abstract class InlineStartOrEndMarker
    extends InlineLevelNode {

  protected boolean _retain_start_border;
  protected boolean _retain_end_border;

  /**
   * Inline id of the owning inline.
   */
  private long _parent_inline_id;

  protected FOInline _owner;

  /**
   * Owner may be null; then the parent inline id stays 0, z_index is not copied, and a border is
   * retained only through the hooks.
   */
  public InlineStartOrEndMarker(RenderingContext rc, FOInline owner) {
    super(rc);
    _owner = owner;
    if (owner != null) {
      _parent_inline_id = owner.getInlineId();
    }
    if (_owner != null) {
      z_index = owner.z_index;
    }
    //A border is retained if always so, or if its conditionality is "retain"
    if (getAlwaysRetainStartBorder()) {
      _retain_start_border = true;
    } else if (_owner != null) {
      if (_owner.getHasProperty(Ids.BORDER_START_WIDTH)) {
        String specified = _owner.get(Ids.BORDER_START_WIDTH)
            .get(284)
            .getSpecifiedWithUnits();
        if ("retain".equals(specified)) {
          _retain_start_border = true;
        }
      }
    }
    if (getAlwaysRetainEndBorder()) {
      _retain_end_border = true;
    } else if (_owner != null) {
      if (_owner.getHasProperty(Ids.BORDER_END_WIDTH)) {
        String specified = _owner.get(Ids.BORDER_END_WIDTH)
            .get(284)
            .getSpecifiedWithUnits();
        if ("retain".equals(specified)) {
          _retain_end_border = true;
        }
      }
    }
  }

  /**
   * These hooks run inside the base constructor before subclass fields are set, so overrides must
   * return values that do not depend on subclass state.
   */
  protected boolean getAlwaysRetainStartBorder() {
    return false;
  }

  protected boolean getAlwaysRetainEndBorder() {
    return false;
  }

  public boolean getRetainStartBorder() {
    return _retain_start_border;
  }

  public boolean getRetainEndBorder() {
    return _retain_end_border;
  }

  public void setParentInlineId(long id) {
    _parent_inline_id = id;
  }

  public long getParentInlineId() {
    return _parent_inline_id;
  }

  public void accept(IVisitor visitor) {
    visitor.visit(this);
  }

  /**
   * Marks are made with a background, any border, or any nonzero raw space; e.g. start 0 and end
   * 500 returns true.
   */
  public boolean getMakesMarks() {
    if (getHasBackgroundColorOrImage()) {
      return true;
    }
    if (getHasAnyBorders()) {
      return true;
    }
    if ((inline_raw_space_start == 0) && (inline_raw_space_end == 0)) {
      return false;
    }
    return true;
  }

  /**
   * Clears both space-start and margin-left, each only if present, and returns this for chaining.
   */
  public InlineStartOrEndMarker removeSpaceStartAttributes() {
    if (getHasProperty(Ids.SPACE_START)) {
      this.setAttributeNull(Ids.SPACE_START);
    }
    if (getHasProperty(Ids.MARGIN_LEFT)) {
      this.setAttributeNull(Ids.MARGIN_LEFT);
    }
    return this;
  }

  public InlineStartOrEndMarker removeSpaceEndAttributes() {
    if (getHasProperty(Ids.SPACE_END)) {
      this.setAttributeNull(Ids.SPACE_END);
    }
    if (getHasProperty(Ids.MARGIN_RIGHT)) {
      this.setAttributeNull(Ids.MARGIN_RIGHT);
    }
    return this;
  }

}
