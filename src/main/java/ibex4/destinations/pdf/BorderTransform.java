/*
 * A Transform subtype that adds no behaviour, passing every argument to the base constructor.
 */
package ibex4.destinations.pdf;

import ibex4.logical.ObjectWithAttributes;

public class BorderTransform extends Transform {
    public BorderTransform(float sx, float ry, float rx, float sy, float tx, float ty, 
            ObjectWithAttributes transformee) {
        super(sx,ry,rx,sy,tx,ty,transformee);
    }
}
