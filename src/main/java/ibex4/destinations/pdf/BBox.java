/*
 * Floating-point box given by lower-left and upper-right corners; width is signed but height is
 * absolute.
 */
package ibex4.destinations.pdf;

import ibex4.utils.MathHelper;

public class BBox {
    public float llx,lly,urx,ury;
    
    public float getWidth() {
        float result = urx - llx;
        return result;
    }
    
    public float getHeight() {
        return Math.abs(ury - lly);
    }
    
    /**
     * Changes and returns this box, not a copy: llx 100, urx 400, lly 50, ury 250 become urx 300,
     * lly -200, llx and ury 0.
     */
    public BBox normalised() {
        BBox n = this;
        n.urx -= n.llx;
        n.llx = 0;
        n.lly -= n.ury;
        n.ury = 0;
        return n;
    }
    
    public void round(int decimals) {
        urx = (float)MathHelper.Round(urx / 1000,decimals) * 1000;
        llx = (float)MathHelper.Round(llx / 1000,decimals) * 1000;
        lly = (float)MathHelper.Round(lly / 1000,decimals) * 1000;
        ury = (float)MathHelper.Round(ury / 1000,decimals) * 1000;
    }
    
    /**
     * Also changes this box in place, dividing every coordinate by 1000.
     */
    public BBox fromMos() {
        BBox n = this;
        n.urx /= 1000;
        n.llx /= 1000;
        n.lly /= 1000;
        n.ury /= 1000;
        return n;
    }
}
