package ibex4.layout;

import ibex4.constants.Ids;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.formattingobjects.FOFlow;
import ibex4.interfaces.AReferenceArea;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.SpanReferenceArea;
import ibex4.renderer.RenderingContext;
import ibex4.utils.SpaceSpecifier;

/**
 * An instance of this object represents the concept of space resolution on a block by block
 * basis.  It keeps track of the space seen so far for the purpose of space resolution.
 * <p>
 * This class is not intended for bounding box concerns such as position calculation or dimension
 * calculation.  It is for the purposes of bounding of space preceding and following a block based
 * on the space-before and space-after precedence, conditionality and forcing.
 */
public
class Spacing implements Cloneable {
  /**
   * Constructs a blank spacing state object.
   * @param parent_is_ref_area true if the parent of the current block is a reference area
   */
  public Spacing(boolean parent_is_ref_area) {
    this._parent_of_current_blk_is_reference_area = parent_is_ref_area;
    this._current_blk_is_first_child_of_its_parent = true;
  }

  /**
   * Clones the internal state.
   */
  @Override
  public Object clone() {
    Spacing clone = null;
    try {
      clone = (Spacing) super.clone();
    } catch (CloneNotSupportedException cnse) {
      throw new RuntimeException(cnse);
    }
    return clone;
  }

  /**
   * The main entrance method for allocating the correct resolve space value.
   *
   * @param prev The previous block in the children chain, or null
   * @param current_block The current block
   * @param current_is_first_child true if the current block is the first child
   */
  public void update(BlockOrInlineLevelNode prev, BlockOrInlineLevelNode current_block, boolean current_is_first_child) {
    _current_blk_is_first_child_of_its_parent = current_is_first_child;
    this.updateSpaceBeforeCurrentBlock(prev, current_block);
    this.updateSpaceAfterCurrentBlock(current_block);
  }

  /**
   * Resolves the space before the current block based on the specified space, whether it is
   * discarded at the top of a reference area, and precedence.
   *
   * @param prev The prior block
   * @param current The block that we are going to do the remaining processing on
   */
  public void updateSpaceBeforeCurrentBlock(BlockOrInlineLevelNode prev, BlockOrInlineLevelNode current) {
    SpaceSpecifier specifier = new SpaceSpecifier();
    specifier.populateFromSpaceBefore(current);
    if (prev == null) {
      if ((_current_blk_is_first_child_of_its_parent) && ((_parent_of_current_blk_is_reference_area) || (this._in_suppressed_chain))) {
        if (current != null) {
          ObjectWithAttributes parent_of_current = current.getParent();
          if (parent_of_current != null) {
            if (parent_of_current instanceof FOFlow) parent_of_current = parent_of_current.getParent();
            if (parent_of_current instanceof AReferenceArea) {
              if (specifier.getDiscardAtTopOfReferenceArea()) {
                _resolve_space = 0;
                _next_child_will_be_in_suppressed_chain = true;
                return;
              }
              else {
                _next_child_will_be_in_suppressed_chain = false;
                _in_suppressed_chain = false;
              }
            } else {
              if (this._in_suppressed_chain) {
                if (specifier.getDiscardAtTopOfReferenceArea()) {
                  _resolve_space = 0;
                  return;
                }
                _next_child_will_be_in_suppressed_chain = false;
                _in_suppressed_chain = false;
              }
            }
          }
        }
      }
      _resolve_space = specifier.getRange().getOptimum() - spaceBeforeParent;
      if (_resolve_space < 0) _resolve_space = 0;
    } else {
      this.resolve(specifier);
    }
  }

  /**
   * updates the amount of space after this block.
   * @param current_block the current block that we are about to work on.
   */
  public void updateSpaceAfterCurrentBlock(BlockOrInlineLevelNode current_block) {
    SpaceSpecifier specifier = new SpaceSpecifier();
    specifier.populateFromSpaceAfter(current_block);
    this.requestedSpaceAfterRetain = !specifier.getDiscardAtTopOfReferenceArea();
    this.requestedSpaceAfter = specifier.getRange().getOptimum();
    this.requestedSpaceAfterPrecedence = specifier.getPrecedenceValue();
    this.requestedSpaceAfterForced = specifier.getIsForced();
  }

