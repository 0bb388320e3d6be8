/*
 * Positions block-level children inside their reference area, adjusts them for floats, and hands
 * whole regions and footnote regions to PositionAndSplitHelper. positionChildBlock is the entry
 * point. positionChildBlockImpl first writes the block's size, offset and rotation fields from its
 * indents, borders, padding and the stack's reference area; absolutely positioned block containers
 * are placed by their own code instead. Only then are the page number recorded, footnotes and
 * marginalia copied to the stack's region and, for non-floats, clear and side-float intrusion
 * applied, since these read the offsets just written. All of this state lives in the block's
 * public dimension and offset fields, changed in place.
 */
package ibex4.layout;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOBlockContainer;
import ibex4.formattingobjects.FOFloatBase;
import ibex4.formattingobjects.FOFloat_Side;
import ibex4.formattingobjects.FOTable;
import ibex4.interfaces.ABlockWhichNeedsToKnowThePageItIsOn;
import ibex4.interfaces.AReferenceArea;
import ibex4.interfaces.IContainFootnotesOrMarginalia;
import ibex4.logical.LogicalPage;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.object;

import java.util.Iterator;

/**
 * Holds no fields; each static helper acts on the block passed to it, and the two instance methods
 * only build the helper that lays out a region.
 */
public class LayoutManager
{
  ////////////////////////////////////////////////////////////////////////////////
  //  START Main functions, to layout blocks into block level children or columns
  ////////////////////////////////////////////////////////////////////////////////

  /**
   * Positions a block level child within its reference area, then lets it
   * record its page and footnotes, and adjusts it for clearing and side floats.
   */
  public static void positionChildBlock (RenderingContext rc,
                                         AreaStack stack,
                                         BlockLevelNode block,
                                         int cumulativeBlockProgressionDimension)
  {
    // Absolutely positioned blocks skip the normal sizing; among them only an FOBlockContainer is
    // placed, by its own user-position code, and any other absolutely positioned block gets no
    // placement here.
    if (!block.getIsAbsolutelyPositioned ())
    {
      // Make room for the size of this block.
      positionChildBlockImpl (rc, stack, block, cumulativeBlockProgressionDimension );

      if (block instanceof FOBlockContainer)
      {
        FOBlockContainer bc = (FOBlockContainer)block;
        // Runs after positionChildBlockImpl, so the container's own placement starts from the
        // sizes just computed.
        bc.placeBlockNotPositionedByUserButRotated (rc, stack);
      }
    }
    else  // Absolutely positioned
    {
      if (block instanceof FOBlockContainer)
      {
        FOBlockContainer bc = (FOBlockContainer)block;
        bc.placeBlockPositionedByUser (rc, stack);
      }
    }

    // Page recording comes after positioning because setPageBlockIsOn compares the block's
    // vertical offset with the region's height.
    if (block instanceof ABlockWhichNeedsToKnowThePageItIsOn)
    {
      setPageBlockIsOn (rc, block);
    }

    if (block instanceof IContainFootnotesOrMarginalia)
    {
      IContainFootnotesOrMarginalia icon = (IContainFootnotesOrMarginalia)block;
      // Footnotes and marginalia go to the region at the top of the stack, once the block has been
      // positioned.
      icon.copyFootnotesToFootnoteRegion (rc, stack.getRegion());
      icon.copyMarginaliaToMarginaliaRegion (rc, stack.getRegion());
    }

    // Floats themselves are neither cleared nor narrowed; other blocks are first moved down for
    // clear and then narrowed or moved for side floats, so the intrusion test sees the cleared
    // position.
    if (!(block instanceof FOFloatBase))
    {
      // Move the block down past floats it has to clear.
      moveDownPastFloatsForClear (rc, stack, block);

      // Change the width for side floats to fill the remaining space
      changeWidthForFloats (rc, stack, block);
    }
  }

  private static void moveDownPastFloatsForClear (RenderingContext rc,
                                                  AreaStack stack,
                                                  ObjectWithAttributes block)
  {
    String clear = block.get (Ids.CLEAR).getSpecifiedWithUnits();
    // A clear value of auto leaves the block in place; any other value is passed as it stands to
    // the FloatHelper together with the stack's reference area.
    if ("auto".equals (clear))
    {
      // the area is not affected by floats.
      return;
    }

    FloatHelper fh = rc.getFloatHelper ();

    ObjectWithAttributes containing_ref = stack.getReferenceArea ();
    fh.adjustForClear (rc, stack, containing_ref, clear, block);
  }

