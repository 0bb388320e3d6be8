/*
 * Integer counterpart of BBox with the same corner fields and the same in-place normalise, round
 * and divide-by-1000 operations.
 */
package ibex4.destinations.pdf;

import ibex4.utils.MathHelper;

public class BBoxInt {
    public int llx,lly,urx,ury;
    
    public int getWidth() {
        int result = urx - llx;
        return result;
    }
    
    public int getHeight() {
        return Math.abs(ury - lly);
    }
    
    public BBoxInt normalised() {
        BBoxInt n = this;
        n.urx -= n.llx;
        n.llx = 0;
        n.lly -= n.ury;
        n.ury = 0;
        return n;
    }
    
    public void round(int decimals) {
        // Dividing by 1000.0 avoids integer division before rounding; Math.round then brings the
        // scaled value back to a whole number.
        urx = (int)Math.round(MathHelper.Round(urx / 1000.0,decimals) * 1000);
        llx = (int)Math.round(MathHelper.Round(llx / 1000.0,decimals) * 1000);
        lly = (int)Math.round(MathHelper.Round(lly / 1000.0,decimals) * 1000);
        ury = (int)Math.round(MathHelper.Round(ury / 1000.0,decimals) * 1000);
    }
    
    /**
     * Integer division truncates toward zero, so 1999 becomes 1 and -1999 becomes -1; this box
     * itself is changed and returned.
     */
    public BBoxInt fromMos() {
        BBoxInt n = this;
        n.urx /= 1000;
        n.llx /= 1000;
        n.lly /= 1000;
        n.ury /= 1000;
        return n;
    }
}
