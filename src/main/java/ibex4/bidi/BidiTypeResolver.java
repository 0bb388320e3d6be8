package ibex4.bidi;

import ibex4.constants.BidiType;

/**
 * Gives the bidirectional character type (ibex4.constants.BidiType) of a
 * code point, taken from the Unicode data the JDK carries.
 */
public class BidiTypeResolver {

	public BidiTypeResolver() {

	}

	public int getType(int code_point) {
		switch (Character.getDirectionality(code_point)) {
			case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
				return BidiType.L;
			case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
				return BidiType.LRE;
			case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
				return BidiType.LRO;
			case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
				return BidiType.R;
			case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
				return BidiType.AL;
			case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
				return BidiType.RLE;
			case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
				return BidiType.RLO;
			case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
				return BidiType.PDF;
			case Character.DIRECTIONALITY_EUROPEAN_NUMBER:
				return BidiType.EN;
			case Character.DIRECTIONALITY_EUROPEAN_NUMBER_SEPARATOR:
				return BidiType.ES;
			case Character.DIRECTIONALITY_EUROPEAN_NUMBER_TERMINATOR:
				return BidiType.ET;
			case Character.DIRECTIONALITY_ARABIC_NUMBER:
				return BidiType.AN;
			case Character.DIRECTIONALITY_COMMON_NUMBER_SEPARATOR:
				return BidiType.CS;
			case Character.DIRECTIONALITY_NONSPACING_MARK:
				return BidiType.NSM;
			case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
				return BidiType.BN;
			case Character.DIRECTIONALITY_PARAGRAPH_SEPARATOR:
				return BidiType.B;
			case Character.DIRECTIONALITY_SEGMENT_SEPARATOR:
				return BidiType.S;
			case Character.DIRECTIONALITY_WHITESPACE:
				return BidiType.WS;
			case Character.DIRECTIONALITY_OTHER_NEUTRALS:
			// the isolates (LRI, RLI, FSI, PDI) have no type of their own here
			case Character.DIRECTIONALITY_LEFT_TO_RIGHT_ISOLATE:
			case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ISOLATE:
			case Character.DIRECTIONALITY_FIRST_STRONG_ISOLATE:
			case Character.DIRECTIONALITY_POP_DIRECTIONAL_ISOLATE:
				return BidiType.ON;
			default:
				return BidiType.L;
		}
	}

	/**
	 * True if the character makes a paragraph need the bidi algorithm:
	 * right-to-left letters, Arabic numbers and the embedding/override codes.
	 */
	public boolean getRequiresBidi(int code_point) {
		switch (getType(code_point)) {
			case BidiType.R:
			case BidiType.AL:
			case BidiType.AN:
			case BidiType.LRE:
			case BidiType.LRO:
			case BidiType.RLE:
			case BidiType.RLO:
			case BidiType.PDF:
				return true;
			default:
				return false;
		}
	}

	/**
	 * True for characters of the Arabic blocks (letters, marks, digits and
	 * presentation forms), which words are split on and which get shaped.
	 */
	public boolean getIsArabic(int code_point) {
		Character.UnicodeBlock block = Character.UnicodeBlock.of(code_point);
		return block == Character.UnicodeBlock.ARABIC
			|| block == Character.UnicodeBlock.ARABIC_SUPPLEMENT
			|| block == Character.UnicodeBlock.ARABIC_EXTENDED_A
			|| block == Character.UnicodeBlock.ARABIC_PRESENTATION_FORMS_A
			|| block == Character.UnicodeBlock.ARABIC_PRESENTATION_FORMS_B;
	}
}
