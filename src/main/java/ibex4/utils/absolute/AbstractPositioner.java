/*
 * Lays out a block container taken out of normal flow. It first finds the containing area: the
 * stack's page viewport for fixed positioning, otherwise the nearest enclosing reference area that
 * is not a span or normal-flow area. Both public entry points end in the private position method,
 * which writes the block's transform basis, offsets, content and allocation dimensions and
 * rotation origin. It starts from the containing area's content size, then shrinks it by the left,
 * right, top and bottom insets and by any non-auto height or width. A quarter-turn rotation swaps
 * which containing dimension feeds which block dimension, and the block's block-progression
 * dimension is locked afterwards.
 */
package ibex4.utils.absolute;

import ibex4.collections.AreaStack;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOBlockContainer;
import ibex4.logical.LogicalPage;
import ibex4.logical.ObjectWithAttributes;
import ibex4.logical.PageViewportArea;
import ibex4.properties.Property;
import ibex4.regions.NormalFlowReferenceArea;
import ibex4.regions.SpanReferenceArea;
import ibex4.renderer.RenderingContext;

public abstract class AbstractPositioner
{
    /**
     * Starts at the stack's current reference area and walks up through parents while they are
     * span or normal-flow reference areas. It returns null if the parent chain runs out before
     * another kind of area is found.
     */
    private static ObjectWithAttributes getContainingRefArea(AreaStack stack)
    {
        ObjectWithAttributes containing_reference_area = stack.getReferenceArea();
        while (containing_reference_area instanceof SpanReferenceArea
            || containing_reference_area instanceof NormalFlowReferenceArea)
            containing_reference_area = containing_reference_area.getParent();

        return containing_reference_area;
    }

    /**
     * Positions a fixed block container relative to the page viewport area.
     */
    public static void positionFixed(RenderingContext rc, AreaStack stack, FOBlockContainer block)
    {
        if (rc == null || stack == null || block == null)
            return;

        // The page and its viewport are only null-checked; the area actually used as the container
        // is the stack's own page viewport area.
        LogicalPage page = rc.getLogicalPage();
        if (page == null)
            return;

        PageViewportArea pra = page.getPageViewportArea();
        if (pra == null)
            return;

        ObjectWithAttributes bc_parent = block.getParent();
        if (bc_parent == null)
            return;

        PageViewportArea pva = stack.getPageViewportArea();
        if (pva == null)
            return;

        // With fixed true and absolute false, transform_basis becomes 1 and the allocation offsets
        // are not reset, so the insets are added to whatever offsets the block already holds.
        position(stack, pva, block, true, false);
    }

    /**
     * Positions a block container relative to its nearest enclosing reference area
     * that is neither a span nor a normal flow reference area.
     */
    public static void positionAbsolute(AreaStack stack, FOBlockContainer block, boolean fixed_positioned, boolean absolute_positioned)
    {
        if (stack == null || block == null)
            return;

        // The parent itself is not used further; a block with no parent is simply not positioned.
        ObjectWithAttributes bc_parent = block.getParent();
        if (bc_parent == null)
            return;

        ObjectWithAttributes containing_reference_area = getContainingRefArea(stack);
        if (containing_reference_area == null)
            return;

        // Both flags are forwarded unchanged, so a caller can request either kind, both or
        // neither.
        position(stack, containing_reference_area, block, fixed_positioned, absolute_positioned);
    }

