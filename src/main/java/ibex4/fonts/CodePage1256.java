package ibex4.fonts;

import ibex4.collections.GenericMap;

/**
 * Implements Codepage 1256 for Arabic/Persian text.
 */
public abstract class CodePage1256 {

	private static GenericMap _unicode_to_glyph_index;
	static {
		_unicode_to_glyph_index = new GenericMap();
		_unicode_to_glyph_index.setIntInt(0, 0); // NULL
		_unicode_to_glyph_index.setIntInt(1, 1); // START OF HEADING
		_unicode_to_glyph_index.setIntInt(2, 2); // START OF TEXT
		_unicode_to_glyph_index.setIntInt(3, 3); // END OF TEXT
		_unicode_to_glyph_index.setIntInt(4, 4); // END OF TRANSMISSION
		_unicode_to_glyph_index.setIntInt(5, 5); // ENQUIRY
		_unicode_to_glyph_index.setIntInt(6, 6); // ACKNOWLEDGE
		_unicode_to_glyph_index.setIntInt(7, 7); // BELL
		_unicode_to_glyph_index.setIntInt(8, 8); // BACKSPACE
		_unicode_to_glyph_index.setIntInt(9, 9); // HORIZONTAL TABULATION
		_unicode_to_glyph_index.setIntInt(10, 10); // LINE FEED
		_unicode_to_glyph_index.setIntInt(11, 11); // VERTICAL TABULATION
		_unicode_to_glyph_index.setIntInt(12, 12); // FORM FEED
		_unicode_to_glyph_index.setIntInt(13, 13); // CARRIAGE RETURN
		_unicode_to_glyph_index.setIntInt(14, 14); // SHIFT OUT
		_unicode_to_glyph_index.setIntInt(15, 15); // SHIFT IN
		_unicode_to_glyph_index.setIntInt(16, 16); // DATA LINK ESCAPE
		_unicode_to_glyph_index.setIntInt(17, 17); // DEVICE CONTROL ONE
		_unicode_to_glyph_index.setIntInt(18, 18); // DEVICE CONTROL TWO
		_unicode_to_glyph_index.setIntInt(19, 19); // DEVICE CONTROL THREE
		_unicode_to_glyph_index.setIntInt(20, 20); // DEVICE CONTROL FOUR
		_unicode_to_glyph_index.setIntInt(21, 21); // NEGATIVE ACKNOWLEDGE
		_unicode_to_glyph_index.setIntInt(22, 22); // SYNCHRONOUS IDLE
		_unicode_to_glyph_index.setIntInt(23, 23); // END OF TRANSMISSION BLOCK
		_unicode_to_glyph_index.setIntInt(24, 24); // CANCEL
		_unicode_to_glyph_index.setIntInt(25, 25); // END OF MEDIUM
		_unicode_to_glyph_index.setIntInt(26, 26); // SUBSTITUTE
		_unicode_to_glyph_index.setIntInt(27, 27); // ESCAPE
		_unicode_to_glyph_index.setIntInt(28, 28); // INFORMATION SEPARATOR FOUR
		_unicode_to_glyph_index.setIntInt(29, 29); // INFORMATION SEPARATOR THREE
		_unicode_to_glyph_index.setIntInt(30, 30); // INFORMATION SEPARATOR TWO
		_unicode_to_glyph_index.setIntInt(31, 31); // INFORMATION SEPARATOR ONE
		_unicode_to_glyph_index.setIntInt(32, 32); // SPACE
		_unicode_to_glyph_index.setIntInt(33, 33); // EXCLAMATION MARK
		_unicode_to_glyph_index.setIntInt(34, 34); // QUOTATION MARK
		_unicode_to_glyph_index.setIntInt(35, 35); // NUMBER SIGN
		_unicode_to_glyph_index.setIntInt(36, 36); // DOLLAR SIGN
		_unicode_to_glyph_index.setIntInt(37, 37); // PERCENT SIGN
		_unicode_to_glyph_index.setIntInt(38, 38); // AMPERSAND
		_unicode_to_glyph_index.setIntInt(39, 39); // APOSTROPHE
		_unicode_to_glyph_index.setIntInt(40, 40); // LEFT PARENTHESIS
		_unicode_to_glyph_index.setIntInt(41, 41); // RIGHT PARENTHESIS
		_unicode_to_glyph_index.setIntInt(42, 42); // ASTERISK
		_unicode_to_glyph_index.setIntInt(43, 43); // PLUS SIGN
		_unicode_to_glyph_index.setIntInt(44, 44); // COMMA
		_unicode_to_glyph_index.setIntInt(45, 45); // HYPHEN-MINUS
		_unicode_to_glyph_index.setIntInt(46, 46); // FULL STOP
		_unicode_to_glyph_index.setIntInt(47, 47); // SOLIDUS
		_unicode_to_glyph_index.setIntInt(48, 48); // DIGIT ZERO
		_unicode_to_glyph_index.setIntInt(49, 49); // DIGIT ONE
		_unicode_to_glyph_index.setIntInt(50, 50); // DIGIT TWO
		_unicode_to_glyph_index.setIntInt(51, 51); // DIGIT THREE
		_unicode_to_glyph_index.setIntInt(52, 52); // DIGIT FOUR
		_unicode_to_glyph_index.setIntInt(53, 53); // DIGIT FIVE
		_unicode_to_glyph_index.setIntInt(54, 54); // DIGIT SIX
		_unicode_to_glyph_index.setIntInt(55, 55); // DIGIT SEVEN
		_unicode_to_glyph_index.setIntInt(56, 56); // DIGIT EIGHT
		_unicode_to_glyph_index.setIntInt(57, 57); // DIGIT NINE
		_unicode_to_glyph_index.setIntInt(58, 58); // COLON
		_unicode_to_glyph_index.setIntInt(59, 59); // SEMICOLON
		_unicode_to_glyph_index.setIntInt(60, 60); // LESS-THAN SIGN
		_unicode_to_glyph_index.setIntInt(61, 61); // EQUALS SIGN
		_unicode_to_glyph_index.setIntInt(62, 62); // GREATER-THAN SIGN
		_unicode_to_glyph_index.setIntInt(63, 63); // QUESTION MARK
		_unicode_to_glyph_index.setIntInt(64, 64); // COMMERCIAL AT
		_unicode_to_glyph_index.setIntInt(65, 65); // LATIN CAPITAL LETTER A
		_unicode_to_glyph_index.setIntInt(66, 66); // LATIN CAPITAL LETTER B
		_unicode_to_glyph_index.setIntInt(67, 67); // LATIN CAPITAL LETTER C
		_unicode_to_glyph_index.setIntInt(68, 68); // LATIN CAPITAL LETTER D
		_unicode_to_glyph_index.setIntInt(69, 69); // LATIN CAPITAL LETTER E
		_unicode_to_glyph_index.setIntInt(70, 70); // LATIN CAPITAL LETTER F
		_unicode_to_glyph_index.setIntInt(71, 71); // LATIN CAPITAL LETTER G
		_unicode_to_glyph_index.setIntInt(72, 72); // LATIN CAPITAL LETTER H
		_unicode_to_glyph_index.setIntInt(73, 73); // LATIN CAPITAL LETTER I
		_unicode_to_glyph_index.setIntInt(74, 74); // LATIN CAPITAL LETTER J
		_unicode_to_glyph_index.setIntInt(75, 75); // LATIN CAPITAL LETTER K
		_unicode_to_glyph_index.setIntInt(76, 76); // LATIN CAPITAL LETTER L
		_unicode_to_glyph_index.setIntInt(77, 77); // LATIN CAPITAL LETTER M
		_unicode_to_glyph_index.setIntInt(78, 78); // LATIN CAPITAL LETTER N
		_unicode_to_glyph_index.setIntInt(79, 79); // LATIN CAPITAL LETTER O
		_unicode_to_glyph_index.setIntInt(80, 80); // LATIN CAPITAL LETTER P
		_unicode_to_glyph_index.setIntInt(81, 81); // LATIN CAPITAL LETTER Q
		_unicode_to_glyph_index.setIntInt(82, 82); // LATIN CAPITAL LETTER R
		_unicode_to_glyph_index.setIntInt(83, 83); // LATIN CAPITAL LETTER S
		_unicode_to_glyph_index.setIntInt(84, 84); // LATIN CAPITAL LETTER T
		_unicode_to_glyph_index.setIntInt(85, 85); // LATIN CAPITAL LETTER U
		_unicode_to_glyph_index.setIntInt(86, 86); // LATIN CAPITAL LETTER V
		_unicode_to_glyph_index.setIntInt(87, 87); // LATIN CAPITAL LETTER W
		_unicode_to_glyph_index.setIntInt(88, 88); // LATIN CAPITAL LETTER X
		_unicode_to_glyph_index.setIntInt(89, 89); // LATIN CAPITAL LETTER Y
		_unicode_to_glyph_index.setIntInt(90, 90); // LATIN CAPITAL LETTER Z
		_unicode_to_glyph_index.setIntInt(91, 91); // LEFT SQUARE BRACKET
		_unicode_to_glyph_index.setIntInt(92, 92); // REVERSE SOLIDUS
		_unicode_to_glyph_index.setIntInt(93, 93); // RIGHT SQUARE BRACKET
		_unicode_to_glyph_index.setIntInt(94, 94); // CIRCUMFLEX ACCENT
		_unicode_to_glyph_index.setIntInt(95, 95); // LOW LINE
		_unicode_to_glyph_index.setIntInt(96, 96); // GRAVE ACCENT
		_unicode_to_glyph_index.setIntInt(97, 97); // LATIN SMALL LETTER A
		_unicode_to_glyph_index.setIntInt(98, 98); // LATIN SMALL LETTER B
		_unicode_to_glyph_index.setIntInt(99, 99); // LATIN SMALL LETTER C
		_unicode_to_glyph_index.setIntInt(100, 100); // LATIN SMALL LETTER D
		_unicode_to_glyph_index.setIntInt(101, 101); // LATIN SMALL LETTER E
		_unicode_to_glyph_index.setIntInt(102, 102); // LATIN SMALL LETTER F
		_unicode_to_glyph_index.setIntInt(103, 103); // LATIN SMALL LETTER G
		_unicode_to_glyph_index.setIntInt(104, 104); // LATIN SMALL LETTER H
		_unicode_to_glyph_index.setIntInt(105, 105); // LATIN SMALL LETTER I
		_unicode_to_glyph_index.setIntInt(106, 106); // LATIN SMALL LETTER J
		_unicode_to_glyph_index.setIntInt(107, 107); // LATIN SMALL LETTER K
		_unicode_to_glyph_index.setIntInt(108, 108); // LATIN SMALL LETTER L
		_unicode_to_glyph_index.setIntInt(109, 109); // LATIN SMALL LETTER M
		_unicode_to_glyph_index.setIntInt(110, 110); // LATIN SMALL LETTER N
		_unicode_to_glyph_index.setIntInt(111, 111); // LATIN SMALL LETTER O
		_unicode_to_glyph_index.setIntInt(112, 112); // LATIN SMALL LETTER P
		_unicode_to_glyph_index.setIntInt(113, 113); // LATIN SMALL LETTER Q
		_unicode_to_glyph_index.setIntInt(114, 114); // LATIN SMALL LETTER R
		_unicode_to_glyph_index.setIntInt(115, 115); // LATIN SMALL LETTER S
		_unicode_to_glyph_index.setIntInt(116, 116); // LATIN SMALL LETTER T
		_unicode_to_glyph_index.setIntInt(117, 117); // LATIN SMALL LETTER U
		_unicode_to_glyph_index.setIntInt(118, 118); // LATIN SMALL LETTER V
		_unicode_to_glyph_index.setIntInt(119, 119); // LATIN SMALL LETTER W
		_unicode_to_glyph_index.setIntInt(120, 120); // LATIN SMALL LETTER X
		_unicode_to_glyph_index.setIntInt(121, 121); // LATIN SMALL LETTER Y
		_unicode_to_glyph_index.setIntInt(122, 122); // LATIN SMALL LETTER Z
		_unicode_to_glyph_index.setIntInt(123, 123); // LEFT CURLY BRACKET
		_unicode_to_glyph_index.setIntInt(124, 124); // VERTICAL LINE
		_unicode_to_glyph_index.setIntInt(125, 125); // RIGHT CURLY BRACKET
		_unicode_to_glyph_index.setIntInt(126, 126); // TILDE
		_unicode_to_glyph_index.setIntInt(127, 127); // DELETE
		_unicode_to_glyph_index.setIntInt(8364, 128); // EURO SIGN
		_unicode_to_glyph_index.setIntInt(1662, 129); // ARABIC LETTER PEH
		_unicode_to_glyph_index.setIntInt(8218, 130); // SINGLE LOW-9 QUOTATION MARK
		_unicode_to_glyph_index.setIntInt(402, 131); // LATIN SMALL LETTER F WITH HOOK
		_unicode_to_glyph_index.setIntInt(8222, 132); // DOUBLE LOW-9 QUOTATION MARK
		_unicode_to_glyph_index.setIntInt(8230, 133); // HORIZONTAL ELLIPSIS
		_unicode_to_glyph_index.setIntInt(8224, 134); // DAGGER
		_unicode_to_glyph_index.setIntInt(8225, 135); // DOUBLE DAGGER
		_unicode_to_glyph_index.setIntInt(710, 136); // MODIFIER LETTER CIRCUMFLEX ACCENT
		_unicode_to_glyph_index.setIntInt(8240, 137); // PER MILLE SIGN
		_unicode_to_glyph_index.setIntInt(1657, 138); // ARABIC LETTER TTEH
		_unicode_to_glyph_index.setIntInt(8249, 139); // SINGLE LEFT-POINTING ANGLE QUOTATION MARK
		_unicode_to_glyph_index.setIntInt(338, 140); // LATIN CAPITAL LIGATURE OE
		_unicode_to_glyph_index.setIntInt(1670, 141); // ARABIC LETTER TCHEH
		_unicode_to_glyph_index.setIntInt(1688, 142); // ARABIC LETTER JEH
		_unicode_to_glyph_index.setIntInt(1672, 143); // ARABIC LETTER DDAL
		_unicode_to_glyph_index.setIntInt(1711, 144); // ARABIC LETTER GAF
		_unicode_to_glyph_index.setIntInt(8216, 145); // LEFT SINGLE QUOTATION MARK
		_unicode_to_glyph_index.setIntInt(8217, 146); // RIGHT SINGLE QUOTATION MARK
		_unicode_to_glyph_index.setIntInt(8220, 147); // LEFT DOUBLE QUOTATION MARK
		_unicode_to_glyph_index.setIntInt(8221, 148); // RIGHT DOUBLE QUOTATION MARK
		_unicode_to_glyph_index.setIntInt(8226, 149); // BULLET
		_unicode_to_glyph_index.setIntInt(8211, 150); // EN DASH
		_unicode_to_glyph_index.setIntInt(8212, 151); // EM DASH
		_unicode_to_glyph_index.setIntInt(1705, 152); // ARABIC LETTER KEHEH
		_unicode_to_glyph_index.setIntInt(8482, 153); // TRADE MARK SIGN
		_unicode_to_glyph_index.setIntInt(1681, 154); // ARABIC LETTER RREH
		_unicode_to_glyph_index.setIntInt(8250, 155); // SINGLE RIGHT-POINTING ANGLE QUOTATION MARK
		_unicode_to_glyph_index.setIntInt(339, 156); // LATIN SMALL LIGATURE OE
		_unicode_to_glyph_index.setIntInt(8204, 157); // ZERO WIDTH NON-JOINER
		_unicode_to_glyph_index.setIntInt(8205, 158); // ZERO WIDTH JOINER
		_unicode_to_glyph_index.setIntInt(1722, 159); // ARABIC LETTER NOON GHUNNA
		_unicode_to_glyph_index.setIntInt(160, 160); // NO-BREAK SPACE
		_unicode_to_glyph_index.setIntInt(1548, 161); // ARABIC COMMA
		_unicode_to_glyph_index.setIntInt(162, 162); // CENT SIGN
		_unicode_to_glyph_index.setIntInt(163, 163); // POUND SIGN
		_unicode_to_glyph_index.setIntInt(164, 164); // CURRENCY SIGN
		_unicode_to_glyph_index.setIntInt(165, 165); // YEN SIGN
		_unicode_to_glyph_index.setIntInt(166, 166); // BROKEN BAR
		_unicode_to_glyph_index.setIntInt(167, 167); // SECTION SIGN
		_unicode_to_glyph_index.setIntInt(168, 168); // DIAERESIS
		_unicode_to_glyph_index.setIntInt(169, 169); // COPYRIGHT SIGN
		_unicode_to_glyph_index.setIntInt(1726, 170); // ARABIC LETTER HEH DOACHASHMEE
		_unicode_to_glyph_index.setIntInt(171, 171); // LEFT-POINTING DOUBLE ANGLE QUOTATION MARK
		_unicode_to_glyph_index.setIntInt(172, 172); // NOT SIGN
		_unicode_to_glyph_index.setIntInt(173, 173); // SOFT HYPHEN
		_unicode_to_glyph_index.setIntInt(174, 174); // REGISTERED SIGN
		_unicode_to_glyph_index.setIntInt(175, 175); // MACRON
		_unicode_to_glyph_index.setIntInt(176, 176); // DEGREE SIGN
		_unicode_to_glyph_index.setIntInt(177, 177); // PLUS-MINUS SIGN
		_unicode_to_glyph_index.setIntInt(178, 178); // SUPERSCRIPT TWO
		_unicode_to_glyph_index.setIntInt(179, 179); // SUPERSCRIPT THREE
		_unicode_to_glyph_index.setIntInt(180, 180); // ACUTE ACCENT
		_unicode_to_glyph_index.setIntInt(181, 181); // MICRO SIGN
		_unicode_to_glyph_index.setIntInt(182, 182); // PILCROW SIGN
		_unicode_to_glyph_index.setIntInt(183, 183); // MIDDLE DOT
		_unicode_to_glyph_index.setIntInt(184, 184); // CEDILLA
		_unicode_to_glyph_index.setIntInt(185, 185); // SUPERSCRIPT ONE
		_unicode_to_glyph_index.setIntInt(1563, 186); // ARABIC SEMICOLON
		_unicode_to_glyph_index.setIntInt(187, 187); // RIGHT-POINTING DOUBLE ANGLE QUOTATION MARK
		_unicode_to_glyph_index.setIntInt(188, 188); // VULGAR FRACTION ONE QUARTER
		_unicode_to_glyph_index.setIntInt(189, 189); // VULGAR FRACTION ONE HALF
		_unicode_to_glyph_index.setIntInt(190, 190); // VULGAR FRACTION THREE QUARTERS
		_unicode_to_glyph_index.setIntInt(1567, 191); // ARABIC QUESTION MARK
		_unicode_to_glyph_index.setIntInt(1729, 192); // ARABIC LETTER HEH GOAL
		_unicode_to_glyph_index.setIntInt(1569, 193); // ARABIC LETTER HAMZA
		_unicode_to_glyph_index.setIntInt(1570, 194); // ARABIC LETTER ALEF WITH MADDA ABOVE
		_unicode_to_glyph_index.setIntInt(1571, 195); // ARABIC LETTER ALEF WITH HAMZA ABOVE
		_unicode_to_glyph_index.setIntInt(1572, 196); // ARABIC LETTER WAW WITH HAMZA ABOVE
		_unicode_to_glyph_index.setIntInt(1573, 197); // ARABIC LETTER ALEF WITH HAMZA BELOW
		_unicode_to_glyph_index.setIntInt(1574, 198); // ARABIC LETTER YEH WITH HAMZA ABOVE
		_unicode_to_glyph_index.setIntInt(1575, 199); // ARABIC LETTER ALEF
		_unicode_to_glyph_index.setIntInt(1576, 200); // ARABIC LETTER BEH
		_unicode_to_glyph_index.setIntInt(1577, 201); // ARABIC LETTER TEH MARBUTA
		_unicode_to_glyph_index.setIntInt(1578, 202); // ARABIC LETTER TEH
		_unicode_to_glyph_index.setIntInt(1579, 203); // ARABIC LETTER THEH
		_unicode_to_glyph_index.setIntInt(1580, 204); // ARABIC LETTER JEEM
		_unicode_to_glyph_index.setIntInt(1581, 205); // ARABIC LETTER HAH
		_unicode_to_glyph_index.setIntInt(1582, 206); // ARABIC LETTER KHAH
		_unicode_to_glyph_index.setIntInt(1583, 207); // ARABIC LETTER DAL
		_unicode_to_glyph_index.setIntInt(1584, 208); // ARABIC LETTER THAL
		_unicode_to_glyph_index.setIntInt(1585, 209); // ARABIC LETTER REH
		_unicode_to_glyph_index.setIntInt(1586, 210); // ARABIC LETTER ZAIN
		_unicode_to_glyph_index.setIntInt(1587, 211); // ARABIC LETTER SEEN
		_unicode_to_glyph_index.setIntInt(1588, 212); // ARABIC LETTER SHEEN
		_unicode_to_glyph_index.setIntInt(1589, 213); // ARABIC LETTER SAD
		_unicode_to_glyph_index.setIntInt(1590, 214); // ARABIC LETTER DAD
		_unicode_to_glyph_index.setIntInt(215, 215); // MULTIPLICATION SIGN
		_unicode_to_glyph_index.setIntInt(1591, 216); // ARABIC LETTER TAH
		_unicode_to_glyph_index.setIntInt(1592, 217); // ARABIC LETTER ZAH
		_unicode_to_glyph_index.setIntInt(1593, 218); // ARABIC LETTER AIN
		_unicode_to_glyph_index.setIntInt(1594, 219); // ARABIC LETTER GHAIN
		_unicode_to_glyph_index.setIntInt(1600, 220); // ARABIC TATWEEL
		_unicode_to_glyph_index.setIntInt(1601, 221); // ARABIC LETTER FEH
		_unicode_to_glyph_index.setIntInt(1602, 222); // ARABIC LETTER QAF
		_unicode_to_glyph_index.setIntInt(1603, 223); // ARABIC LETTER KAF
		_unicode_to_glyph_index.setIntInt(224, 224); // LATIN SMALL LETTER A WITH GRAVE
		_unicode_to_glyph_index.setIntInt(1604, 225); // ARABIC LETTER LAM
		_unicode_to_glyph_index.setIntInt(226, 226); // LATIN SMALL LETTER A WITH CIRCUMFLEX
		_unicode_to_glyph_index.setIntInt(1605, 227); // ARABIC LETTER MEEM
		_unicode_to_glyph_index.setIntInt(1606, 228); // ARABIC LETTER NOON
		_unicode_to_glyph_index.setIntInt(1607, 229); // ARABIC LETTER HEH
		_unicode_to_glyph_index.setIntInt(1608, 230); // ARABIC LETTER WAW
		_unicode_to_glyph_index.setIntInt(231, 231); // LATIN SMALL LETTER C WITH CEDILLA
		_unicode_to_glyph_index.setIntInt(232, 232); // LATIN SMALL LETTER E WITH GRAVE
		_unicode_to_glyph_index.setIntInt(233, 233); // LATIN SMALL LETTER E WITH ACUTE
		_unicode_to_glyph_index.setIntInt(234, 234); // LATIN SMALL LETTER E WITH CIRCUMFLEX
		_unicode_to_glyph_index.setIntInt(235, 235); // LATIN SMALL LETTER E WITH DIAERESIS
		_unicode_to_glyph_index.setIntInt(1609, 236); // ARABIC LETTER ALEF MAKSURA
		_unicode_to_glyph_index.setIntInt(1610, 237); // ARABIC LETTER YEH
		_unicode_to_glyph_index.setIntInt(238, 238); // LATIN SMALL LETTER I WITH CIRCUMFLEX
		_unicode_to_glyph_index.setIntInt(239, 239); // LATIN SMALL LETTER I WITH DIAERESIS
		_unicode_to_glyph_index.setIntInt(1611, 240); // ARABIC FATHATAN
		_unicode_to_glyph_index.setIntInt(1612, 241); // ARABIC DAMMATAN
		_unicode_to_glyph_index.setIntInt(1613, 242); // ARABIC KASRATAN
		_unicode_to_glyph_index.setIntInt(1614, 243); // ARABIC FATHA
		_unicode_to_glyph_index.setIntInt(244, 244); // LATIN SMALL LETTER O WITH CIRCUMFLEX
		_unicode_to_glyph_index.setIntInt(1615, 245); // ARABIC DAMMA
		_unicode_to_glyph_index.setIntInt(1616, 246); // ARABIC KASRA
		_unicode_to_glyph_index.setIntInt(247, 247); // DIVISION SIGN
		_unicode_to_glyph_index.setIntInt(1617, 248); // ARABIC SHADDA
		_unicode_to_glyph_index.setIntInt(249, 249); // LATIN SMALL LETTER U WITH GRAVE
		_unicode_to_glyph_index.setIntInt(1618, 250); // ARABIC SUKUN
		_unicode_to_glyph_index.setIntInt(251, 251); // LATIN SMALL LETTER U WITH CIRCUMFLEX
		_unicode_to_glyph_index.setIntInt(252, 252); // LATIN SMALL LETTER U WITH DIAERESIS
		_unicode_to_glyph_index.setIntInt(8206, 253); // LEFT-TO-RIGHT MARK
		_unicode_to_glyph_index.setIntInt(8207, 254); // RIGHT-TO-LEFT MARK
		_unicode_to_glyph_index.setIntInt(1746, 255); // ARABIC LETTER YEH BARREE
	}

	public static int getGlyphIndex(int code_point) {
		if (_unicode_to_glyph_index.containsKeyInt(code_point)) {
			return _unicode_to_glyph_index.getInt(code_point);
		}

		return 0; // NULL

	}

}
