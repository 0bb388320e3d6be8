/*
 * Constants for the platformID values held by CMapEncoding.
 */
package ibex4.fonts.truetype.tables;

public abstract class Platforms {
  public static final int   APPLE_UNICODE = 0;
  public static final int   MAC = 1;
  public static final int   ISO = 2;
  public static final int   WINDOWS = 3;
}
