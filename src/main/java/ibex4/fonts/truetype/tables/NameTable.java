/*
 * Holds the font name from the name table.
 */
package ibex4.fonts.truetype.tables;

public class NameTable {

  public String fontName;
}
