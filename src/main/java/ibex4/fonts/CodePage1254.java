package ibex4.fonts;

import ibex4.collections.GenericMap;

/**
 * This class maps Unicode Code Points to Glyph indices.
 */
public abstract class CodePage1254 {
    private static GenericMap _unicode_to_glyph_index;
    
    public static int getGlyphIndex(int code_point) {        
        if (_unicode_to_glyph_index.containsKeyInt(code_point)) {
            return _unicode_to_glyph_index.getInt(code_point);
        } else {
            return 0;
        }
    }

    static {
        _unicode_to_glyph_index = new GenericMap();

        // The ASCII range maps to itself
        _unicode_to_glyph_index.setIntInt(0x0000, 0x00);
        _unicode_to_glyph_index.setIntInt(0x0001, 0x01);
        _unicode_to_glyph_index.setIntInt(0x0002, 0x02);
        _unicode_to_glyph_index.setIntInt(0x0003, 0x03);
        _unicode_to_glyph_index.setIntInt(0x0004, 0x04);
        _unicode_to_glyph_index.setIntInt(0x0005, 0x05);
        _unicode_to_glyph_index.setIntInt(0x0006, 0x06);
        _unicode_to_glyph_index.setIntInt(0x0007, 0x07);
        _unicode_to_glyph_index.setIntInt(0x0008, 0x08);
        _unicode_to_glyph_index.setIntInt(0x0009, 0x09);
        _unicode_to_glyph_index.setIntInt(0x000A, 0x0A);
        _unicode_to_glyph_index.setIntInt(0x000B, 0x0B);
        _unicode_to_glyph_index.setIntInt(0x000C, 0x0C);
        _unicode_to_glyph_index.setIntInt(0x000D, 0x0D);
        _unicode_to_glyph_index.setIntInt(0x000E, 0x0E);
        _unicode_to_glyph_index.setIntInt(0x000F, 0x0F);
        _unicode_to_glyph_index.setIntInt(0x0010, 0x10);
        _unicode_to_glyph_index.setIntInt(0x0011, 0x11);
        _unicode_to_glyph_index.setIntInt(0x0012, 0x12);
        _unicode_to_glyph_index.setIntInt(0x0013, 0x13);
        _unicode_to_glyph_index.setIntInt(0x0014, 0x14);
        _unicode_to_glyph_index.setIntInt(0x0015, 0x15);
        _unicode_to_glyph_index.setIntInt(0x0016, 0x16);
        _unicode_to_glyph_index.setIntInt(0x0017, 0x17);
        _unicode_to_glyph_index.setIntInt(0x0018, 0x18);
        _unicode_to_glyph_index.setIntInt(0x0019, 0x19);
        _unicode_to_glyph_index.setIntInt(0x001A, 0x1A);
        _unicode_to_glyph_index.setIntInt(0x001B, 0x1B);
        _unicode_to_glyph_index.setIntInt(0x001C, 0x1C);
        _unicode_to_glyph_index.setIntInt(0x001D, 0x1D);
        _unicode_to_glyph_index.setIntInt(0x001E, 0x1E);
        _unicode_to_glyph_index.setIntInt(0x001F, 0x1F);
        _unicode_to_glyph_index.setIntInt(0x0020, 0x20);
        _unicode_to_glyph_index.setIntInt(0x0021, 0x21);
        _unicode_to_glyph_index.setIntInt(0x0022, 0x22);
        _unicode_to_glyph_index.setIntInt(0x0023, 0x23);
        _unicode_to_glyph_index.setIntInt(0x0024, 0x24);
        _unicode_to_glyph_index.setIntInt(0x0025, 0x25);
        _unicode_to_glyph_index.setIntInt(0x0026, 0x26);
        _unicode_to_glyph_index.setIntInt(0x0027, 0x27);
        _unicode_to_glyph_index.setIntInt(0x0028, 0x28);
        _unicode_to_glyph_index.setIntInt(0x0029, 0x29);
        _unicode_to_glyph_index.setIntInt(0x002A, 0x2A);
        _unicode_to_glyph_index.setIntInt(0x002B, 0x2B);
        _unicode_to_glyph_index.setIntInt(0x002C, 0x2C);
        _unicode_to_glyph_index.setIntInt(0x002D, 0x2D);
        _unicode_to_glyph_index.setIntInt(0x002E, 0x2E);
        _unicode_to_glyph_index.setIntInt(0x002F, 0x2F);
        _unicode_to_glyph_index.setIntInt(0x0030, 0x30);
        _unicode_to_glyph_index.setIntInt(0x0031, 0x31);
        _unicode_to_glyph_index.setIntInt(0x0032, 0x32);
        _unicode_to_glyph_index.setIntInt(0x0033, 0x33);
        _unicode_to_glyph_index.setIntInt(0x0034, 0x34);
        _unicode_to_glyph_index.setIntInt(0x0035, 0x35);
        _unicode_to_glyph_index.setIntInt(0x0036, 0x36);
        _unicode_to_glyph_index.setIntInt(0x0037, 0x37);
        _unicode_to_glyph_index.setIntInt(0x0038, 0x38);
        _unicode_to_glyph_index.setIntInt(0x0039, 0x39);
        _unicode_to_glyph_index.setIntInt(0x003A, 0x3A);
        _unicode_to_glyph_index.setIntInt(0x003B, 0x3B);
        _unicode_to_glyph_index.setIntInt(0x003C, 0x3C);
        _unicode_to_glyph_index.setIntInt(0x003D, 0x3D);
        _unicode_to_glyph_index.setIntInt(0x003E, 0x3E);
        _unicode_to_glyph_index.setIntInt(0x003F, 0x3F);
        _unicode_to_glyph_index.setIntInt(0x0040, 0x40);
        _unicode_to_glyph_index.setIntInt(0x0041, 0x41);
        _unicode_to_glyph_index.setIntInt(0x0042, 0x42);
        _unicode_to_glyph_index.setIntInt(0x0043, 0x43);
        _unicode_to_glyph_index.setIntInt(0x0044, 0x44);
        _unicode_to_glyph_index.setIntInt(0x0045, 0x45);
        _unicode_to_glyph_index.setIntInt(0x0046, 0x46);
        _unicode_to_glyph_index.setIntInt(0x0047, 0x47);
        _unicode_to_glyph_index.setIntInt(0x0048, 0x48);
        _unicode_to_glyph_index.setIntInt(0x0049, 0x49);
        _unicode_to_glyph_index.setIntInt(0x004A, 0x4A);
        _unicode_to_glyph_index.setIntInt(0x004B, 0x4B);
        _unicode_to_glyph_index.setIntInt(0x004C, 0x4C);
        _unicode_to_glyph_index.setIntInt(0x004D, 0x4D);
        _unicode_to_glyph_index.setIntInt(0x004E, 0x4E);
        _unicode_to_glyph_index.setIntInt(0x004F, 0x4F);
        _unicode_to_glyph_index.setIntInt(0x0050, 0x50);
        _unicode_to_glyph_index.setIntInt(0x0051, 0x51);
        _unicode_to_glyph_index.setIntInt(0x0052, 0x52);
        _unicode_to_glyph_index.setIntInt(0x0053, 0x53);
        _unicode_to_glyph_index.setIntInt(0x0054, 0x54);
        _unicode_to_glyph_index.setIntInt(0x0055, 0x55);
        _unicode_to_glyph_index.setIntInt(0x0056, 0x56);
        _unicode_to_glyph_index.setIntInt(0x0057, 0x57);
        _unicode_to_glyph_index.setIntInt(0x0058, 0x58);
        _unicode_to_glyph_index.setIntInt(0x0059, 0x59);
        _unicode_to_glyph_index.setIntInt(0x005A, 0x5A);
        _unicode_to_glyph_index.setIntInt(0x005B, 0x5B);
        _unicode_to_glyph_index.setIntInt(0x005C, 0x5C);
        _unicode_to_glyph_index.setIntInt(0x005D, 0x5D);
        _unicode_to_glyph_index.setIntInt(0x005E, 0x5E);
        _unicode_to_glyph_index.setIntInt(0x005F, 0x5F);
        _unicode_to_glyph_index.setIntInt(0x0060, 0x60);
        _unicode_to_glyph_index.setIntInt(0x0061, 0x61);
        _unicode_to_glyph_index.setIntInt(0x0062, 0x62);
        _unicode_to_glyph_index.setIntInt(0x0063, 0x63);
        _unicode_to_glyph_index.setIntInt(0x0064, 0x64);
        _unicode_to_glyph_index.setIntInt(0x0065, 0x65);
        _unicode_to_glyph_index.setIntInt(0x0066, 0x66);
        _unicode_to_glyph_index.setIntInt(0x0067, 0x67);
        _unicode_to_glyph_index.setIntInt(0x0068, 0x68);
        _unicode_to_glyph_index.setIntInt(0x0069, 0x69);
        _unicode_to_glyph_index.setIntInt(0x006A, 0x6A);
        _unicode_to_glyph_index.setIntInt(0x006B, 0x6B);
        _unicode_to_glyph_index.setIntInt(0x006C, 0x6C);
        _unicode_to_glyph_index.setIntInt(0x006D, 0x6D);
        _unicode_to_glyph_index.setIntInt(0x006E, 0x6E);
        _unicode_to_glyph_index.setIntInt(0x006F, 0x6F);
        _unicode_to_glyph_index.setIntInt(0x0070, 0x70);
        _unicode_to_glyph_index.setIntInt(0x0071, 0x71);
        _unicode_to_glyph_index.setIntInt(0x0072, 0x72);
        _unicode_to_glyph_index.setIntInt(0x0073, 0x73);
        _unicode_to_glyph_index.setIntInt(0x0074, 0x74);
        _unicode_to_glyph_index.setIntInt(0x0075, 0x75);
        _unicode_to_glyph_index.setIntInt(0x0076, 0x76);
        _unicode_to_glyph_index.setIntInt(0x0077, 0x77);
        _unicode_to_glyph_index.setIntInt(0x0078, 0x78);
        _unicode_to_glyph_index.setIntInt(0x0079, 0x79);
        _unicode_to_glyph_index.setIntInt(0x007A, 0x7A);
        _unicode_to_glyph_index.setIntInt(0x007B, 0x7B);
        _unicode_to_glyph_index.setIntInt(0x007C, 0x7C);
        _unicode_to_glyph_index.setIntInt(0x007D, 0x7D);
        _unicode_to_glyph_index.setIntInt(0x007E, 0x7E);
        _unicode_to_glyph_index.setIntInt(0x007F, 0x7F);


        // EURO SIGN
        _unicode_to_glyph_index.setIntInt(0x20AC, 0x80);


        // SINGLE LOW-9 QUOTATION MARK
        _unicode_to_glyph_index.setIntInt(0x201A, 0x82);


        // LATIN SMALL LETTER F WITH HOOK
        _unicode_to_glyph_index.setIntInt(0x0192, 0x83);


        // DOUBLE LOW-9 QUOTATION MARK
        _unicode_to_glyph_index.setIntInt(0x201E, 0x84);


        // HORIZONTAL ELLIPSIS
        _unicode_to_glyph_index.setIntInt(0x2026, 0x85);


        // DAGGER
        _unicode_to_glyph_index.setIntInt(0x2020, 0x86);


        // DOUBLE DAGGER
        _unicode_to_glyph_index.setIntInt(0x2021, 0x87);


        // MODIFIER LETTER CIRCUMFLEX ACCENT
        _unicode_to_glyph_index.setIntInt(0x02C6, 0x88);


        // PER MILLE SIGN
        _unicode_to_glyph_index.setIntInt(0x2030, 0x89);


        // CAPITAL LETTER S WITH CARON
        _unicode_to_glyph_index.setIntInt(0x0160, 0x8A);


        // SINGLE LEFT-POINTING ANGLE QUOTATION MARK
        _unicode_to_glyph_index.setIntInt(0x2039, 0x8B);


        // LATIN CAPITAL LIGATURE OE
        _unicode_to_glyph_index.setIntInt(0x0152, 0x8C);


        // LEFT SINGLE QUOTATION MARK
        _unicode_to_glyph_index.setIntInt(0x2018, 0x91);


        // RIGHT SINGLE QUOTATION MARK
        _unicode_to_glyph_index.setIntInt(0x2019, 0x92);


        // LEFT DOUBLE QUOTATION MARK
        _unicode_to_glyph_index.setIntInt(0x201C, 0x93);


        // RIGHT DOUBLE QUOTATION MARK
        _unicode_to_glyph_index.setIntInt(0x201D, 0x94);


        // BULLET
        _unicode_to_glyph_index.setIntInt(0x2022, 0x95);


        // EN DASH
        _unicode_to_glyph_index.setIntInt(0x2013, 0x96);


        // EM DASH
        _unicode_to_glyph_index.setIntInt(0x2014, 0x97);


        // SMALL TILDE
        _unicode_to_glyph_index.setIntInt(0x02DC, 0x98);


        // TRADE MARK SIGN
        _unicode_to_glyph_index.setIntInt(0x2122, 0x99);


        // SMALL LETTER S WITH CARON
        _unicode_to_glyph_index.setIntInt(0x0161, 0x9A);


        // SINGLE RIGHT-POINTING ANGLE QUOTATION MARK
        _unicode_to_glyph_index.setIntInt(0x203A, 0x9B);


        // LATIN SMALL LIGATURE OE
        _unicode_to_glyph_index.setIntInt(0x0153, 0x9C);


        // LATIN CAPITAL LETTER Y WITH DIAERESIS
        _unicode_to_glyph_index.setIntInt(0x0178, 0x9F);


        // NO-BREAK SPACE
        _unicode_to_glyph_index.setIntInt(0x00A0, 0xA0);


        // INVERTED EXCLAMATION MARK
        _unicode_to_glyph_index.setIntInt(0x00A1, 0xA1);


        // CENT SIGN
        _unicode_to_glyph_index.setIntInt(0x00A2, 0xA2);


        // POUND SIGN
        _unicode_to_glyph_index.setIntInt(0x00A3, 0xA3);


        // CURRENCY SIGN
        _unicode_to_glyph_index.setIntInt(0x00A4, 0xA4);


        // YEN SIGN
        _unicode_to_glyph_index.setIntInt(0x00A5, 0xA5);


        // BROKEN BAR
        _unicode_to_glyph_index.setIntInt(0x00A6, 0xA6);


        // SECTION SIGN
        _unicode_to_glyph_index.setIntInt(0x00A7, 0xA7);


        // DIAERESIS
        _unicode_to_glyph_index.setIntInt(0x00A8, 0xA8);


        // COPYRIGHT SIGN
        _unicode_to_glyph_index.setIntInt(0x00A9, 0xA9);


        // FEMININE ORDINAL INDICATOR
        _unicode_to_glyph_index.setIntInt(0x00AA, 0xAA);


        // LEFT-POINTING DOUBLE ANGLE QUOTATION MARK
        _unicode_to_glyph_index.setIntInt(0x00AB, 0xAB);


        // NOT SIGN
        _unicode_to_glyph_index.setIntInt(0x00AC, 0xAC);


        // SOFT HYPHEN
        _unicode_to_glyph_index.setIntInt(0x00AD, 0xAD);


        // REGISTERED SIGN
        _unicode_to_glyph_index.setIntInt(0x00AE, 0xAE);


        // MACRON
        _unicode_to_glyph_index.setIntInt(0x00AF, 0xAF);


        // DEGREE SIGN
        _unicode_to_glyph_index.setIntInt(0x00B0, 0xB0);


        // PLUS-MINUS SIGN
        _unicode_to_glyph_index.setIntInt(0x00B1, 0xB1);


        // SUPERSCRIPT TWO
        _unicode_to_glyph_index.setIntInt(0x00B2, 0xB2);


        // SUPERSCRIPT THREE
        _unicode_to_glyph_index.setIntInt(0x00B3, 0xB3);


        // ACUTE ACCENT
        _unicode_to_glyph_index.setIntInt(0x00B4, 0xB4);


        // MICRO SIGN
        _unicode_to_glyph_index.setIntInt(0x00B5, 0xB5);


        // PILCROW SIGN
        _unicode_to_glyph_index.setIntInt(0x00B6, 0xB6);


        // MIDDLE DOT
        _unicode_to_glyph_index.setIntInt(0x00B7, 0xB7);


        // CEDILLA
        _unicode_to_glyph_index.setIntInt(0x00B8, 0xB8);


        // SUPERSCRIPT ONE
        _unicode_to_glyph_index.setIntInt(0x00B9, 0xB9);


        // MASCULINE ORDINAL INDICATOR
        _unicode_to_glyph_index.setIntInt(0x00BA, 0xBA);


        // RIGHT-POINTING DOUBLE ANGLE QUOTATION MARK
        _unicode_to_glyph_index.setIntInt(0x00BB, 0xBB);


        // VULGAR FRACTION ONE QUARTER
        _unicode_to_glyph_index.setIntInt(0x00BC, 0xBC);


        // VULGAR FRACTION ONE HALF
        _unicode_to_glyph_index.setIntInt(0x00BD, 0xBD);


        // VULGAR FRACTION THREE QUARTERS
        _unicode_to_glyph_index.setIntInt(0x00BE, 0xBE);


        // INVERTED QUESTION MARK
        _unicode_to_glyph_index.setIntInt(0x00BF, 0xBF);


        // LATIN CAPITAL LETTER A WITH GRAVE
        _unicode_to_glyph_index.setIntInt(0x00C0, 0xC0);


        // LATIN CAPITAL LETTER A WITH ACUTE
        _unicode_to_glyph_index.setIntInt(0x00C1, 0xC1);


        // LATIN CAPITAL LETTER A WITH CIRCUMFLEX
        _unicode_to_glyph_index.setIntInt(0x00C2, 0xC2);


        // LATIN CAPITAL LETTER A WITH TILDE
        _unicode_to_glyph_index.setIntInt(0x00C3, 0xC3);


        // LATIN CAPITAL LETTER A WITH DIAERESIS
        _unicode_to_glyph_index.setIntInt(0x00C4, 0xC4);


        // LATIN CAPITAL LETTER A WITH RING ABOVE
        _unicode_to_glyph_index.setIntInt(0x00C5, 0xC5);


        // LATIN CAPITAL LIGATURE AE
        _unicode_to_glyph_index.setIntInt(0x00C6, 0xC6);


        // LATIN CAPITAL LETTER C WITH CEDILLA
        _unicode_to_glyph_index.setIntInt(0x00C7, 0xC7);


        // LATIN CAPITAL LETTER E WITH GRAVE
        _unicode_to_glyph_index.setIntInt(0x00C8, 0xC8);


        // LATIN CAPITAL LETTER E WITH ACUTE
        _unicode_to_glyph_index.setIntInt(0x00C9, 0xC9);


        // LATIN CAPITAL LETTER E WITH CIRCUMFLEX
        _unicode_to_glyph_index.setIntInt(0x00CA, 0xCA);


        // LATIN CAPITAL LETTER E WITH DIAERESIS
        _unicode_to_glyph_index.setIntInt(0x00CB, 0xCB);


        // LATIN CAPITAL LETTER I WITH GRAVE
        _unicode_to_glyph_index.setIntInt(0x00CC, 0xCC);


        // LATIN CAPITAL LETTER I WITH ACUTE
        _unicode_to_glyph_index.setIntInt(0x00CD, 0xCD);


        // LATIN CAPITAL LETTER I WITH CIRCUMFLEX
        _unicode_to_glyph_index.setIntInt(0x00CE, 0xCE);


        // LATIN CAPITAL LETTER I WITH DIAERESIS
        _unicode_to_glyph_index.setIntInt(0x00CF, 0xCF);


        // LATIN CAPITAL LETTER G WITH BREVE
        _unicode_to_glyph_index.setIntInt(0x011E, 0xD0);


        // LATIN CAPITAL LETTER N WITH TILDE
        _unicode_to_glyph_index.setIntInt(0x00D1, 0xD1);


        // LATIN CAPITAL LETTER O WITH GRAVE
        _unicode_to_glyph_index.setIntInt(0x00D2, 0xD2);


        // LATIN CAPITAL LETTER O WITH ACUTE
        _unicode_to_glyph_index.setIntInt(0x00D3, 0xD3);


        // LATIN CAPITAL LETTER O WITH CIRCUMFLEX
        _unicode_to_glyph_index.setIntInt(0x00D4, 0xD4);


        // LATIN CAPITAL LETTER O WITH TILDE
        _unicode_to_glyph_index.setIntInt(0x00D5, 0xD5);


        // LATIN CAPITAL LETTER O WITH DIAERESIS
        _unicode_to_glyph_index.setIntInt(0x00D6, 0xD6);


        // MULTIPLICATION SIGN
        _unicode_to_glyph_index.setIntInt(0x00D7, 0xD7);


        // LATIN CAPITAL LETTER O WITH STROKE
        _unicode_to_glyph_index.setIntInt(0x00D8, 0xD8);


        // LATIN CAPITAL LETTER U WITH GRAVE
        _unicode_to_glyph_index.setIntInt(0x00D9, 0xD9);


        // LATIN CAPITAL LETTER U WITH ACUTE
        _unicode_to_glyph_index.setIntInt(0x00DA, 0xDA);


        // LATIN CAPITAL LETTER U WITH CIRCUMFLEX
        _unicode_to_glyph_index.setIntInt(0x00DB, 0xDB);


        // LATIN CAPITAL LETTER U WITH DIAERESIS
        _unicode_to_glyph_index.setIntInt(0x00DC, 0xDC);


        // LATIN CAPITAL LETTER I WITH DOT ABOVE
        _unicode_to_glyph_index.setIntInt(0x0130, 0xDD);


        // LATIN CAPITAL LETTER S WITH CEDILLA
        _unicode_to_glyph_index.setIntInt(0x015E, 0xDE);


        // LATIN SMALL LETTER SHARP S
        _unicode_to_glyph_index.setIntInt(0x00DF, 0xDF);


        // LATIN SMALL LETTER A WITH GRAVE
        _unicode_to_glyph_index.setIntInt(0x00E0, 0xE0);


        // LATIN SMALL LETTER A WITH ACUTE
        _unicode_to_glyph_index.setIntInt(0x00E1, 0xE1);


        // LATIN SMALL LETTER A WITH CIRCUMFLEX
        _unicode_to_glyph_index.setIntInt(0x00E2, 0xE2);


        // LATIN SMALL LETTER A WITH TILDE
        _unicode_to_glyph_index.setIntInt(0x00E3, 0xE3);


        // LATIN SMALL LETTER A WITH DIAERESIS
        _unicode_to_glyph_index.setIntInt(0x00E4, 0xE4);


        // LATIN SMALL LETTER A WITH RING ABOVE
        _unicode_to_glyph_index.setIntInt(0x00E5, 0xE5);


        // LATIN SMALL LIGATURE AE
        _unicode_to_glyph_index.setIntInt(0x00E6, 0xE6);


        // LATIN SMALL LETTER C WITH CEDILLA
        _unicode_to_glyph_index.setIntInt(0x00E7, 0xE7);


        // LATIN SMALL LETTER E WITH GRAVE
        _unicode_to_glyph_index.setIntInt(0x00E8, 0xE8);


        // LATIN SMALL LETTER E WITH ACUTE
        _unicode_to_glyph_index.setIntInt(0x00E9, 0xE9);


        // LATIN SMALL LETTER E WITH CIRCUMFLEX
        _unicode_to_glyph_index.setIntInt(0x00EA, 0xEA);


        // LATIN SMALL LETTER E WITH DIAERESIS
        _unicode_to_glyph_index.setIntInt(0x00EB, 0xEB);


        // LATIN SMALL LETTER I WITH GRAVE
        _unicode_to_glyph_index.setIntInt(0x00EC, 0xEC);


        // LATIN SMALL LETTER I WITH ACUTE
        _unicode_to_glyph_index.setIntInt(0x00ED, 0xED);


        // LATIN SMALL LETTER I WITH CIRCUMFLEX
        _unicode_to_glyph_index.setIntInt(0x00EE, 0xEE);


        // LATIN SMALL LETTER I WITH DIAERESIS
        _unicode_to_glyph_index.setIntInt(0x00EF, 0xEF);


        // LATIN SMALL LETTER G WITH BREVE
        _unicode_to_glyph_index.setIntInt(0x011F, 0xF0);


        // LATIN SMALL LETTER N WITH TILDE 
        _unicode_to_glyph_index.setIntInt(0x00F1, 0xF1);


        // LATIN SMALL LETTER O WITH GRAVE 
        _unicode_to_glyph_index.setIntInt(0x00F2, 0xF2);


        // LATIN SMALL LETTER O WITH ACUTE
        _unicode_to_glyph_index.setIntInt(0x00F3, 0xF3);


        // LATIN SMALL LETTER O WITH CIRCUMFLEX
        _unicode_to_glyph_index.setIntInt(0x00F4, 0xF4);


        // LATIN SMALL LETTER O WITH TILDE
        _unicode_to_glyph_index.setIntInt(0x00F5, 0xF5);


        // LATIN SMALL LETTER O WITH DIAERESIS
        _unicode_to_glyph_index.setIntInt(0x00F6, 0xF6);


        // DIVISION SIGN
        _unicode_to_glyph_index.setIntInt(0x00F7, 0xF7);


        // LATIN SMALL LETTER O WITH STROKE
        _unicode_to_glyph_index.setIntInt(0x00F8, 0xF8);


        // LATIN SMALL LETTER U WITH GRAVE
        _unicode_to_glyph_index.setIntInt(0x00F9, 0xF9);


        // LATIN SMALL LETTER U WITH ACUTE
        _unicode_to_glyph_index.setIntInt(0x00FA, 0xFA);


        // LATIN SMALL LETTER U WITH CIRCUMFLEX
        _unicode_to_glyph_index.setIntInt(0x00FB, 0xFB);


        // LATIN SMALL LETTER U WITH DIAERESIS
        _unicode_to_glyph_index.setIntInt(0x00FC, 0xFC);


        // LATIN SMALL LETTER I WITHOUT DOT
        _unicode_to_glyph_index.setIntInt(0x0131, 0xFD);


        // LATIN SMALL LETTER S WITH CEDILLA  
        _unicode_to_glyph_index.setIntInt(0x015F, 0xFE);


        // LATIN SMALL LETTER Y WITH DIAERESIS
        _unicode_to_glyph_index.setIntInt(0x00FF, 0xFF);
    }
}
