/*
 * Holds PDF content-stream operators as ready-made byte arrays, covering text objects, text state
 * and showing, path construction, painting and clipping, graphics-state save and restore,
 * matrices, and gray, RGB and CMYK color. Subclasses supply the gray and color operator bytes
 * through the four abstract methods.
 */
package ibex4.destinations.pdf;

import ibex4.utils.helpers.ByteHelper;

public abstract class ColorIndependentCodes
{
  public ColorIndependentCodes()
  {
  }


  public static final byte[] BEGIN_TEXT=ByteHelper.getBytes("BT");
  /**
   * Unlike most entries, this one has its own leading space and trailing newline.
   */
  public static final byte[] END_TEXT=ByteHelper.getBytes(" ET\n");

  public static final byte[] NULL_BYTES= {};

  public static final byte[] SPACE_BYTES=ByteHelper.getBytes(" ");
  public static final byte[] PERCENT_BYTES=ByteHelper.getBytes("%");


  public static final byte[] CLIP_BYTES=ByteHelper.getBytes("W");


  /**
   * Clips with the nonzero winding rule and then ends the path without painting it. The starred
   * form uses the even-odd rule.
   */
  public static final byte[] CLIP_AND_END_BYTES=ByteHelper.getBytes("W n");
  public static final byte[] CLIP_STAR_AND_END_BYTES=ByteHelper.getBytes("W* n");

  public static final byte[] END_PATH=ByteHelper.getBytes("n");

  public static final byte[] CLOSE_PATH_BYTES=ByteHelper.getBytes("h");
  /**
   * The scale and shear part of an unscaled matrix, so only the two translation operands must
   * follow before Tm or cm. The inverted form flips the y axis.
   */
  public static final byte[] TM_PREFIX_BYTES=ByteHelper.getBytes("1 0 0 1");
  public static final byte[] TM_PREFIX_BYTES_INVERTED=ByteHelper.getBytes("1 0 0 -1");
  public static final byte[] TL_BYTES=ByteHelper.getBytes("TL");
  public static final byte[] TD_BYTES=ByteHelper.getBytes("Td");
     /**
      * TJ shows an array of strings with kerning adjustments, and Tj shows a single string.
      */
     public static final byte[] OUTPUT_KERNED_BYTES_CR=ByteHelper.getBytes("TJ\n");
     public static final byte[] OUTPUT_NON_KERNED_BYTES=ByteHelper.getBytes("Tj");
     /**
      * Text render mode 1 strokes the glyph outlines instead of filling them.
      */
     public static final byte[] RENDERMODE_STROKE_BYTES=ByteHelper.getBytes("1 Tr");

     public static final byte[] SET_STROKE_WIDTH_BYTES=ByteHelper.getBytes("w");
  public static final byte[] SET_HORIZONTAL_SCALING_BYTES=ByteHelper.getBytes("Tz");
  public static final byte[] SET_CHAR_SPACING_BYTES=ByteHelper.getBytes("Tc");
  public static final byte[] SET_WORD_SPACING_BYTES=ByteHelper.getBytes("Tw");
  public static final byte[] SET_RISE_BYTES=ByteHelper.getBytes("Ts");


  public static final byte[] GRAPHICS_MOVE_BYTES=ByteHelper.getBytes("m");
  public static final byte[] GRAPHICS_DO_LINE_BYTES=ByteHelper.getBytes("l");
  public static final byte[] GRAPHICS_DO_CURVE_BYTES=ByteHelper.getBytes("c");
  public static final byte[] DRAW_STROKE_BYTES=ByteHelper.getBytes("S");
  public static final byte[] STROKE_PATH_BYTES=ByteHelper.getBytes("s");
  public static final byte[] RECTANGLE_BYTES=ByteHelper.getBytes("re");
  public static final byte[] FILL_BYTES=ByteHelper.getBytes("f");
  public static final byte[] FILL_BYTES_USING_EVEN_ODD_RULE=ByteHelper.getBytes("f*");


  public static final byte[] PUSH_GRAPHICS_STACK_BYTES=ByteHelper.getBytes("q");
  /**
   * q saves the graphics state and Q restores it, so each push needs a matching pop.
   */
  public static final byte[] POP_GRAPHICS_STACK_BYTES_CR=ByteHelper.getBytes("Q\n");

  public static final byte[] EXECUTE_EXTERNAL_OBJECT_BYTES=ByteHelper.getBytes("Do");

  public static final byte[] CM_TRANSLATE=ByteHelper.getBytes("cm");
  public static final byte[] TM_TRANSLATE=ByteHelper.getBytes("Tm");
  public static final byte[] SET_FONT_BYTES=ByteHelper.getBytes("Tf");
  public static final byte[] SET_FILL_GRAY_BYTES_RGB=ByteHelper.getBytes("g");
  public static final byte[] SET_STROKE_GRAY_BYTES_RGB=ByteHelper.getBytes("G");

  /**
   * Uppercase operators set the stroking color and lowercase ones the non-stroking color, for
   * gray, RGB and CMYK alike.
   */
  public static final byte[] SET_STROKING_RGB_CR=ByteHelper.getBytes("RG");
  public static final byte[] SET_NON_STROKING_RGB=ByteHelper.getBytes("rg");

  public static final byte[] SET_NON_STROKING_CMYK=ByteHelper.getBytes("k");
  public static final byte[] SET_STROKING_CMYK=ByteHelper.getBytes("K");

    public abstract byte[] getSetNonStrokingGrayBytes( );
    public abstract byte[] getSetStrokingGrayBytes( );

    public abstract byte[] getSetNonStrokingColorBytes();
    public abstract byte[] getSetStrokingColorBytes();
}
