/*
 * Per-character layout record holding the code point, glyph index and width, four width
 * adjustments, bidi type, font, stretch and the owning word. getWidth sums the glyph width and
 * adjustments, and transform changes only the code point, leaving width fields untouched.
 */
package ibex4.formattingobjects;

import ibex4.utils.helpers.StringHelper;

public class Letter {
  public int glyphIndex;
  public int code_point;

  public int glyphwidth;
  public int kerning;
  public int letterspacing;
  public int compression;
  public int alignment;

  public int bidi_type;

  public short font_handle;
  public float font_size;

  /*
   * The word this letter belongs to.
   */
  public BlockOrInlineLevelNode original_word;

  /**
   * Defaults to 1; the copy constructor copies it.
   */
  public float stretch = 1f;

  public Letter(int inc_code_point, int inc_bidi_type) {
    code_point = inc_code_point;
    bidi_type = inc_bidi_type;
  }

  /**
   * Copy constructor; the original word is not copied.
   *
   * @param other - the letter to copy
   */
  public Letter(Letter other) {
    glyphIndex = other.glyphIndex;
    code_point = other.code_point;
    glyphwidth = other.glyphwidth;
    kerning = other.kerning;
    letterspacing = other.letterspacing;
    compression = other.compression;
    alignment = other.alignment;
    bidi_type = other.bidi_type;
    font_handle = other.font_handle;
    font_size = other.font_size;
    stretch = other.stretch;
  }

  /**
   * True for exactly two code points; every other code point returns false.
   */
  public boolean getTreatAsHyphen() {
    if ((code_point == 0x2010) ||
        (code_point == 0x002D)) {
      return true;
    }
    return false;
  }

  /**
   * E.g. glyph 500, kerning -20, letterspacing 10, compression 0, alignment 5 gives 495;
   * getTotalAdjustment gives the same sum without the glyph width, here -5.
   */
  public int getWidth() {
    return glyphwidth + kerning + letterspacing + compression +
        alignment;
  }

  public int getTotalAdjustment() {
    return kerning + letterspacing + compression + alignment;
  }

  /**
   * Only two code points count; tabs or other spaces do not.
   */
  public boolean getIsWhiteSpace() {
    return (code_point == 32) || (code_point == 8203);
  }

  //effect 1 makes the letter uppercase, 2 lowercase
  public void transform(int effect) {
    if (1 == effect) {
      code_point = StringHelper.getUppercaseCharacter(code_point);
    } else if (2 == effect) {
      code_point = StringHelper.getLowercaseCharacter(code_point);
    }
  }

  public int getUnicodeSurrogatedCodePoint() {
    return code_point;
  }
}
