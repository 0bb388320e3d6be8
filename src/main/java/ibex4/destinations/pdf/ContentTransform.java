package ibex4.destinations.pdf;

import ibex4.logical.ObjectWithAttributes;

/**
 * Couples content in the PDF file to a transformation matrix
 */
public class ContentTransform extends Transform {

   public ContentTransform(float scaleX, float shearY, float shearX, float scaleY, float translateX, float translateY, ObjectWithAttributes transformee) {
        super( scaleX,  shearY,  shearX,  scaleY,  translateX,  translateY,transformee);
    }

}
