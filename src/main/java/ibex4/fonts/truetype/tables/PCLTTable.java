/*
 * Holds PCLT heights and a serif style byte. hasSerifs shifts the signed byte right by 6 and tests
 * bit 1, which is true exactly when the byte's top bit is set; for example, 0x80 gives -2 and
 * returns true.
 */
package ibex4.fonts.truetype.tables;

public class PCLTTable {
  public int xHeight;
  public int capHeight;
  public byte serifStyle;

  public boolean hasSerifs() {
    int top2bits = serifStyle >> 6;
    if ((top2bits & 0x02)!=0) return true;
    return false;
  }
}
