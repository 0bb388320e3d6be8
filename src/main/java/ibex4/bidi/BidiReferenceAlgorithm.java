package ibex4.bidi;

import com.ibm.icu.lang.UCharacterDirection;
import com.ibm.icu.text.Bidi;
import com.ibm.icu.text.BidiClassifier;

import ibex4.constants.BidiType;

/**
 * The Unicode Bidirectional Algorithm (UAX #9) run over a paragraph given as
 * an array of bidi types (ibex4.constants.BidiType) and a paragraph level.
 * The levels and the per-line reordering are worked out by ICU's Bidi, which
 * is fed the types through a classifier: position i of the text ICU sees
 * holds a private-use character that encodes types[i], or for type ON the
 * character itself, so that ICU can pair brackets (rule N0).
 */
public class BidiReferenceAlgorithm {

	public static final int EMBEDDING_LEVEL_LEFT_TO_RIGHT = 0;
	public static final int EMBEDDING_LEVEL_RIGHT_TO_LEFT = 1;

	// first private-use code point used to encode a type
	private static final char TYPE_BASE = (char) 0xe000;

	// ICU direction for each BidiType, indexed by the BidiType value
	private static final int[] ICU_DIRECTIONS = {
		UCharacterDirection.LEFT_TO_RIGHT, // UNKNOWN
		UCharacterDirection.LEFT_TO_RIGHT, // L
		UCharacterDirection.LEFT_TO_RIGHT_EMBEDDING, // LRE
		UCharacterDirection.LEFT_TO_RIGHT_OVERRIDE, // LRO
		UCharacterDirection.RIGHT_TO_LEFT, // R
		UCharacterDirection.RIGHT_TO_LEFT_ARABIC, // AL
		UCharacterDirection.RIGHT_TO_LEFT_EMBEDDING, // RLE
		UCharacterDirection.RIGHT_TO_LEFT_OVERRIDE, // RLO
		UCharacterDirection.POP_DIRECTIONAL_FORMAT, // PDF
		UCharacterDirection.EUROPEAN_NUMBER, // EN
		UCharacterDirection.EUROPEAN_NUMBER_SEPARATOR, // ES
		UCharacterDirection.EUROPEAN_NUMBER_TERMINATOR, // ET
		UCharacterDirection.ARABIC_NUMBER, // AN
		UCharacterDirection.COMMON_NUMBER_SEPARATOR, // CS
		UCharacterDirection.DIR_NON_SPACING_MARK, // NSM
		UCharacterDirection.BOUNDARY_NEUTRAL, // BN
		// B is given as a segment separator: ICU would start a new paragraph
		// at it, and lines may not cross paragraphs
		UCharacterDirection.SEGMENT_SEPARATOR, // B
		UCharacterDirection.SEGMENT_SEPARATOR, // S
		UCharacterDirection.WHITE_SPACE_NEUTRAL, // WS
		UCharacterDirection.OTHER_NEUTRAL // ON
	};

	private int[] _types;
	private int[] _codePoints;
	private int _paragraphEmbeddingLevel;
	private Bidi _bidi;
	private int[] _resultTypes;

	/**
	 * @param types the bidi type of each character of the paragraph
	 * @param codePoints the character at each position of the paragraph
	 * @param paragraphEmbeddingLevel EMBEDDING_LEVEL_LEFT_TO_RIGHT or EMBEDDING_LEVEL_RIGHT_TO_LEFT
	 */
	public BidiReferenceAlgorithm(int[] types, int[] codePoints, int paragraphEmbeddingLevel) {
		_types = types;
		_codePoints = codePoints;
		_paragraphEmbeddingLevel = paragraphEmbeddingLevel;
	}

	/**
	 * Resolves the embedding level of every character.
	 */
	public void runAlgorithm() {
		char[] text = new char[_types.length];
		for (int i = 0; i < _types.length; i++) {
			text[i] = (char) (TYPE_BASE + _types[i]);
			if (_types[i] == BidiType.ON && _codePoints[i] < 0x10000) {
				text[i] = (char) _codePoints[i];
			}
		}

		_bidi = new Bidi();
		_bidi.setCustomClassifier(new BidiClassifier(null) {
			public int classify(int c) {
				if (c < TYPE_BASE || c > TYPE_BASE + BidiType.ON) {
					return UCharacterDirection.OTHER_NEUTRAL;
				}
				return ICU_DIRECTIONS[c - TYPE_BASE];
			}
		});
		_bidi.setPara(text, (byte) _paragraphEmbeddingLevel, null);

		// a character is shown right to left (and mirrored) when its level is odd
		byte[] levels = _bidi.getLevels();
		_resultTypes = new int[_types.length];
		for (int i = 0; i < _types.length; i++) {
			_resultTypes[i] = (levels[i] & 1) == 0 ? BidiType.L : BidiType.R;
		}
	}

	/**
	 * The resolved direction of each character: BidiType.R where its level is
	 * odd, BidiType.L where it is even.
	 */
	public int[] getResultTypes() {
		return _resultTypes;
	}

	/**
	 * Reorders each line on its own.
	 *
	 * @param linebreaks the index after the last character of each line, ascending;
	 *        the last is the length of the paragraph
	 * @return for each visual position, the logical index of the character shown there
	 */
	public int[] getReordering(int[] linebreaks) {
		int[] result = new int[_types.length];
		int start = 0;
		for (int i = 0; i < linebreaks.length; i++) {
			int limit = linebreaks[i];
			if (limit > start) {
				int[] map = _bidi.setLine(start, limit).getVisualMap();
				for (int j = 0; j < map.length; j++) {
					result[start + j] = start + map[j];
				}
			}
			start = limit;
		}
		return result;
	}

	/**
	 * The glyph to show for character ch at logical index: its mirror image
	 * if the character is shown right to left and has one.
	 */
	public int mirror(int[] types, int index, char ch) {
		if (types[index] != BidiType.R) {
			return ch;
		}
		char mirrored = BidiMirroring.get(ch);
		return mirrored == 0 ? ch : mirrored;
	}
}
