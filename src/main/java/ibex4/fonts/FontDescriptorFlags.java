/*
 * Single-bit masks for a font flags word, combined with bitwise OR: FLAGS_SERIF | FLAGS_ITALIC
 * gives 66.
 */
package ibex4.fonts;

public class FontDescriptorFlags {

	public static final int FLAGS_FIXEDWIDTH = 1;
	public static final int FLAGS_SERIF = 2;
	public static final int FLAGS_SYMBOLIC = 4;
	public static final int FLAGS_SCRIPT = 8;
	public static final int FLAGS_ABOBEROMAN = 32;
	public static final int FLAGS_ITALIC = 64;
	/**
	 * The masks skip from bit 6 (64) to bit 16 (65536).
	 */
	public static final int FLAGS_ALLCAPS = 65536;
	public static final int FLAGS_SMALLCAPS = 131072;
	public static final int FLAGS_FORCEBOLDATSMALLSIZES = 262144;
	
}
