/*
 * Constants for the encodingID values that CMapEncoding records, alongside the platform IDs in
 * Platforms.
 */
package ibex4.fonts.truetype.tables;

public abstract class EncodingIDS {
  public static final int   SYMBOL = 0;
  public static final int   UNICODE = 1;
  public static final int   ShiftJIS = 2;
  public static final int   Big5 = 3;
  public static final int   PRC = 4;
  public static final int   Wansung = 5;
  public static final int   Johab = 6;
  public static final int   UNICODE_UCS_4 = 10;
}