  /**
   * Resolves the given space-before against the space requested after the previous block.
   */
  private void resolve(SpaceSpecifier spaceBefore) {
    if (this.requestedSpaceAfterForced && spaceBefore.getIsForced()) {
      _resolve_space = this.requestedSpaceAfter + spaceBefore.getRange().getOptimum();
    } else if (this.requestedSpaceAfterForced) {
      _resolve_space = this.requestedSpaceAfter;
    } else if (spaceBefore.getIsForced()) {
      _resolve_space = spaceBefore.getRange().getOptimum();
    } else if (this.requestedSpaceAfterPrecedence > spaceBefore.getPrecedenceValue()) {
      _resolve_space = this.requestedSpaceAfter;
    } else if (this.requestedSpaceAfterPrecedence < spaceBefore.getPrecedenceValue()) {
      _resolve_space = spaceBefore.getRange().getOptimum();
    } else {
      int spaceBeforeMPS = spaceBefore.getRange().getOptimum();
      _resolve_space = Math.max(this.requestedSpaceAfter, spaceBeforeMPS);
    }
  }

  /**
   * spawn a new child
   */
  public Spacing spawnChild(BlockOrInlineLevelNode block) {
    Spacing spacing_child = new Spacing(block instanceof AReferenceArea);
    spacing_child._current_blk_is_first_child_of_its_parent = true;
    // if we are in a suppressed chain, remember it. However, only do so
    // for first children in a parent.
    if (_current_blk_is_first_child_of_its_parent) {
      spacing_child._in_suppressed_chain = _next_child_will_be_in_suppressed_chain;
      // see if we are going to be in one for the next iteration.
      spacing_child._next_child_will_be_in_suppressed_chain = this._next_child_will_be_in_suppressed_chain;
    }
    _next_child_will_be_in_suppressed_chain = false;  // must reset to be false for the next one
    //
    // if the block is fenced at the top, ignore the spacing for the parent
    //
    if ((block != null) && (block.getIsFencedAtTop())) {
      spacing_child.spaceBeforeParent = 0;
    } else {
      spacing_child.spaceBeforeParent = _resolve_space;  // give the child the space before "my" first child if the fence condition does not exist
    }
    return spacing_child;
  }

  /**
   * Merges the space requested after the last child into the space requested after this block.
   * Forced spaces on both sides are added; a forced space wins over an unforced one; otherwise
   * the higher precedence wins, and on equal precedence the larger space is kept.
   */
  public void mergeSpaceAfterFromLastChild(Spacing spacing_child) {
    if ((this.requestedSpaceAfterForced) && (spacing_child.requestedSpaceAfterForced)) { // both forced: space is the total
      this.requestedSpaceAfter += spacing_child.requestedSpaceAfter;
    } else if (!this.requestedSpaceAfterForced) {
      if (spacing_child.requestedSpaceAfterForced) {
        this.requestedSpaceAfter = spacing_child.requestedSpaceAfter;
        this.requestedSpaceAfterForced = true;
      } else {
        if (this.requestedSpaceAfterPrecedence > spacing_child.requestedSpaceAfterPrecedence) {
          // do nothing
        } else if (this.requestedSpaceAfterPrecedence < spacing_child.requestedSpaceAfterPrecedence) {
          this.requestedSpaceAfter = spacing_child.requestedSpaceAfter;
          this.requestedSpaceAfterPrecedence = spacing_child.requestedSpaceAfterPrecedence;
        } else {
          this.requestedSpaceAfter = Math.max(this.requestedSpaceAfter, spacing_child.requestedSpaceAfter);
        }
      }
    }
  }