  /**
   * Returns the largest intrusion of any left side float that overlaps the block vertically, taken
   * from the floats of the block's own containing reference area; right floats are ignored, and
   * the result is 0 with no reference area, no floats or no overlap. For example, overlapping left
   * floats intruding 12 and 30 give 30.
   */
  public static int getMaxStartIntrusion (RenderingContext rc,
                                          AreaStack stack,
                                          ObjectWithAttributes block)
  {
    int max_start = 0;

    ObjectWithAttributes containing_ref = block.getContainingReferenceArea ();
    if (containing_ref != null)
    {
      GenericList floats = containing_ref.getFloatsDescendantFromThisRefArea ();
      if (!GenericList.empty (floats))
      {
        Iterator flitr = floats.iterator();
        while (flitr.hasNext())
        {
          ObjectWithAttributes fl = (ObjectWithAttributes)flitr.next();
          if (fl instanceof FOFloat_Side)
          {
            FOFloat_Side side_float = (FOFloat_Side)fl;

            boolean placing_left = side_float.getIsEffectivelyLeft (rc);
            if (placing_left) // left float
            {
              if (side_float.getOverlapsVertically (stack, block))
              {
                int intrusion = FloatHelper.intrusion (rc, stack, side_float, block);
                if (intrusion > max_start)
                {
                  max_start = intrusion;
                }
              }
            }
          }
        }
      }
    }
    return max_start;
  }

