/*
 * Emits the borders and backgrounds of areas that implement AnObjectWithBorders. It asks each area
 * to fill containers obtained from the rendering context and passes the results to WriterFactory.
 * Both methods copy the source area's z_index onto every generated segment, so these pieces stack
 * at the same depth as the area they decorate. writeBackground writes fill segments under a
 * transform placed inside the border, then writes any background images. When clipping is
 * requested, the images are bracketed by a clipping-rectangle push and pop sized to the padding
 * rectangle.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.AbstractImageInvocation;
import ibex4.destinations.pdf.PDFClippingRectPop;
import ibex4.destinations.pdf.PDFClippingRectPush;
import ibex4.destinations.pdf.Transform;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.interfaces.AnObjectWithBorders;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.SegmentListWrapper;

import java.util.Iterator;

//-----------------------------------------------------------------
public class CommonBorderWriterImpl
{
  //-----------------------------------------------------------------
  private CommonBorderWriterImpl()
  {
  }
  //-----------------------------------------------------------------
  public static void writeBorders(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, Object obj, boolean add_objects)
  {
    //Try getting the borders, write them directly, if they exist
    if ((obj != null) && (obj instanceof AnObjectWithBorders))
    {
      AnObjectWithBorders objectWithBorders = (AnObjectWithBorders)obj;
      RenderingContext rc = adapter.getRC();
      SegmentListWrapper block_to_hold_borders = rc.getBlockToHoldBordersCleared();
      // getBordersOnly fills the container; when nothing is added, nothing is written.
      objectWithBorders.getBordersOnly(rc, block_to_hold_borders);

      if (!SegmentListWrapper.empty(block_to_hold_borders))
      {
        // Segments take the source's z_index only when the source carries attributes; otherwise
        // they keep their own values.
        if (obj instanceof ObjectWithAttributes)
        {
          ObjectWithAttributes source = (ObjectWithAttributes)obj;
          Iterator segmentitr = block_to_hold_borders.getSegments().iterator();
          while (segmentitr.hasNext())
          {
            Object segment = segmentitr.next();
            if (segment instanceof ObjectWithAttributes)
            {
              ObjectWithAttributes filled = (ObjectWithAttributes)segment;
              filled.z_index = source.z_index;
            }
          }
        }
        // Borders are written with pass type 0 under the caller's transform stack as it stands,
        // while fills are written under the border transform.
        WriterFactory.write(adapter, stack, tstack, block_to_hold_borders, add_objects, 0);
      }
    }
  }
  //-----------------------------------------------------------------
  public static void writeBackground(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, Object object_to_write, boolean clip_background_images, boolean add_objects)
  {
    if ((object_to_write != null) && (object_to_write instanceof AnObjectWithBorders))
    {
      AnObjectWithBorders object_with_borders = (AnObjectWithBorders)object_to_write;
      RenderingContext rc = adapter.getRC();
      GenericList image_list = rc.getImageListCleared();
      SegmentListWrapper block_to_hold_backgrounds = rc.getBlockToHoldBackgroundsCleared();
      object_with_borders.getBackgroundOnly(rc, tstack, block_to_hold_backgrounds, image_list);
      // The transform is offset by the start and before border widths, so background fills begin
      // inside the border. It is built before the emptiness check.
      Transform border_rectangle_transform = TransformationHelper.makeBorderTransform(tstack, (ObjectWithAttributes)object_to_write, object_with_borders.getBorderStartWidth(), object_with_borders.getBorderBeforeWidth());
      border_rectangle_transform.transformed_object = (ObjectWithAttributes)object_with_borders;

      if (!SegmentListWrapper.empty(block_to_hold_backgrounds))
      {
        if (object_to_write instanceof ObjectWithAttributes)
        {
          ObjectWithAttributes source = (ObjectWithAttributes)object_to_write;
          Iterator segmentitr = block_to_hold_backgrounds.getSegments().iterator();
          while (segmentitr.hasNext())
          {
            Object segment = segmentitr.next();
            if (segment instanceof ObjectWithAttributes)
            {
              ObjectWithAttributes filled = (ObjectWithAttributes)segment;
              filled.z_index = source.z_index;
            }
          }
        }
        // The push and pop bracket the write, so the stack leaves this block as it entered.
        tstack.push(border_rectangle_transform);
        WriterFactory.write(adapter, stack, tstack, block_to_hold_backgrounds, add_objects, 0);
        tstack.pop();
      }

      // do background images:

      if (!GenericList.empty(image_list))
      {
        // Clip example: content start offset 100 with start and end padding of 5 each and an
        // inline dimension of 200 gives a clip x of 95 and a width of 210.
        if (clip_background_images)
        {
          // clip to the padding rectangle of the block
          ObjectWithAttributes block = (ObjectWithAttributes)object_to_write;
          int bpd = block.content_block_progression_dimension;
          // A content block-progression dimension of zero falls back to the allocation dimension,
          // so the clip height is more than just the padding.
          if (bpd == 0)
          {
            bpd = block.allocation_block_progression_dimension;
          }
          PDFClippingRectPush push = new PDFClippingRectPush(block.content_offset_start_edge - block.getPaddingStart(), block.content_offset_before_edge - block.getPaddingBefore(), block.content_inline_progression_dimension + block.getPaddingStart() + block.getPaddingEnd(), bpd + block.getPaddingBefore() + block.getPaddingAfter(), false);
          // The push is added before any image, so every image written below falls inside the
          // clip.
          adapter.addObject(tstack.peek(), push, block.z_index, add_objects);
        }
        if (object_to_write instanceof ObjectWithAttributes)
        {
          ObjectWithAttributes source = (ObjectWithAttributes)object_to_write;
          Iterator segmentitr = image_list.iterator();
          while (segmentitr.hasNext())
          {
            Object segment = segmentitr.next();
            if (segment instanceof ObjectWithAttributes)
            {
              ObjectWithAttributes filled = (ObjectWithAttributes)segment;
              filled.z_index = source.z_index;
            }
          }
        }

        //write images:
        Iterator segmentitr = image_list.iterator();
        while (segmentitr.hasNext())
        {
          Object segment = segmentitr.next();
          if (segment instanceof AbstractImageInvocation)
          {
            AbstractImageInvocation vii = (AbstractImageInvocation)segment;
            // Each image is added under its own stored transform, not under the top of tstack.
            adapter.addObject(vii.getTransform(), vii, vii.getZIndex(), add_objects); // do all images.
          }
        }

        // The pop closes the clip opened above under the same flag, keeping pushes and pops
        // paired.
        if (clip_background_images)
        {
          ObjectWithAttributes block = stack.peek();
          PDFClippingRectPop pop = new PDFClippingRectPop();
          adapter.addObject(pop, block.z_index, add_objects);
        }
      }
    }
  }
  //-----------------------------------------------------------------
}
