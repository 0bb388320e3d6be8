/*
 * Static helpers for placing image invocations on a page and for choosing which PDF object names
 * an image. addImageWithTransform hands an invocation to the writer adapter under the current
 * transform. For background images it first pushes an extra offset transform for the duration of
 * the call. createXObjectAndMaybeTransparencyGroup makes sure a PDF context holds the image
 * XObject and maps the image to that XObject or to a transparency group. getImageNamePointer then
 * returns the name the caller should reference, preferring the group when one was returned.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.AbstractImageInvocation;
import ibex4.destinations.pdf.PDFTransparencyGroupXObject;
import ibex4.destinations.pdf.Transform;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.destinations.pdf.XObject;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.logical.LogicalImage;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.PDFRenderingContext;
import ibex4.renderer.RenderingContext;

//-----------------------------------------------------------------
public abstract class AbstactImageInvocationWriter
{
  //-----------------------------------------------------------------
  public static void addImageWithTransform(WriterAdapter adapter, TransformationStack tstack, AbstractImageInvocation invocation, ObjectWithAttributes transformee, boolean add_objects)
  {
    // Background images are placed from the transformee's allocation start and before-edge
    // offsets, so a transform built from those offsets is pushed only for this add.
    if (invocation.getIsBackgroundImage())
    {
      Transform new_trans = TransformationHelper.makeTransform(tstack, transformee, transformee.allocation_offset_start_edge, transformee.allocation_offset_before_edge);
      tstack.push(new_trans);
    }

    // Whichever transform is on top of the stack here, whether pushed above or inherited from the
    // caller, is the one attached to the invocation.
    adapter.addObject(tstack.peek(), invocation, invocation.getZIndex(), add_objects); 

    // The pop repeats the push condition exactly, so the stack is left as it was on entry.
    if (invocation.getIsBackgroundImage())
    {
      tstack.pop();
    }
  }
  //-----------------------------------------------------------------
  public static PDFTransparencyGroupXObject createXObjectAndMaybeTransparencyGroup(RenderingContext rc, LogicalImage image)
  {
    PDFTransparencyGroupXObject group = null;

    // Outside a PDF rendering context nothing is created or mapped, and the method returns null.
    if (rc instanceof PDFRenderingContext)
    {
      PDFRenderingContext pdfrc = (PDFRenderingContext)rc;

      pdfrc.createImageXObjectIfNeeded(image); // in case it wasn't already

      if (image.getUseTransparencyGroup())
      {
        group = pdfrc.getTransparencyGroupForImage(image);

        // we'll map the image to the transparency group rather than the imageXobject  so that only the group is added to the Resources.
        pdfrc.setImageToXObjectMapping(image, group);
      }
      else
      {  
        // use the image xobject directly
        pdfrc.setImageToXObjectMapping(image, image.getXObject());
      }
    }

    // Null means no group is used, either because the context is not PDF or because the image does
    // not want a transparency group; callers pass this value to getImageNamePointer.
    return group;
  }
  //-----------------------------------------------------------------
  public static Name getImageNamePointer(LogicalImage image, PDFTransparencyGroupXObject group)
  {
    Name image_name_pointer = null;

    // Without a group the image XObject's name is used; a null image or a null XObject yields
    // null.
    if (group == null)
    {
      if (image != null)
      {
        XObject image_xobject = image.getXObject();

        if (image_xobject != null)
        {
          image_name_pointer = image_xobject.getName();
        }
      }
    }
    else
    {
      image_name_pointer = group.getName();
    }

    return image_name_pointer;
  }
  //-----------------------------------------------------------------
}