  /** Change the width for side floats to fill the remaining space.
   * Lines handle the intrusion themselves; blocks displaced as a whole either
   * get narrower to fit beside the floats or are moved down past them.
   */
  private static void changeWidthForFloats (RenderingContext rc,
                                            AreaStack stack,
                                            ObjectWithAttributes block)
  {
    // Floats are looked up on the stack's reference area; with no area or no floats the block
    // keeps the width from positionChildBlockImpl.
    ObjectWithAttributes containing_ref = stack.getReferenceArea ();
    if (containing_ref == null)
    {
      return;
    }

    GenericList floats = containing_ref.getFloatsDescendantFromThisRefArea ();
    if (GenericList.empty (floats))
    {
      return;
    }

    int max_start_offset_from_ref_area = 0;
    int max_end_offset_from_ref_area = 0;

    FOFloat_Side controlling_left_float = null;
    FOFloat_Side controlling_right_float = null;

    // One pass finds, for each side, the largest intrusion among vertically overlapping side
    // floats and remembers which float gave it; a tie keeps the earlier float because the test is
    // strictly greater.
    Iterator flitr = floats.iterator();
    while (flitr.hasNext())
    {
      ObjectWithAttributes fl = (ObjectWithAttributes)flitr.next();
      if (fl instanceof FOFloat_Side)
      {
        FOFloat_Side side_float = (FOFloat_Side)fl;

        boolean placing_left = side_float.getIsEffectivelyLeft (rc);
        if (placing_left) // left float
        {
          if (side_float.getOverlapsVertically (stack, block))
          {
            int intrusion = FloatHelper.intrusion (rc, stack, side_float, block);
            if (intrusion > max_start_offset_from_ref_area)
            {
              max_start_offset_from_ref_area = intrusion;
              controlling_left_float = side_float;
            }
          }
        }
        else // right float
        {
          if (side_float.getOverlapsVertically (stack, block))
          {
            int intrusion = FloatHelper.intrusion (rc, stack, side_float, block);
            if (intrusion > max_end_offset_from_ref_area)
            {
              max_end_offset_from_ref_area = intrusion;
              controlling_right_float = side_float;
            }
          }
        }
      }
    }

    // Nothing intrudes on either side, so intrusion-displace is never read.
    if (max_start_offset_from_ref_area == 0 && max_end_offset_from_ref_area == 0)
    {
      return;
    }

    // Retrieve the intrusion displacement parameter.
    String intrusion_displace = block.get (Ids.INTRUSION_DISPLACE).getSpecifiedWithUnits();

    // auto resolves to block for reference areas and to line for everything else; after that, a
    // table whose value is line is handled as block, so it is narrowed or moved as a whole.
    if ("auto".equals (intrusion_displace))
    {
      if (block instanceof AReferenceArea)
      {
        intrusion_displace = "block";
      }
      else
      {
        intrusion_displace = "line";
      }
    }

    if ("none".equals (intrusion_displace))
    {
      return;
    }

    if ("line".equals (intrusion_displace) && block instanceof FOTable)
    {
      intrusion_displace = "block";
    }

    // For line and indent, and for any value not named here, the block's geometry is left
    // unchanged.
    if ("line".equals (intrusion_displace))
    {
      // The lines will shrink themselves when they are laid out.
      return;
    }

    if ("indent".equals (intrusion_displace))
    {
      return;
    }

    if ("block".equals (intrusion_displace))
    {
      // Indent caches are invalidated before the block's start edge and widths change below.
      block.invalidateIndentCaches ();

      if (max_start_offset_from_ref_area > 0)
      {
        // If the width is insufficient to contain the block, move the block
        // vertically; otherwise shift and narrow it.
        if (getBlockFitsWithSideFloat (stack, containing_ref, block, max_start_offset_from_ref_area))
        {
          block.allocation_offset_start_edge += max_start_offset_from_ref_area;
          block.allocation_inline_progression_dimension -= max_start_offset_from_ref_area;
          block.content_inline_progression_dimension -= max_start_offset_from_ref_area;
          block.start_encroachment = max_start_offset_from_ref_area;
        }
        else  // Move BLOCK relative to the float that overlaps.
        {
          if (controlling_left_float != null)
          {
            // Otherwise the block is pushed below the controlling left float, whose bottom is its
            // vertical offset plus its block-progression dimension; the gap plus one goes into
            // space_before and the before-edge offset, so a float at 100 with height 50 and a
            // block at 120 give 150 - 120 + 1 = 31.
            int bottom_of_float = controlling_left_float.getCumulativeOffsetFromReferenceAreaV (stack)
                                  + controlling_left_float.allocation_block_progression_dimension;

            int move_down_amount = bottom_of_float
                                   - block.getCumulativeOffsetFromReferenceAreaV (stack) + 1;

            block.space_before += move_down_amount;
            block.allocation_offset_before_edge += move_down_amount;
          }
        }
      }

      if (max_end_offset_from_ref_area > 0)
      {
        // For a right float, a block that fits keeps its start edge and only its widths shrink,
        // with end_encroachment set; a block that does not fit moves down by the float's bottom
        // minus the block's top, with no added unit as on the left side.
        if (!getBlockFitsWithSideFloat (stack, containing_ref, block, max_end_offset_from_ref_area))
        {
          if (controlling_right_float != null)
          {
            int bottom_of_float = controlling_right_float.getCumulativeOffsetFromReferenceAreaV (stack)
                                  + controlling_right_float.allocation_block_progression_dimension;

            int move_down_amount = bottom_of_float
                                   - block.getCumulativeOffsetFromReferenceAreaV (stack);

            block.space_before += move_down_amount;
            block.allocation_offset_before_edge += move_down_amount;
          }
        }
        else
        {
          block.allocation_inline_progression_dimension -= max_end_offset_from_ref_area;
          block.content_inline_progression_dimension -= max_end_offset_from_ref_area;
          block.end_encroachment = max_end_offset_from_ref_area;
        }
      }
    }
  }

  /**
   * Returns true if the block's minimum width, placed at its offset from the
   * reference area, still fits beside the float intrusion.
   * For an FOBlock the minimum width comes from its inline-progression-dimension
   * (optimum, then minimum); otherwise its allocation width is used.
   */
  private static boolean getBlockFitsWithSideFloat (AreaStack stack,
                                                    ObjectWithAttributes containing_ref,
                                                    ObjectWithAttributes block,
                                                    int float_intrusion_from_ref_area)
  {
    // Minimum width starts at 0, so an FOBlock whose inline-progression-dimension is absent, or
    // auto in both components checked, is judged only by its offset plus the intrusion.
    int min_block_width = 0;
    if (block instanceof FOBlock)
    {
      if (block.getHasProperty (Ids.INLINE_PROGRESSION_DIMENSION))
      {
        Property prop = block.get (Ids.INLINE_PROGRESSION_DIMENSION);
        Property optimum = prop.get (283);
        Property min = prop.get (281);
        if (!optimum.getIsAuto (block))
        {
          min_block_width = optimum.getMps (block);
        }
        else if (!min.getIsAuto (block))
        {
          min_block_width = min.getMps (block);
        }
      }
      if (min_block_width == 0)
      {
        min_block_width = 0;
      }
    }
    else
    {
      // Blocks other than FOBlock use their current allocation width, already set by
      // positionChildBlockImpl.
      min_block_width = block.allocation_inline_progression_dimension;
    }

    int block_offset_from_ref_area = block.getCumulativeOffsetFromReferenceAreaH (stack);
    // The test is strict: offset plus width plus intrusion must stay below the reference area's
    // content width. With offset 10, width 200 and intrusion 40 in a 300-wide area, 250 < 300
    // fits, while a total of exactly 300 does not.
    if (block_offset_from_ref_area + min_block_width + float_intrusion_from_ref_area
        < containing_ref.content_inline_progression_dimension)
    {
      return true;
    }
    return false;
  }

