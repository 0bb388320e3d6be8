package ibex4.fonts;

import ibex4.collections.GenericMap;

public abstract class CodePage1251 {
	
	private static GenericMap _unicode_to_glyph_index = new GenericMap();
	static {
		_unicode_to_glyph_index.setIntInt( 0x0000, 0x00 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0001, 0x01 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0002, 0x02 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0003, 0x03 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0004, 0x04 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0005, 0x05 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0006, 0x06 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0007, 0x07 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0008, 0x08 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0009, 0x09 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x000A, 0x0A ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x000B, 0x0B ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x000C, 0x0C ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x000D, 0x0D ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x000E, 0x0E ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x000F, 0x0F ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0010, 0x10 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0011, 0x11 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0012, 0x12 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0013, 0x13 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0014, 0x14 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0015, 0x15 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0016, 0x16 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0017, 0x17 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0018, 0x18 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0019, 0x19 ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x001A, 0x1A ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x001B, 0x1B ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x001C, 0x1C ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x001D, 0x1D ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x001E, 0x1E ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x001F, 0x1F ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0020, 0x20 ); // SPACE
		_unicode_to_glyph_index.setIntInt( 0x0021, 0x21 ); // EXCLAMATION MARK
		_unicode_to_glyph_index.setIntInt( 0x0022, 0x22 ); // QUOTATION MARK
		_unicode_to_glyph_index.setIntInt( 0x0023, 0x23 ); // NUMBER SIGN
		_unicode_to_glyph_index.setIntInt( 0x0024, 0x24 ); // DOLLAR SIGN
		_unicode_to_glyph_index.setIntInt( 0x0025, 0x25 ); // PERCENT SIGN
		_unicode_to_glyph_index.setIntInt( 0x0026, 0x26 ); // AMPERSAND
		_unicode_to_glyph_index.setIntInt( 0x0027, 0x27 ); // APOSTROPHE
		_unicode_to_glyph_index.setIntInt( 0x0028, 0x28 ); // LEFT PARENTHESIS
		_unicode_to_glyph_index.setIntInt( 0x0029, 0x29 ); // RIGHT PARENTHESIS
		_unicode_to_glyph_index.setIntInt( 0x002A, 0x2A ); // ASTERISK
		_unicode_to_glyph_index.setIntInt( 0x002B, 0x2B ); // PLUS SIGN
		_unicode_to_glyph_index.setIntInt( 0x002C, 0x2C ); // COMMA
		_unicode_to_glyph_index.setIntInt( 0x002D, 0x2D ); // HYPHEN-MINUS
		_unicode_to_glyph_index.setIntInt( 0x002E, 0x2E ); // FULL STOP
		_unicode_to_glyph_index.setIntInt( 0x002F, 0x2F ); // SOLIDUS
		_unicode_to_glyph_index.setIntInt( 0x0030, 0x30 ); // DIGIT ZERO
		_unicode_to_glyph_index.setIntInt( 0x0031, 0x31 ); // DIGIT ONE
		_unicode_to_glyph_index.setIntInt( 0x0032, 0x32 ); // DIGIT TWO
		_unicode_to_glyph_index.setIntInt( 0x0033, 0x33 ); // DIGIT THREE
		_unicode_to_glyph_index.setIntInt( 0x0034, 0x34 ); // DIGIT FOUR
		_unicode_to_glyph_index.setIntInt( 0x0035, 0x35 ); // DIGIT FIVE
		_unicode_to_glyph_index.setIntInt( 0x0036, 0x36 ); // DIGIT SIX
		_unicode_to_glyph_index.setIntInt( 0x0037, 0x37 ); // DIGIT SEVEN
		_unicode_to_glyph_index.setIntInt( 0x0038, 0x38 ); // DIGIT EIGHT
		_unicode_to_glyph_index.setIntInt( 0x0039, 0x39 ); // DIGIT NINE
		_unicode_to_glyph_index.setIntInt( 0x003A, 0x3A ); // COLON
		_unicode_to_glyph_index.setIntInt( 0x003B, 0x3B ); // SEMICOLON
		_unicode_to_glyph_index.setIntInt( 0x003C, 0x3C ); // LESS-THAN SIGN
		_unicode_to_glyph_index.setIntInt( 0x003D, 0x3D ); // EQUALS SIGN
		_unicode_to_glyph_index.setIntInt( 0x003E, 0x3E ); // GREATER-THAN SIGN
		_unicode_to_glyph_index.setIntInt( 0x003F, 0x3F ); // QUESTION MARK
		_unicode_to_glyph_index.setIntInt( 0x0040, 0x40 ); // COMMERCIAL AT
		_unicode_to_glyph_index.setIntInt( 0x0041, 0x41 ); // LATIN CAPITAL LETTER A
		_unicode_to_glyph_index.setIntInt( 0x0042, 0x42 ); // LATIN CAPITAL LETTER B
		_unicode_to_glyph_index.setIntInt( 0x0043, 0x43 ); // LATIN CAPITAL LETTER C
		_unicode_to_glyph_index.setIntInt( 0x0044, 0x44 ); // LATIN CAPITAL LETTER D
		_unicode_to_glyph_index.setIntInt( 0x0045, 0x45 ); // LATIN CAPITAL LETTER E
		_unicode_to_glyph_index.setIntInt( 0x0046, 0x46 ); // LATIN CAPITAL LETTER F
		_unicode_to_glyph_index.setIntInt( 0x0047, 0x47 ); // LATIN CAPITAL LETTER G
		_unicode_to_glyph_index.setIntInt( 0x0048, 0x48 ); // LATIN CAPITAL LETTER H
		_unicode_to_glyph_index.setIntInt( 0x0049, 0x49 ); // LATIN CAPITAL LETTER I
		_unicode_to_glyph_index.setIntInt( 0x004A, 0x4A ); // LATIN CAPITAL LETTER J
		_unicode_to_glyph_index.setIntInt( 0x004B, 0x4B ); // LATIN CAPITAL LETTER K
		_unicode_to_glyph_index.setIntInt( 0x004C, 0x4C ); // LATIN CAPITAL LETTER L
		_unicode_to_glyph_index.setIntInt( 0x004D, 0x4D ); // LATIN CAPITAL LETTER M
		_unicode_to_glyph_index.setIntInt( 0x004E, 0x4E ); // LATIN CAPITAL LETTER N
		_unicode_to_glyph_index.setIntInt( 0x004F, 0x4F ); // LATIN CAPITAL LETTER O
		_unicode_to_glyph_index.setIntInt( 0x0050, 0x50 ); // LATIN CAPITAL LETTER P
		_unicode_to_glyph_index.setIntInt( 0x0051, 0x51 ); // LATIN CAPITAL LETTER Q
		_unicode_to_glyph_index.setIntInt( 0x0052, 0x52 ); // LATIN CAPITAL LETTER R
		_unicode_to_glyph_index.setIntInt( 0x0053, 0x53 ); // LATIN CAPITAL LETTER S
		_unicode_to_glyph_index.setIntInt( 0x0054, 0x54 ); // LATIN CAPITAL LETTER T
		_unicode_to_glyph_index.setIntInt( 0x0055, 0x55 ); // LATIN CAPITAL LETTER U
		_unicode_to_glyph_index.setIntInt( 0x0056, 0x56 ); // LATIN CAPITAL LETTER V
		_unicode_to_glyph_index.setIntInt( 0x0057, 0x57 ); // LATIN CAPITAL LETTER W
		_unicode_to_glyph_index.setIntInt( 0x0058, 0x58 ); // LATIN CAPITAL LETTER X
		_unicode_to_glyph_index.setIntInt( 0x0059, 0x59 ); // LATIN CAPITAL LETTER Y
		_unicode_to_glyph_index.setIntInt( 0x005A, 0x5A ); // LATIN CAPITAL LETTER Z
		_unicode_to_glyph_index.setIntInt( 0x005B, 0x5B ); // LEFT SQUARE BRACKET
		_unicode_to_glyph_index.setIntInt( 0x005C, 0x5C ); // REVERSE SOLIDUS
		_unicode_to_glyph_index.setIntInt( 0x005D, 0x5D ); // RIGHT SQUARE BRACKET
		_unicode_to_glyph_index.setIntInt( 0x005E, 0x5E ); // CIRCUMFLEX ACCENT
		_unicode_to_glyph_index.setIntInt( 0x005F, 0x5F ); // LOW LINE
		_unicode_to_glyph_index.setIntInt( 0x0060, 0x60 ); // GRAVE ACCENT
		_unicode_to_glyph_index.setIntInt( 0x0061, 0x61 ); // LATIN SMALL LETTER A
		_unicode_to_glyph_index.setIntInt( 0x0062, 0x62 ); // LATIN SMALL LETTER B
		_unicode_to_glyph_index.setIntInt( 0x0063, 0x63 ); // LATIN SMALL LETTER C
		_unicode_to_glyph_index.setIntInt( 0x0064, 0x64 ); // LATIN SMALL LETTER D
		_unicode_to_glyph_index.setIntInt( 0x0065, 0x65 ); // LATIN SMALL LETTER E
		_unicode_to_glyph_index.setIntInt( 0x0066, 0x66 ); // LATIN SMALL LETTER F
		_unicode_to_glyph_index.setIntInt( 0x0067, 0x67 ); // LATIN SMALL LETTER G
		_unicode_to_glyph_index.setIntInt( 0x0068, 0x68 ); // LATIN SMALL LETTER H
		_unicode_to_glyph_index.setIntInt( 0x0069, 0x69 ); // LATIN SMALL LETTER I
		_unicode_to_glyph_index.setIntInt( 0x006A, 0x6A ); // LATIN SMALL LETTER J
		_unicode_to_glyph_index.setIntInt( 0x006B, 0x6B ); // LATIN SMALL LETTER K
		_unicode_to_glyph_index.setIntInt( 0x006C, 0x6C ); // LATIN SMALL LETTER L
		_unicode_to_glyph_index.setIntInt( 0x006D, 0x6D ); // LATIN SMALL LETTER M
		_unicode_to_glyph_index.setIntInt( 0x006E, 0x6E ); // LATIN SMALL LETTER N
		_unicode_to_glyph_index.setIntInt( 0x006F, 0x6F ); // LATIN SMALL LETTER O
		_unicode_to_glyph_index.setIntInt( 0x0070, 0x70 ); // LATIN SMALL LETTER P
		_unicode_to_glyph_index.setIntInt( 0x0071, 0x71 ); // LATIN SMALL LETTER Q
		_unicode_to_glyph_index.setIntInt( 0x0072, 0x72 ); // LATIN SMALL LETTER R
		_unicode_to_glyph_index.setIntInt( 0x0073, 0x73 ); // LATIN SMALL LETTER S
		_unicode_to_glyph_index.setIntInt( 0x0074, 0x74 ); // LATIN SMALL LETTER T
		_unicode_to_glyph_index.setIntInt( 0x0075, 0x75 ); // LATIN SMALL LETTER U
		_unicode_to_glyph_index.setIntInt( 0x0076, 0x76 ); // LATIN SMALL LETTER V
		_unicode_to_glyph_index.setIntInt( 0x0077, 0x77 ); // LATIN SMALL LETTER W
		_unicode_to_glyph_index.setIntInt( 0x0078, 0x78 ); // LATIN SMALL LETTER X
		_unicode_to_glyph_index.setIntInt( 0x0079, 0x79 ); // LATIN SMALL LETTER Y
		_unicode_to_glyph_index.setIntInt( 0x007A, 0x7A ); // LATIN SMALL LETTER Z
		_unicode_to_glyph_index.setIntInt( 0x007B, 0x7B ); // LEFT CURLY BRACKET
		_unicode_to_glyph_index.setIntInt( 0x007C, 0x7C ); // VERTICAL LINE
		_unicode_to_glyph_index.setIntInt( 0x007D, 0x7D ); // RIGHT CURLY BRACKET
		_unicode_to_glyph_index.setIntInt( 0x007E, 0x7E ); // TILDE
		_unicode_to_glyph_index.setIntInt( 0x007F, 0x7F ); // CONTROL
		_unicode_to_glyph_index.setIntInt( 0x0402, 0x80 ); // CYRILLIC CAPITAL LETTER DJE
		_unicode_to_glyph_index.setIntInt( 0x0403, 0x81 ); // CYRILLIC CAPITAL LETTER GJE
		_unicode_to_glyph_index.setIntInt( 0x201A, 0x82 ); // SINGLE LOW-9 QUOTATION MARK
		_unicode_to_glyph_index.setIntInt( 0x0453, 0x83 ); // CYRILLIC SMALL LETTER GJE
		_unicode_to_glyph_index.setIntInt( 0x201E, 0x84 ); // DOUBLE LOW-9 QUOTATION MARK
		_unicode_to_glyph_index.setIntInt( 0x2026, 0x85 ); // HORIZONTAL ELLIPSIS
		_unicode_to_glyph_index.setIntInt( 0x2020, 0x86 ); // DAGGER
		_unicode_to_glyph_index.setIntInt( 0x2021, 0x87 ); // DOUBLE DAGGER
		_unicode_to_glyph_index.setIntInt( 0x20AC, 0x88 ); // EURO SIGN
		_unicode_to_glyph_index.setIntInt( 0x2030, 0x89 ); // PER MILLE SIGN
		_unicode_to_glyph_index.setIntInt( 0x0409, 0x8A ); // CYRILLIC CAPITAL LETTER LJE
		_unicode_to_glyph_index.setIntInt( 0x2039, 0x8B ); // SINGLE LEFT-POINTING ANGLE QUOTATION MARK
		_unicode_to_glyph_index.setIntInt( 0x040A, 0x8C ); // CYRILLIC CAPITAL LETTER NJE
		_unicode_to_glyph_index.setIntInt( 0x040C, 0x8D ); // CYRILLIC CAPITAL LETTER KJE
		_unicode_to_glyph_index.setIntInt( 0x040B, 0x8E ); // CYRILLIC CAPITAL LETTER TSHE
		_unicode_to_glyph_index.setIntInt( 0x040F, 0x8F ); // CYRILLIC CAPITAL LETTER DZHE
		_unicode_to_glyph_index.setIntInt( 0x0452, 0x90 ); // CYRILLIC SMALL LETTER DJE
		_unicode_to_glyph_index.setIntInt( 0x2018, 0x91 ); // LEFT SINGLE QUOTATION MARK
		_unicode_to_glyph_index.setIntInt( 0x2019, 0x92 ); // RIGHT SINGLE QUOTATION MARK
		_unicode_to_glyph_index.setIntInt( 0x201C, 0x93 ); // LEFT DOUBLE QUOTATION MARK
		_unicode_to_glyph_index.setIntInt( 0x201D, 0x94 ); // RIGHT DOUBLE QUOTATION MARK
		_unicode_to_glyph_index.setIntInt( 0x2022, 0x95 ); // BULLET
		_unicode_to_glyph_index.setIntInt( 0x2013, 0x96 ); // EN DASH
		_unicode_to_glyph_index.setIntInt( 0x2014, 0x97 ); // EM DASH
		_unicode_to_glyph_index.setIntInt( 0x2122, 0x99 ); // TRADE MARK SIGN
		_unicode_to_glyph_index.setIntInt( 0x0459, 0x9A ); // CYRILLIC SMALL LETTER LJE
		_unicode_to_glyph_index.setIntInt( 0x203A, 0x9B ); // SINGLE RIGHT-POINTING ANGLE QUOTATION MARK
		_unicode_to_glyph_index.setIntInt( 0x045A, 0x9C ); // CYRILLIC SMALL LETTER NJE
		_unicode_to_glyph_index.setIntInt( 0x045C, 0x9D ); // CYRILLIC SMALL LETTER KJE
		_unicode_to_glyph_index.setIntInt( 0x045B, 0x9E ); // CYRILLIC SMALL LETTER TSHE
		_unicode_to_glyph_index.setIntInt( 0x045F, 0x9F ); // CYRILLIC SMALL LETTER DZHE
		_unicode_to_glyph_index.setIntInt( 0x00A0, 0xA0 ); // NO-BREAK SPACE
		_unicode_to_glyph_index.setIntInt( 0x040E, 0xA1 ); // CYRILLIC CAPITAL LETTER SHORT U
		_unicode_to_glyph_index.setIntInt( 0x045E, 0xA2 ); // CYRILLIC SMALL LETTER SHORT U
		_unicode_to_glyph_index.setIntInt( 0x0408, 0xA3 ); // CYRILLIC CAPITAL LETTER JE
		_unicode_to_glyph_index.setIntInt( 0x00A4, 0xA4 ); // CURRENCY SIGN
		_unicode_to_glyph_index.setIntInt( 0x0490, 0xA5 ); // CYRILLIC CAPITAL LETTER GHE WITH UPTURN
		_unicode_to_glyph_index.setIntInt( 0x00A6, 0xA6 ); // BROKEN BAR
		_unicode_to_glyph_index.setIntInt( 0x00A7, 0xA7 ); // SECTION SIGN
		_unicode_to_glyph_index.setIntInt( 0x0401, 0xA8 ); // CYRILLIC CAPITAL LETTER IO
		_unicode_to_glyph_index.setIntInt( 0x00A9, 0xA9 ); // COPYRIGHT SIGN
		_unicode_to_glyph_index.setIntInt( 0x0404, 0xAA ); // CYRILLIC CAPITAL LETTER UKRAINIAN IE
		_unicode_to_glyph_index.setIntInt( 0x00AB, 0xAB ); // LEFT-POINTING DOUBLE ANGLE QUOTATION MARK
		_unicode_to_glyph_index.setIntInt( 0x00AC, 0xAC ); // NOT SIGN
		_unicode_to_glyph_index.setIntInt( 0x00AD, 0xAD ); // SOFT HYPHEN
		_unicode_to_glyph_index.setIntInt( 0x00AE, 0xAE ); // REGISTERED SIGN
		_unicode_to_glyph_index.setIntInt( 0x0407, 0xAF ); // CYRILLIC CAPITAL LETTER YI
		_unicode_to_glyph_index.setIntInt( 0x00B0, 0xB0 ); // DEGREE SIGN
		_unicode_to_glyph_index.setIntInt( 0x00B1, 0xB1 ); // PLUS-MINUS SIGN
		_unicode_to_glyph_index.setIntInt( 0x0406, 0xB2 ); // CYRILLIC CAPITAL LETTER BYELORUSSIAN-UKRAINIAN I
		_unicode_to_glyph_index.setIntInt( 0x0456, 0xB3 ); // CYRILLIC SMALL LETTER BYELORUSSIAN-UKRAINIAN I
		_unicode_to_glyph_index.setIntInt( 0x0491, 0xB4 ); // CYRILLIC SMALL LETTER GHE WITH UPTURN
		_unicode_to_glyph_index.setIntInt( 0x00B5, 0xB5 ); // MICRO SIGN
		_unicode_to_glyph_index.setIntInt( 0x00B6, 0xB6 ); // PILCROW SIGN
		_unicode_to_glyph_index.setIntInt( 0x00B7, 0xB7 ); // MIDDLE DOT
		_unicode_to_glyph_index.setIntInt( 0x0451, 0xB8 ); // CYRILLIC SMALL LETTER IO
		_unicode_to_glyph_index.setIntInt( 0x2116, 0xB9 ); // NUMERO SIGN
		_unicode_to_glyph_index.setIntInt( 0x0454, 0xBA ); // CYRILLIC SMALL LETTER UKRAINIAN IE
		_unicode_to_glyph_index.setIntInt( 0x00BB, 0xBB ); // RIGHT-POINTING DOUBLE ANGLE QUOTATION MARK
		_unicode_to_glyph_index.setIntInt( 0x0458, 0xBC ); // CYRILLIC SMALL LETTER JE
		_unicode_to_glyph_index.setIntInt( 0x0405, 0xBD ); // CYRILLIC CAPITAL LETTER DZE
		_unicode_to_glyph_index.setIntInt( 0x0455, 0xBE ); // CYRILLIC SMALL LETTER DZE
		_unicode_to_glyph_index.setIntInt( 0x0457, 0xBF ); // CYRILLIC SMALL LETTER YI
		_unicode_to_glyph_index.setIntInt( 0x0410, 0xC0 ); // CYRILLIC CAPITAL LETTER A
		_unicode_to_glyph_index.setIntInt( 0x0411, 0xC1 ); // CYRILLIC CAPITAL LETTER BE
		_unicode_to_glyph_index.setIntInt( 0x0412, 0xC2 ); // CYRILLIC CAPITAL LETTER VE
		_unicode_to_glyph_index.setIntInt( 0x0413, 0xC3 ); // CYRILLIC CAPITAL LETTER GHE
		_unicode_to_glyph_index.setIntInt( 0x0414, 0xC4 ); // CYRILLIC CAPITAL LETTER DE
		_unicode_to_glyph_index.setIntInt( 0x0415, 0xC5 ); // CYRILLIC CAPITAL LETTER IE
		_unicode_to_glyph_index.setIntInt( 0x0416, 0xC6 ); // CYRILLIC CAPITAL LETTER ZHE
		_unicode_to_glyph_index.setIntInt( 0x0417, 0xC7 ); // CYRILLIC CAPITAL LETTER ZE
		_unicode_to_glyph_index.setIntInt( 0x0418, 0xC8 ); // CYRILLIC CAPITAL LETTER I
		_unicode_to_glyph_index.setIntInt( 0x0419, 0xC9 ); // CYRILLIC CAPITAL LETTER SHORT I
		_unicode_to_glyph_index.setIntInt( 0x041A, 0xCA ); // CYRILLIC CAPITAL LETTER KA
		_unicode_to_glyph_index.setIntInt( 0x041B, 0xCB ); // CYRILLIC CAPITAL LETTER EL
		_unicode_to_glyph_index.setIntInt( 0x041C, 0xCC ); // CYRILLIC CAPITAL LETTER EM
		_unicode_to_glyph_index.setIntInt( 0x041D, 0xCD ); // CYRILLIC CAPITAL LETTER EN
		_unicode_to_glyph_index.setIntInt( 0x041E, 0xCE ); // CYRILLIC CAPITAL LETTER O
		_unicode_to_glyph_index.setIntInt( 0x041F, 0xCF ); // CYRILLIC CAPITAL LETTER PE
		_unicode_to_glyph_index.setIntInt( 0x0420, 0xD0 ); // CYRILLIC CAPITAL LETTER ER
		_unicode_to_glyph_index.setIntInt( 0x0421, 0xD1 ); // CYRILLIC CAPITAL LETTER ES
		_unicode_to_glyph_index.setIntInt( 0x0422, 0xD2 ); // CYRILLIC CAPITAL LETTER TE
		_unicode_to_glyph_index.setIntInt( 0x0423, 0xD3 ); // CYRILLIC CAPITAL LETTER U
		_unicode_to_glyph_index.setIntInt( 0x0424, 0xD4 ); // CYRILLIC CAPITAL LETTER EF
		_unicode_to_glyph_index.setIntInt( 0x0425, 0xD5 ); // CYRILLIC CAPITAL LETTER HA
		_unicode_to_glyph_index.setIntInt( 0x0426, 0xD6 ); // CYRILLIC CAPITAL LETTER TSE
		_unicode_to_glyph_index.setIntInt( 0x0427, 0xD7 ); // CYRILLIC CAPITAL LETTER CHE
		_unicode_to_glyph_index.setIntInt( 0x0428, 0xD8 ); // CYRILLIC CAPITAL LETTER SHA
		_unicode_to_glyph_index.setIntInt( 0x0429, 0xD9 ); // CYRILLIC CAPITAL LETTER SHCHA
		_unicode_to_glyph_index.setIntInt( 0x042A, 0xDA ); // CYRILLIC CAPITAL LETTER HARD SIGN
		_unicode_to_glyph_index.setIntInt( 0x042B, 0xDB ); // CYRILLIC CAPITAL LETTER YERI
		_unicode_to_glyph_index.setIntInt( 0x042C, 0xDC ); // CYRILLIC CAPITAL LETTER SOFT SIGN
		_unicode_to_glyph_index.setIntInt( 0x042D, 0xDD ); // CYRILLIC CAPITAL LETTER E
		_unicode_to_glyph_index.setIntInt( 0x042E, 0xDE ); // CYRILLIC CAPITAL LETTER YU
		_unicode_to_glyph_index.setIntInt( 0x042F, 0xDF ); // CYRILLIC CAPITAL LETTER YA
		_unicode_to_glyph_index.setIntInt( 0x0430, 0xE0 ); // CYRILLIC SMALL LETTER A
		_unicode_to_glyph_index.setIntInt( 0x0431, 0xE1 ); // CYRILLIC SMALL LETTER BE
		_unicode_to_glyph_index.setIntInt( 0x0432, 0xE2 ); // CYRILLIC SMALL LETTER VE
		_unicode_to_glyph_index.setIntInt( 0x0433, 0xE3 ); // CYRILLIC SMALL LETTER GHE
		_unicode_to_glyph_index.setIntInt( 0x0434, 0xE4 ); // CYRILLIC SMALL LETTER DE
		_unicode_to_glyph_index.setIntInt( 0x0435, 0xE5 ); // CYRILLIC SMALL LETTER IE
		_unicode_to_glyph_index.setIntInt( 0x0436, 0xE6 ); // CYRILLIC SMALL LETTER ZHE
		_unicode_to_glyph_index.setIntInt( 0x0437, 0xE7 ); // CYRILLIC SMALL LETTER ZE
		_unicode_to_glyph_index.setIntInt( 0x0438, 0xE8 ); // CYRILLIC SMALL LETTER I
		_unicode_to_glyph_index.setIntInt( 0x0439, 0xE9 ); // CYRILLIC SMALL LETTER SHORT I
		_unicode_to_glyph_index.setIntInt( 0x043A, 0xEA ); // CYRILLIC SMALL LETTER KA
		_unicode_to_glyph_index.setIntInt( 0x043B, 0xEB ); // CYRILLIC SMALL LETTER EL
		_unicode_to_glyph_index.setIntInt( 0x043C, 0xEC ); // CYRILLIC SMALL LETTER EM
		_unicode_to_glyph_index.setIntInt( 0x043D, 0xED ); // CYRILLIC SMALL LETTER EN
		_unicode_to_glyph_index.setIntInt( 0x043E, 0xEE ); // CYRILLIC SMALL LETTER O
		_unicode_to_glyph_index.setIntInt( 0x043F, 0xEF ); // CYRILLIC SMALL LETTER PE
		_unicode_to_glyph_index.setIntInt( 0x0440, 0xF0 ); // CYRILLIC SMALL LETTER ER
		_unicode_to_glyph_index.setIntInt( 0x0441, 0xF1 ); // CYRILLIC SMALL LETTER ES
		_unicode_to_glyph_index.setIntInt( 0x0442, 0xF2 ); // CYRILLIC SMALL LETTER TE
		_unicode_to_glyph_index.setIntInt( 0x0443, 0xF3 ); // CYRILLIC SMALL LETTER U
		_unicode_to_glyph_index.setIntInt( 0x0444, 0xF4 ); // CYRILLIC SMALL LETTER EF
		_unicode_to_glyph_index.setIntInt( 0x0445, 0xF5 ); // CYRILLIC SMALL LETTER HA
		_unicode_to_glyph_index.setIntInt( 0x0446, 0xF6 ); // CYRILLIC SMALL LETTER TSE
		_unicode_to_glyph_index.setIntInt( 0x0447, 0xF7 ); // CYRILLIC SMALL LETTER CHE
		_unicode_to_glyph_index.setIntInt( 0x0448, 0xF8 ); // CYRILLIC SMALL LETTER SHA
		_unicode_to_glyph_index.setIntInt( 0x0449, 0xF9 ); // CYRILLIC SMALL LETTER SHCHA
		_unicode_to_glyph_index.setIntInt( 0x044A, 0xFA ); // CYRILLIC SMALL LETTER HARD SIGN
		_unicode_to_glyph_index.setIntInt( 0x044B, 0xFB ); // CYRILLIC SMALL LETTER YERI
		_unicode_to_glyph_index.setIntInt( 0x044C, 0xFC ); // CYRILLIC SMALL LETTER SOFT SIGN
		_unicode_to_glyph_index.setIntInt( 0x044D, 0xFD ); // CYRILLIC SMALL LETTER E
		_unicode_to_glyph_index.setIntInt( 0x044E, 0xFE ); // CYRILLIC SMALL LETTER YU
		_unicode_to_glyph_index.setIntInt( 0x044F, 0xFF ); // CYRILLIC SMALL LETTER YA
	}
	public static int getGlyphIndex( int code_point ) {
		if ( _unicode_to_glyph_index.containsKeyInt( code_point ) ) {
			return _unicode_to_glyph_index.getInt( code_point );
		}
		else {
			return 0;
		}
	}

}