    /**
     * Updates the block's geometry fields in place. Each step below adjusts values set by the
     * steps before it, so their order matters. Insets and explicit sizes are read through getMps,
     * and border-plus-padding per side comes from the block.
     */
    private static void position(AreaStack stack, ObjectWithAttributes containing_reference_area, FOBlockContainer block, boolean fixed_positioned, boolean absolute_positioned)
    {
        if (block == null || containing_reference_area == null)
            return;

        // An absent inset property stays 0, and a 0 inset skips its adjustment below.
        int left = 0, top = 0, right = 0, bottom = 0;

		if (block.getHasProperty(Ids.LEFT))
            left = block.get(Ids.LEFT).getMps(block);

		if (block.getHasProperty(Ids.RIGHT))
			right = block.get(Ids.RIGHT).getMps(block);

		if (block.getHasProperty(Ids.TOP))
            top = block.get(Ids.TOP).getMps(block);

		if (block.getHasProperty(Ids.BOTTOM))
          bottom = block.get(Ids.BOTTOM).getMps(block);

        int start_border_and_padding = block.getBorderAndPaddingStart();
        int end_border_and_padding = block.getBorderAndPaddingEnd();
        int before_border_and_padding = block.getBorderAndPaddingBefore();
        int after_border_and_padding = block.getBorderAndPaddingAfter();

        if (fixed_positioned)
        {
            block.transform_basis = 1;
        }
        // If both flags are true, absolute wins, because transform_basis 2 is assigned after 1.
        if (absolute_positioned)
        {
            block.transform_basis = 2;
            // Allocation offsets start at minus border and padding, which cancels the content
            // offsets set next. The content rectangle therefore begins at the containing area's
            // content origin before any inset is applied.
            block.allocation_offset_start_edge = -start_border_and_padding;
            block.allocation_offset_before_edge = -before_border_and_padding;
        }

        block.content_offset_start_edge = start_border_and_padding;
        block.content_offset_before_edge = before_border_and_padding;
        // The rotation picks the branch. A value other than 0, 90, 180 or 270 skips both branches,
        // leaving dimensions untouched while the lock and overflow handling still run.
        block.content_rotation_ccw_degrees = block.getRotationDegreesChecked();

        // Unrotated or upside-down content maps the containing inline and block dimensions
        // directly onto the block's content.
        if (block.content_rotation_ccw_degrees == 0 || block.content_rotation_ccw_degrees == 180)
        {
            block.content_inline_progression_dimension = containing_reference_area.content_inline_progression_dimension;
            block.content_block_progression_dimension = containing_reference_area.content_block_progression_dimension;
            // Example: a containing inline dimension of 100000 with 2000 start and 3000 end border
            // and padding gives an allocation of 105000. A left of 10000 then moves an absolute
            // block's start offset to -2000+10000 = 8000, and shrinks the allocation to 95000 and
            // the content to 90000.
            block.allocation_inline_progression_dimension = 
              block.content_inline_progression_dimension 
            + start_border_and_padding 
            + end_border_and_padding ;

            block.allocation_block_progression_dimension =
              block.content_block_progression_dimension 
            + before_border_and_padding 
            + after_border_and_padding ;

            if (left != 0)
            {
                block.allocation_offset_start_edge += left;
                block.allocation_inline_progression_dimension -= left;
                block.content_inline_progression_dimension -= left;
            }

            if (right != 0)
            {
              // Right only shrinks the sizes; the start offset stays put, so the end edge moves
              // inward.
              block.allocation_inline_progression_dimension -= right;
              block.content_inline_progression_dimension -= right;
        	}

            if (top != 0)
            {
        	  block.allocation_offset_before_edge += top;
              block.allocation_block_progression_dimension -= top;
              block.content_block_progression_dimension -= top;
        	}

            if (bottom != 0)
            {
              block.allocation_block_progression_dimension -= bottom;
              block.content_block_progression_dimension -= bottom;
            }

            Property height_prop = block.get(Ids.BLOCK_PROGRESSION_DIMENSION).get(283);

            // A non-auto height replaces the inset-reduced content height. Delta is the
            // difference, and both content and allocation shrink by it, or grow when delta is
            // negative.
            if (!height_prop.getIsAuto(block))
            {
                int height = height_prop.getMps(block);
                int delta = block.content_block_progression_dimension - height;
                block.allocation_block_progression_dimension -= delta;
                block.content_block_progression_dimension -= delta;

                // With only bottom set, the block moves down by delta so its after edge stays at
                // the bottom inset. Example: content 50000 and height 20000 give delta 30000, so
                // the before offset grows by 30000.
                if (!block.getHasProperty(Ids.TOP) && block.getHasProperty(Ids.BOTTOM))
                  block.allocation_offset_before_edge += delta;
            }

            Property width_prop = block.get(Ids.INLINE_PROGRESSION_DIMENSION).get(283);

            if (!width_prop.getIsAuto(block))
            {
                int width = width_prop.getMps(block);
                int delta = block.content_inline_progression_dimension - width;
                block.allocation_inline_progression_dimension -= delta;
                block.content_inline_progression_dimension -= delta;

                // With only right set, the start offset moves by delta, so the block stays
                // anchored to its right inset.
                if (!block.getHasProperty(Ids.LEFT) && block.getHasProperty(Ids.RIGHT))
                  block.allocation_offset_start_edge += delta;
            }

            if (block.content_rotation_ccw_degrees == 180)
            {
                // For 180 degrees the rotation origin is the content rectangle's far corner, its
                // start offset plus its inline size and its before offset plus its block size.
                block.content_origin_offset_x = block.content_offset_start_edge + block.content_inline_progression_dimension;
                block.content_origin_offset_y = block.content_offset_before_edge + block.content_block_progression_dimension;
            }
        }
        else if (block.content_rotation_ccw_degrees == 90 || block.content_rotation_ccw_degrees == 270)
        {
            // In the flow it gets the space left below it (as LayoutManager set it), less its borders and padding.
            block.content_inline_progression_dimension = absolute_positioned || fixed_positioned
                ? containing_reference_area.content_block_progression_dimension
                : block.allocation_block_progression_dimension - before_border_and_padding - after_border_and_padding;
            // The content axes are turned relative to the allocation. The content block dimension
            // takes the containing inline size, and the allocation inline size is built from that
            // content block dimension.
            block.content_block_progression_dimension = containing_reference_area.content_inline_progression_dimension;

            block.allocation_inline_progression_dimension = 
              block.content_block_progression_dimension 
            + start_border_and_padding 
            + end_border_and_padding ;

            block.allocation_block_progression_dimension =
              block.content_inline_progression_dimension 
            + before_border_and_padding 
            + after_border_and_padding ;

            if (left != 0)
            {
                // Left and right now reduce the content block dimension, and top and bottom reduce
                // the content inline dimension, following the swapped axes.
                block.allocation_offset_start_edge                  += left;
                block.allocation_inline_progression_dimension -= left;
                block.content_block_progression_dimension     -= left;
            }

            if (right != 0)
            {
                block.allocation_inline_progression_dimension -= right;
                block.content_block_progression_dimension     -= right;
            }

            if (top != 0)
            {
                block.allocation_offset_before_edge                 += top;
                block.allocation_block_progression_dimension -= top;
                block.content_inline_progression_dimension   -= top;
            }

            if (bottom != 0)
            {
                block.allocation_block_progression_dimension -= bottom;
                block.content_inline_progression_dimension   -= bottom;
            }

            Property height_prop = block.get(Ids.BLOCK_PROGRESSION_DIMENSION).get(283);

            // Height constrains the content block dimension, which runs along the allocation's
            // inline axis. Delta therefore adjusts the allocation inline size and, when only right
            // is set, the start offset.
            if (!height_prop.getIsAuto(block))
            {
                int height = height_prop.getMps(block);
                int delta = block.content_block_progression_dimension - height;
                block.allocation_inline_progression_dimension -= delta;
                block.content_block_progression_dimension -= delta;

                if (!block.getHasProperty(Ids.LEFT) && block.getHasProperty(Ids.RIGHT))
                  block.allocation_offset_start_edge += delta;
            }

            Property width_prop = block.get(Ids.INLINE_PROGRESSION_DIMENSION).get(283);

            // Width constrains the content inline dimension, which runs along the allocation's
            // block axis. Delta therefore adjusts the allocation block size and, when only bottom
            // is set, the before offset.
            if (!width_prop.getIsAuto(block))
            {
                int width = width_prop.getMps(block);
                int delta = block.content_inline_progression_dimension - width;
                block.content_inline_progression_dimension -= delta;
                block.allocation_block_progression_dimension -= delta;

                if (!block.getHasProperty(Ids.TOP) && block.getHasProperty(Ids.BOTTOM))
                  block.allocation_offset_before_edge += delta;
            }

            if (block.content_rotation_ccw_degrees == 90)
            {
                // Transform origin is the bottom-left corner of the content rectangle.
                block.content_origin_offset_x = block.content_offset_start_edge;
                block.content_origin_offset_y = block.content_offset_before_edge + block.content_inline_progression_dimension;
            }
            else if (block.content_rotation_ccw_degrees == 270)
            {
                // Transform origin is the top-right corner of the content rectangle.
                block.content_origin_offset_x = block.content_offset_start_edge + block.content_block_progression_dimension;
                block.content_origin_offset_y = block.content_offset_before_edge;
            }

            // A block rotated by 270 degrees that is neither absolute nor fixed is
            // shifted so its end edge lines up with the containing area's end edge.
            if (!absolute_positioned && !fixed_positioned && block.content_rotation_ccw_degrees == 270)
            {
                // Example: a containing inline size of 100000 and an allocation inline size of
                // 40000 give a delta of 60000, which is added to the start offset.
                int delta = containing_reference_area.content_inline_progression_dimension - block.allocation_inline_progression_dimension;
                block.allocation_offset_start_edge += delta;
            }
        }

        // Lock the block-progression-dimension so it is not adjusted later.
        block.setBPDLocked(true);

        if (block.getHasProperty(Ids.OVERFLOW))
        {
            // Only the specified value "hidden" turns clipping on; other values leave the clipping
            // flag as it was.
            String over = block.get(Ids.OVERFLOW).getSpecifiedWithUnits();
            if ("hidden".equals(over))
                block.setContentNeedsClipping(true);
        }
    }
}
