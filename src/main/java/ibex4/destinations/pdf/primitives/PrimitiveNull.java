/*
 * A single shared instance writes the PDF null keyword; the private constructor prevents any other
 * instance.
 */
package ibex4.destinations.pdf.primitives;

import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.ByteHelper;

public class PrimitiveNull extends Primitive
{
   private PrimitiveNull()
   {
   }
   public static final PrimitiveNull Instance = new PrimitiveNull();

   /**
    * The keyword bytes are encoded once and reused on every write.
    */
   private static final byte[] NULL = ByteHelper.getBytes("null");
   public void writeAsPDF(RenderingContext rc)
   {
      rc.write(NULL);
   }
}
