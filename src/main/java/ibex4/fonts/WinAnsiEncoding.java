package ibex4.fonts;

/**
 * The WinAnsiEncoding of PDF (Windows code page 1252, PDF Reference Appendix D): the Unicode value
 * and the glyph name of each code. Codes 0x00..0x7f and 0xa0..0xff have the Unicode value of the
 * same number; only 0x80..0x9f differ. Codes without a character (0x7f, 0x81, 0x8d, 0x8f, 0x90,
 * 0x9d) are named "notdef" and the undefined ones among them have Unicode value 0. Control codes
 * below 0x20 have no glyph name (null).
 */
public class WinAnsiEncoding
{
	/**
	 * Unicode values of codes 0x80..0x9f.
	 */
	private static final int[] _unicodeFrom0x80 = {
		0x20ac, 0, 0x201a, 0x0192, 0x201e, 0x2026, 0x2020, 0x2021,
		0x02c6, 0x2030, 0x0160, 0x2039, 0x0152, 0, 0x017d, 0,
		0, 0x2018, 0x2019, 0x201c, 0x201d, 0x2022, 0x2013, 0x2014,
		0x02dc, 0x2122, 0x0161, 0x203a, 0x0153, 0, 0x017e, 0x0178,
	};

	/**
	 * Glyph names of codes 0x20..0xff; 0xa0 and 0xad are "space" and "hyphen" as in PDF.
	 */
	private static final String[] _namesFrom0x20 = {
		/*0x20*/ "space", "exclam", "quotedbl", "numbersign", "dollar", "percent", "ampersand", "quotesingle",
		/*0x28*/ "parenleft", "parenright", "asterisk", "plus", "comma", "hyphen", "period", "slash",
		/*0x30*/ "zero", "one", "two", "three", "four", "five", "six", "seven",
		/*0x38*/ "eight", "nine", "colon", "semicolon", "less", "equal", "greater", "question",
		/*0x40*/ "at", "A", "B", "C", "D", "E", "F", "G",
		/*0x48*/ "H", "I", "J", "K", "L", "M", "N", "O",
		/*0x50*/ "P", "Q", "R", "S", "T", "U", "V", "W",
		/*0x58*/ "X", "Y", "Z", "bracketleft", "backslash", "bracketright", "asciicircum", "underscore",
		/*0x60*/ "grave", "a", "b", "c", "d", "e", "f", "g",
		/*0x68*/ "h", "i", "j", "k", "l", "m", "n", "o",
		/*0x70*/ "p", "q", "r", "s", "t", "u", "v", "w",
		/*0x78*/ "x", "y", "z", "braceleft", "bar", "braceright", "asciitilde", "notdef",
		/*0x80*/ "Euro", "notdef", "quotesinglbase", "florin", "quotedblbase", "ellipsis", "dagger", "daggerdbl",
		/*0x88*/ "circumflex", "perthousand", "Scaron", "guilsinglleft", "OE", "notdef", "Zcaron", "notdef",
		/*0x90*/ "notdef", "quoteleft", "quoteright", "quotedblleft", "quotedblright", "bullet", "endash", "emdash",
		/*0x98*/ "tilde", "trademark", "scaron", "guilsinglright", "oe", "notdef", "zcaron", "Ydieresis",
		/*0xa0*/ "space", "exclamdown", "cent", "sterling", "currency", "yen", "brokenbar", "section",
		/*0xa8*/ "dieresis", "copyright", "ordfeminine", "guillemotleft", "logicalnot", "hyphen", "registered", "macron",
		/*0xb0*/ "degree", "plusminus", "twosuperior", "threesuperior", "acute", "mu", "paragraph", "periodcentered",
		/*0xb8*/ "cedilla", "onesuperior", "ordmasculine", "guillemotright", "onequarter", "onehalf", "threequarters", "questiondown",
		/*0xc0*/ "Agrave", "Aacute", "Acircumflex", "Atilde", "Adieresis", "Aring", "AE", "Ccedilla",
		/*0xc8*/ "Egrave", "Eacute", "Ecircumflex", "Edieresis", "Igrave", "Iacute", "Icircumflex", "Idieresis",
		/*0xd0*/ "Eth", "Ntilde", "Ograve", "Oacute", "Ocircumflex", "Otilde", "Odieresis", "multiply",
		/*0xd8*/ "Oslash", "Ugrave", "Uacute", "Ucircumflex", "Udieresis", "Yacute", "Thorn", "germandbls",
		/*0xe0*/ "agrave", "aacute", "acircumflex", "atilde", "adieresis", "aring", "ae", "ccedilla",
		/*0xe8*/ "egrave", "eacute", "ecircumflex", "edieresis", "igrave", "iacute", "icircumflex", "idieresis",
		/*0xf0*/ "eth", "ntilde", "ograve", "oacute", "ocircumflex", "otilde", "odieresis", "divide",
		/*0xf8*/ "oslash", "ugrave", "uacute", "ucircumflex", "udieresis", "yacute", "thorn", "ydieresis",
	};

	/**
	 * Number of codes, one past the highest.
	 */
	public static int size()
	{
		return 256;
	}

	public static int getUnicodeForAnsi(int ansi)
	{
		if (ansi >= 0x80 && ansi < 0xa0)
			return _unicodeFrom0x80[ansi - 0x80];
		return ansi;
	}

	public static String getUnicodeNameForAnsi(int ansi)
	{
		if (ansi < 0x20 || ansi >= size())
			return null;
		return _namesFrom0x20[ansi - 0x20];
	}
}
