/*
 * Base type for inline nodes that are laid out on lines, holding their raw start and end spaces,
 * precedence, ascender, descender, baseline shift, half leading, font size and handle, and
 * hyperlink membership. Most methods here are defaults that return zero, false or the current
 * width, and calculateWidth is abstract, so subclasses decide their own width and letter handling.
 * setParent copies inherited values from intermediate ancestors when a node is moved onto an
 * FOLine, before the parent link changes.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.interfaces.AnObjectWithBorders;
import ibex4.layout.Link;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public abstract class InlineLevelNode
    extends FONodeWithDynamicContent
    implements AnObjectWithBorders {

  //The start and end spaces of this inline, as raw (unresolved) values.
  public int inline_raw_space_start;

  public int inline_raw_space_end;

  public boolean inline_retain_space_start;

  public boolean inline_retain_space_end;

  public int inline_precedence_left;

  public boolean inline_precedence_left_is_forced;

  public int textarea_precedence_right;

  public boolean textarea_precedence_right_is_forced;

  //Number of the hyperlink containing this inline, 0 if none
  private long _containing_hyperlink_number;

  /**
   * Target of an internal hyperlink; stays null until setHyperlinkInternalDestination is called.
   */
  private String _hyperlink_internal_destination;

  private boolean _hyperlink_has_been_written;
  private Link _link;

  private boolean _pending;

  /**
   * Code cached by calculateAlignmentBaseline; getAlignmentBaseline returns 0 until that method
   * has run.
   */
  private int _alignment_baseline;

  //an inline's own ascender
  public int ascender;

  //an inline's own descender
  public int descender;

  public int baseline_shift;
  public boolean consider_baseline_shift;

  public int half_leading;


  /**
   * Zero until setFontSize is called; no default is taken from properties here.
   */
  private float _fontsSize;
  private short _font_handle;

  public InlineLevelNode(RenderingContext rc) {
    super(rc);
  }

  public int getLetterCount() {
    return 0;
  }

  public boolean getHasAnyLetters() {
    return false;
  }

  public float getFontSize() {
    return _fontsSize;
  }

  /**
   * Returns this so setters chain, as in node.setFontSize(12f).setFontHandle(h).
   */
  public InlineLevelNode setFontSize(float size) {
    _fontsSize = size;
    return this;
  }

  public InlineLevelNode setFontHandle(short font_handle) {
    _font_handle = font_handle;
    return this;
  }

  public short getFontHandle() {
    return _font_handle;
  }

  /**
   * Each subclass sets allocation_inline_progression_dimension here; InlineStartMarker, for
   * example, uses padding and the owner's border and ignores previousOnLine.
   */
  public abstract void calculateWidth(
      RenderingContext rc,
      InlineLevelNode previousOnLine);

  public boolean getNeedsBidi(RenderingContext rc) {
    return false;
  }

  /**
   * Pushes exactly one bidi type and one character, so the two lists grow in step for each node
   * that takes this default.
   */
  public void appendBidiTypes(RenderingContext rc, GenericList types,
                              GenericList chars) {
    types.push_back(19);
    chars.push_back(32);
  }

  public Object clone() {
    FONode clone = (FONode) super.clone();
    return clone;
  }

  public boolean getIsWhitespace() {
    return false;
  }

  public boolean getTryAndForceOntoLine() {
    return false;
  }

  /**
   * Maps the alignment-baseline string to a code: before-edge 1, after-edge 2, text-before-edge 3,
   * text-after-edge 4, middle 5. Any other value, including null, leaves the reset value 0, so a
   * code from an earlier call never survives.
   */
  public int calculateAlignmentBaseline() {
    String alignment_baseline = get(Ids.ALIGNMENT_BASELINE)
        .getString(this);
    _alignment_baseline = 0;
    if ("before-edge".equals(alignment_baseline)) {
      _alignment_baseline = 1;
    } else if ("text-before-edge".equals(alignment_baseline)) {
      _alignment_baseline = 3;
    } else if ("after-edge".equals(alignment_baseline)) {
      _alignment_baseline = 2;
    } else if ("text-after-edge".equals(alignment_baseline)) {
      _alignment_baseline = 4;
    } else if ("middle".equals(alignment_baseline)) {
      _alignment_baseline = 5;
    }
    return _alignment_baseline;
  }

  public int getAlignmentBaseline() {
    return _alignment_baseline;
  }

  public int getHeightSource() {
    return 0;
  }

  /**
   * The block-progression dimension becomes just the font size in mps, with no leading added; the
   * value is stored as well as returned.
   */
  public int recalculateBlockProgressionDimension() {
    allocation_block_progression_dimension = get(
        Ids.FONT_SIZE).getMps(
        this);
    return allocation_block_progression_dimension;
  }

  /**
   * Adds space_before to the allocated width, e.g. 10000 + 2000 gives 12000.
   */
  public int getWidthIncludingLeftMargin() {
    return allocation_inline_progression_dimension + space_before;
  }

  public boolean getPending() {
    return _pending;
  }

  public void setPending(boolean pending) {
    _pending = pending;
  }

  public void setLink(Link link) {
    _link = link;
  }

  public Link getLink() {
    return _link;
  }

  /**
   * Recalculates the width during layout.
   *
   * @return - the new width.
   */
  public int recalculateWidth() {
    // Default keeps the width already allocated; subclasses whose width can change during layout
    // override this.
    return allocation_inline_progression_dimension;
  }

  /**
   * Returns how much width was added; 0 here because this node has no letters to widen.
   */
  public int expandFirstCharBy(int increase) {
    return 0;
  }

  public int increaseWidthOfEachCharExceptFirst(int increase) {
    return 0;
  }

  public long getHyperlinkNumber() {
    return _containing_hyperlink_number;
  }

  public String getHyperlinkInternalDestination() {
    return _hyperlink_internal_destination;
  }

  public void setHyperlinkNumber(long val) {
    _containing_hyperlink_number = val;
  }

  public void setHyperlinkInternalDestination(String dest) {
    _hyperlink_internal_destination = dest;
  }

  public boolean getHyperlinkAlreadyWritten() {
    return _hyperlink_has_been_written;
  }

  public void setHyperlinkWritten(boolean value) {
    _hyperlink_has_been_written = value;
  }

  /**
   * Returns whether this object is inside a link.
   */
  public boolean getInsideABasicLink() {
    return (_containing_hyperlink_number != 0);
  }

  /**
   * Adds the associated float to the containing NRA; the default does nothing.
   *
   * @param stack   - the area containment stack
   * @return - whether it was able to.
   */
  public boolean addAssociatedFloatToContainingNRA(AreaStack stack) {
    return false;
  }

  /**
   * Called when this node has been moved; the default does nothing.
   */
  public void OnRepositioned(int old_allocation_offset_start_edge,
                             int old_allocation_offset_before_edge) {
  }

  public int getContentWidthEstimate() {
    return 0;
  }

  public boolean getRequiresBidi() {
    return false;
  }

  /**
   * When moved onto a line from a parent that is not a line, copies the
   * inherited objects of the ancestors up to the enclosing block.
   */
  public ObjectWithAttributes setParent(ObjectWithAttributes new_parent) {
    // Only a move onto an FOLine from a non-null parent that is not itself a line triggers the
    // copy. The walk starts at the current parent and stops before the first BlockLevelNode or at
    // the root, nearest ancestor first. For Block > Inline A > Inline B > this, parents is [B, A].
    // The copy must run before super.setParent, because the old ancestor chain is lost once the
    // parent changes.
    if ((new_parent instanceof FOLine)) {
      ObjectWithAttributes current_parent = getParent();
      if (current_parent != null) {
        if (!(current_parent instanceof FOLine)) {
          GenericList parents = new GenericList();
          ObjectWithAttributes parent = getParent();
          while (parent != null) {
            if ((parent instanceof BlockLevelNode)) {
              break;
            }
            parents.push_back(parent);
            parent = parent.getParent();
          }
          copyInheritedObjectsFrom(parents);
        }
      }
    }
    return super.setParent(new_parent);
  }

  /**
   * An empty node is still rendered when it carries an ID property.
   */
  public boolean getRenderEvenIfEmpty() {
    if (this.getHasProperty(Ids.ID)) {
      return true;
    }
    return false;
  }
}