  /**
   * Absorbs the space after of the last child, either onto the block if it is fenced at the
   * bottom, or into this block's own space after.
   */
  public void absorbSpaceAfterFromLastChild(RenderingContext rc, Spacing spacing_child, BlockLevelNode block) {
    block.space_after = 0; // this is your last child
    if (spacing_child.requestedSpaceAfter > 0) {
      if ((block != null) && (block.getIsFencedAtBottom())) {
        boolean apply = true;
        if (block instanceof AReferenceArea) {
          if (!spacing_child.requestedSpaceAfterRetain) {
            apply = false;
          }
        }
        if (apply) {
          block.setSpaceAfterOnLastChild(rc, spacing_child.requestedSpaceAfter);
        }
        spacing_child.requestedSpaceAfter = 0;
      } else {
        this.mergeSpaceAfterFromLastChild(spacing_child);
      }
    }
  }

  /**
   * Absorbs the larger of two last children's space after, either onto its block if that is
   * fenced at the bottom, or into this block's own space after.
   */
  public void absorbSpaceAfterFromLastChild(RenderingContext rc, Spacing child_spacing_of_last_element_in_dual, Spacing child_spacing_one_before_last_in_dual, BlockLevelNode last_block, BlockLevelNode one_before_last) {
    if ((child_spacing_of_last_element_in_dual.requestedSpaceAfter <= 0) && (child_spacing_one_before_last_in_dual.requestedSpaceAfter <= 0)) {
      return;
    }
    Spacing maxspace = null;
    BlockLevelNode maxblock = null;
    if (child_spacing_of_last_element_in_dual.requestedSpaceAfter > child_spacing_one_before_last_in_dual.requestedSpaceAfter) {
      maxspace = child_spacing_of_last_element_in_dual;
      maxblock = last_block;
    } else {
      maxspace = child_spacing_one_before_last_in_dual;
      maxblock = one_before_last;
    }
    if ((maxblock != null) && (maxblock.getIsFencedAtBottom())) {
      maxblock.setSpaceAfterOnLastChild(rc, maxspace.requestedSpaceAfter);
      maxspace.requestedSpaceAfter = 0;
    } else {
      this.mergeSpaceAfterFromLastChild(maxspace);
    }
  }

  /**
   * Returns true if both blocks are present and their span property values differ.
   */
  private boolean spanValuesAreDifferent(BlockOrInlineLevelNode prevBlock, BlockOrInlineLevelNode block) {
    boolean diffrnt = false;
    if ((prevBlock != null) && (block != null)) {
      String span1 = prevBlock.get(Ids.SPAN).getString(prevBlock);
      String span2 = block.get(Ids.SPAN).getString(block);
      if (!span1.equals(span2)) {
        diffrnt = true;
      }
    }
    return diffrnt;
  }

  /**
   * Returns true if both span reference areas are present and differ in spanning all columns.
   */
  private boolean spanValuesAreDifferent(SpanReferenceArea prevBlock, SpanReferenceArea block) {
    boolean diffrnt = false;
    if ((prevBlock != null) && (block != null)) {
      diffrnt = (prevBlock.getIsAllColumns() != block.getIsAllColumns());
    }
    return diffrnt;
  }

  public int getResolvedSpace() {
    return _resolve_space;
  }



  private boolean _parent_of_current_blk_is_reference_area;
  private boolean _current_blk_is_first_child_of_its_parent;
  private int _resolve_space;

  // the space that the element requested to be after it
  public int requestedSpaceAfter;
  public int requestedSpaceAfterPrecedence;
  public boolean requestedSpaceAfterForced;
  public boolean requestedSpaceAfterRetain;

  // the space resolved before the parent; zero when the child is fenced at the top
  public int spaceBeforeParent;

  // whether the next child will start in a chain where space before is discarded at the top
  // of a reference area
  public boolean _next_child_will_be_in_suppressed_chain;

  // whether this block is currently in a chain where space before is discarded at the top
  // of a reference area
  public boolean _in_suppressed_chain;
}
