package ibex4.destinations.pdf.fonts;

/**
 * a structure representing mappings between glyphs 
 * in the original font and the subset font.
 */
public class Mapping {
	public int unicode;
	public int newGlyphIndex;
	public int originalGlyphIndex;
	public int width;
	public Mapping(){}
	public Mapping(final int aunicode, final int anewIndex) {
		unicode = aunicode;
		newGlyphIndex = anewIndex;
	}
}
