package ibex4.constants;

import ibex4.fonts.WinAnsiEncoding;

/**
 * Maps a Unicode character to its WinAnsiEncoding (code page 1252) code, for fonts that are
 * written with that encoding. ASCII and 0xa0..0xff are the same in both; the others are looked
 * up among codes 0x80..0x9f. Returns 0 when WinAnsiEncoding has no such character.
 */
public abstract class UnicodeToAnsiTranslator {
	public static int translate(char ch) {
		if (ch < 0x80 || (ch >= 0xa0 && ch <= 0xff))
			return ch;
		for (int code = 0x80; code < 0xa0; code++) {
			if (WinAnsiEncoding.getUnicodeForAnsi(code) == ch)
				return code;
		}
		return 0;
	}
}