  /**
   * Sets the marker page number from the current logical page unless an unrotated block's top lies
   * below its containing region's block-progression dimension. With no logical page nothing is
   * set; rotated blocks and blocks without a containing region skip the bottom test and are given
   * the page.
   */
  private static void setPageBlockIsOn (RenderingContext rc,
                                        ObjectWithAttributes block)
  {
    if (block instanceof ABlockWhichNeedsToKnowThePageItIsOn)
    {
      // See if the block has fitted on the page -- or if it has been pushed down beyond
      // the bottom of the region.
      LogicalPage page = rc.getLogicalPage ();
      if (page != null)
      {
        boolean off_bottom_of_region = false;
        if (block.getCumulativeRotationDegreesFromRegion() == 0)
        {
          // Offset from region. No accounting for rotation yet.
          FORegion containing_region = block.getContainingRegion ();
          if (containing_region != null)
          {
            int offset_to_end_of_region = containing_region.allocation_block_progression_dimension;
            // The block's offset is measured from the region and compared with the region's
            // height: a top at 900 in an 880-high region is off the bottom, while a top exactly at
            // 880 still counts as on the page.
            int offset_to_top_of_block = block.getCumulativeOffsetFromRegionV (null);
            if (offset_to_top_of_block > offset_to_end_of_region)
            {
              off_bottom_of_region = true;
            }
          }
        }
        if (!off_bottom_of_region)
        {
          // The marker may be on this text. set its page number.
          ABlockWhichNeedsToKnowThePageItIsOn itf = (ABlockWhichNeedsToKnowThePageItIsOn)block;
          itf.setLogicalPageOnWhichMarkerOccurs (page.getPageNumberLogical());
        }
      }
    }
  }


  /**
   * Lays out the blocks into the region, returning what doesn't fit in
   * overflowBlocks.
   */
  public void layout_region (RenderingContext rc,
                             AreaStack stack,
                             GenericList blocks,
                             GenericList overflowBlocks,
                             GenericList pendingFootnotesGoHere, // footnotes which are to be placed on the region
                             boolean data_is_complete)
  {
    stack.getRegion ();

    // Each call builds a fresh Spacing and PositionAndSplitHelper, so neither object carries state
    // between regions; the helper leaves blocks that do not fit in overflowBlocks.
    Spacing spacing = new Spacing (true);

    PositionAndSplitHelper posh = new PositionAndSplitHelper ();
    posh.layout_region (stack, overflowBlocks, rc, blocks, spacing, pendingFootnotesGoHere, data_is_complete);
  }

  public void layout_footnote_region (RenderingContext rc,
                                      AreaStack stack,
                                      GenericList blocks,
                                      GenericList overflowBlocks,
                                      GenericList pendingFootnotesGoHere, // footnotes which are to be placed on the region
                                      boolean data_is_complete)
  {
    stack.getRegion ();

    // Same set-up as layout_region, but the helper's footnote routine does the work.
    Spacing spacing = new Spacing (true);

    PositionAndSplitHelper posh = new PositionAndSplitHelper ();
    posh.layout_footnotes (stack, overflowBlocks, rc, blocks, spacing, pendingFootnotesGoHere, data_is_complete);
  }

  ////////////////////////////////////////////////////////////////////////////////
  //  END main proc, to layout blocks into block level children or columns
  ////////////////////////////////////////////////////////////////////////////////

