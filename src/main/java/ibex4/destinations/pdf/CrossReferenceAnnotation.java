/*
 * Builds a Link annotation. cachePropertiesOfSourceObject records the source's
 * internal-destination, and makePDFObjects later adds the Subtype, the Rect from the corners, the
 * Border and the Dest entries, then queues a RenderedObject.
 */
package ibex4.destinations.pdf;

import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.destinations.pdf.primitives.PrimitiveArrayOfFloats;
import ibex4.destinations.pdf.primitives.PrimitiveArrayOfInts;
import ibex4.destinations.pdf.primitives.PrimitiveFactory;
import ibex4.interfaces.IWriteableAsPDF;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

/**
 * if it has a internal-destination property, then turn it
 * into a hyperlink.
 */
public class CrossReferenceAnnotation extends Annotation implements IWriteableAsPDF{

  private String _internal_destination;
  /**
   * Lets the warning tell a present property that gave a null string apart from a missing one.
   */
  private boolean _internal_destination_property_exists;

  public CrossReferenceAnnotation(int number) {
    super(number);
  }

  public void cachePropertiesOfSourceObject(RenderingContext rc, ObjectWithAttributes source){
    // keep the internal destination of the source object for later output
      if (source!=null  &&  source.getHasProperty(Ids.INTERNAL_DESTINATION)) {
          _internal_destination_property_exists=true;
          _internal_destination = source.get(Ids.INTERNAL_DESTINATION).getString(source);
      }
  }

    public void makePDFObjects(RenderingContext rc, GenericList objs) {
    setFieldsInBaseClass();

    addEntry(Names.SUBTYPE, Names.LINK);
    // Stays [0 0 0] unless LinkShowBorders is set.
    int[] border= new int[3] ;
    PrimitiveArrayOfFloats px = new PrimitiveArrayOfFloats(getCorners());
    addEntry(Names.RECT, px);
    String url= _internal_destination;
    if (url==null) {
        if (_internal_destination_property_exists)
            Logger.getLogger().warning("element has empty internal-destination attribute");
        else
            Logger.getLogger().warning("element has no internal-destination attribute");
        // The destination becomes "X" after the warning, so a link is still written.
        url="X";
    }
    if (rc.Settings.LinkShowBorders) {
            border[0]=255; // horizontal corner radius
            border[1]=1; // vertical corner radius
            border[2]=1; // border width
      }

    // After the fallback url cannot be null, so this only drops an empty destination string, which
    // produces no annotation.
    if (url!=null  && url.length() > 0) {
      PrimitiveArrayOfInts pi = new PrimitiveArrayOfInts(border);
      addEntry(Names.BORDER, pi);
      addEntry(Names.DEST, PrimitiveFactory.makeString(url, rc.getDocument(), this));
      objs.push_back(new RenderedObject(rc, this));
    }
  }
}