  /**
   * Sets the block's dimensions, offsets and rotation origin from its indents,
   * borders, padding and the controlling reference area.
   */
  private static void positionChildBlockImpl (RenderingContext rc,
                                              AreaStack stack,
                                              BlockLevelNode block,
                                              int cumulative_block_progression_dimension)
  {
    // Runs first because indents, borders and padding are read right after it.
    block.preprocessingBeforeCalculatingIndents (rc);

    // A single component of inline-progression-dimension, fetched by number, decides the requested
    // width.
    Property inline_pd_property = block.get (Ids.INLINE_PROGRESSION_DIMENSION).get (283);

    ObjectWithAttributes prnt = block.getParent ();

    ObjectWithAttributes controlling_reference_area = stack.getReferenceArea ();

    boolean requested_ipd_is_auto = inline_pd_property.getIsAuto (block);
    int requested_ipd = 0;
    boolean height_specified_by_user = false;
    // A non-auto value becomes the content width once getMaxWidthFitsWithinParentWidth has limited
    // it; otherwise a width computed from columns is used if the block can compute one. Either way
    // height_specified_by_user is set, which makes the code below use the requested width instead
    // of filling the reference area.
    if (!requested_ipd_is_auto)
    {
      requested_ipd = inline_pd_property.getMps (block);
      height_specified_by_user = true;

      block.getBorderAndPaddingInline ();
      requested_ipd = block.getMaxWidthFitsWithinParentWidth (block.getIsAbsolutelyPositioned (), requested_ipd);
    }
    else if (block.getCanCalculateOwnWidthFromColumns ())
    {
      requested_ipd = block.getOwnWidthFromColumns ();
      height_specified_by_user = true;
    }

    // Indents are measured from the reference area, so a parent that is itself a reference area
    // contributes 0; otherwise the parent's start indent, or its end indent for right-to-left
    // blocks, is subtracted later to make the block's offset relative to its parent.
    int parent_start_indent = 0;
    if (prnt != null)
    {
      if (!(prnt instanceof AReferenceArea))
      {
        parent_start_indent = prnt.getIndentStart (false);
        if (block.traits_rtl)
        {
          parent_start_indent = prnt.getIndentEnd (false);
        }
      }
    }

    int block_start_indent = block.getIndentStart (false);
    int block_end_indent = block.getIndentEnd (false);
    block.getIndentBefore ();
    block.getIndentAfter ();

    int start_border_and_padding = block.getBorderAndPaddingStart ();
    int end_border_and_padding = block.getBorderAndPaddingEnd ();
    int before_border_and_padding = block.getBorderAndPaddingBefore ();
    int after_border_and_padding = block.getBorderAndPaddingAfter ();

    // For right-to-left blocks the start and end indents, and the start and end
    // border-plus-padding, are swapped, so the arithmetic below works from one edge.
    if (block.traits_rtl)
    {
      int tmp = block_start_indent;
      block_start_indent = block_end_indent;
      block_end_indent = tmp;
      tmp = start_border_and_padding;
      start_border_and_padding = end_border_and_padding;
      end_border_and_padding = tmp;
    }

    // Reference areas get their specified block-progression dimension here, before the content
    // block-progression dimension is read to build the allocation height.
    if (block instanceof AReferenceArea)
    {
      block.setBlockProgressionDimensionIfSpecified (false /* treat_RA_as_leaf */ );
    }

    // ==================================================
    // Position left-to-right, top-to-bottom
    // ==================================================

    block.allocation_offset_before_edge = cumulative_block_progression_dimension + block.space_before;

    // Rotation is tested for 0, 90, 180 and 270 only; any other value leaves the dimensions as
    // they were, and only the start edge below is set.
    int degrees = block.getRotationDegreesChecked ();
    if (0 == degrees || 180 == degrees)
    {
      if (!height_specified_by_user)
      {
        // An auto width fills the reference area less both indents: 500 - 20 - 30 = 450 of
        // content, and with 5 + 5 of border and padding an allocation of 460.
        block.content_inline_progression_dimension = controlling_reference_area.content_inline_progression_dimension
            - block_start_indent - block_end_indent;
      }
      else
      {
        block.content_inline_progression_dimension = requested_ipd;
      }

      block.allocation_inline_progression_dimension = block.content_inline_progression_dimension + start_border_and_padding + end_border_and_padding;

      block.allocation_block_progression_dimension = block.content_block_progression_dimension
              + before_border_and_padding + after_border_and_padding;

      // The start edge is relative to the parent. With start indent 30, parent indent 10 and
      // border-plus-padding 5, the content offset is 20 and the allocation offset 15, after which
      // the content offset becomes 20 - 15 = 5, its distance inside the allocation.
      block.content_offset_start_edge = block_start_indent - parent_start_indent;
      block.allocation_offset_start_edge = block.content_offset_start_edge - start_border_and_padding;
      block.content_offset_start_edge -= block.allocation_offset_start_edge;

      block.allocation_offset_before_edge = cumulative_block_progression_dimension + block.space_before;
      block.content_offset_before_edge = before_border_and_padding;

      // At 180 degrees the content origin moves to the far corner of the content box: start offset
      // plus width, and before offset plus height.
      if (180 == degrees)
      {
        block.content_origin_offset_x = block.content_offset_start_edge + block.content_inline_progression_dimension;
        block.content_origin_offset_y = block.content_offset_before_edge + block.content_block_progression_dimension;
        block.content_rotation_ccw_degrees = 180;
      }
    }
    else if (90 == degrees || 270 == degrees)
    {
      // Rotated content: the allocation width fills the reference area.

      if (!height_specified_by_user)
      {
        // With no requested width the allocation spans the reference area, and the content height
        // takes the area's width less both indents, because the content is turned on its side.
        block.allocation_inline_progression_dimension = controlling_reference_area.content_inline_progression_dimension;
        block.content_block_progression_dimension = controlling_reference_area.content_inline_progression_dimension
                - block_start_indent - block_end_indent;

        block.getParent ();

        // The content width then comes from the available height. The walk takes the parents in
        // reverse of the order getParentsToRegion gives, skips the block itself, and stops at the
        // first reference area whose content block-progression dimension is not zero.
        GenericList all_parents_to_region = block.getParentsToRegion ().reversed ();
        ObjectWithAttributes controlling_area = null;

        // Iterate through each reference area until one is found with a
        // known content block progression dimension.
        Iterator areaitr = all_parents_to_region.iterator();
        while (areaitr.hasNext())
        {
          ObjectWithAttributes area = (ObjectWithAttributes)areaitr.next();
          if (!object.ReferenceEquals (area, block))
          {
            if (area instanceof AReferenceArea)
            {
              if (area.content_block_progression_dimension != 0)
              {
                controlling_area = area;
                break;
              }
            }
          }
        }
        // Did not find one? Fall back to the region.
        if (controlling_area == null)
        {
          controlling_area = block.getContainingRegion ();
        }

        // The allocation height is what remains below the block's before edge, e.g. 800 - 120 =
        // 680, and the rotated content width takes the same value.
        block.allocation_block_progression_dimension = controlling_area.content_block_progression_dimension
                - block.allocation_offset_before_edge;
        block.content_inline_progression_dimension = block.allocation_block_progression_dimension;  // rotated.
      }
      else
      {
        // A requested width becomes the content width, which plus start and end border and padding
        // gives the allocation height; the allocation width spans the reference area less the
        // indents, and the content height is that width less before and after border and padding.
        block.content_inline_progression_dimension = requested_ipd;

        block.allocation_block_progression_dimension = block.content_inline_progression_dimension
                + start_border_and_padding + end_border_and_padding;

        block.allocation_inline_progression_dimension = controlling_reference_area.content_inline_progression_dimension
                - block_start_indent - block_end_indent
                + start_border_and_padding + end_border_and_padding;

        block.content_block_progression_dimension = block.allocation_inline_progression_dimension
                - before_border_and_padding - after_border_and_padding;
      }

      // Locks the block-progression dimension once either rotated branch has derived it.
      block.setBPDLocked (true);
    }

    // Applies to every rotation and gives the same start edge as the unrotated branch: the indent
    // relative to the parent, less start border and padding.
    int effective_indent = block_start_indent - parent_start_indent;

    block.allocation_offset_start_edge = effective_indent - start_border_and_padding;

    // At 90 degrees the origin sits at the start indent measured from the allocation edge, lowered
    // by the before offset, the before border and padding and the content width; at 270 it is
    // shifted right by the content height and lifted above the before edge instead.
    if (90 == degrees)
    {
      block.content_origin_offset_x = block_start_indent - block.allocation_offset_start_edge;
      block.content_origin_offset_y = block.content_offset_before_edge + before_border_and_padding + block.content_inline_progression_dimension;
      block.content_rotation_ccw_degrees = 90;
    }
    else if (270 == degrees)
    {
      block.content_origin_offset_x = block_start_indent - block.allocation_offset_start_edge
              + block.content_block_progression_dimension;
      block.content_origin_offset_y = -block.content_offset_before_edge - before_border_and_padding;
      block.content_rotation_ccw_degrees = 270;
    }
  }

}
