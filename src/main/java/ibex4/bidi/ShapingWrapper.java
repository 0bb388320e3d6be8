package ibex4.bidi;

import com.ibm.icu.text.ArabicShaping;
import com.ibm.icu.text.ArabicShapingException;

import ibex4.collections.GenericList;
import ibex4.constants.BidiType;
import ibex4.utils.StringBuilder;

/**
 * Replaces the Arabic letters of a word by their contextual (isolated,
 * initial, medial, final) presentation forms and joins lam-alef pairs into
 * ligatures, using ICU's ArabicShaping.
 */
public class ShapingWrapper {

	// The word has been through the bidi algorithm, so its letters are in
	// visual order, the leftmost first, whatever the base direction (ebase).
	private static final ArabicShaping _shaper = new ArabicShaping(
		ArabicShaping.LETTERS_SHAPE | ArabicShaping.TEXT_DIRECTION_VISUAL_LTR
		| ArabicShaping.LENGTH_GROW_SHRINK);

	private BidiTypeResolver _resolver = new BidiTypeResolver();

	public ShapingWrapper() {

	}

	/**
	 * Shapes text in place.
	 *
	 * @param ebase 0 for a right-to-left writing mode, 1 otherwise
	 * @param fontWindowsName the name of the font the word is set in
	 * @param text the word in visual order; replaced by the shaped word
	 * @param numberSpaceLtrIndexes receives the indexes in the shaped word of
	 *        digits, spaces and left-to-right characters, which are not shaped
	 * @return true if the word was changed
	 */
	public boolean Shape(int ebase, String fontWindowsName, StringBuilder text,
		GenericList numberSpaceLtrIndexes) throws ArabicShapingException {

		String original = text.toString();
		String shaped = _shaper.shape(original);
		if (shaped.equals(original)) {
			return false;
		}

		text.setLength(0);
		for (int i = 0; i < shaped.length(); i++) {
			char ch = shaped.charAt(i);
			text.append(ch);
			switch (_resolver.getType(ch)) {
				case BidiType.L:
				case BidiType.EN:
				case BidiType.AN:
				case BidiType.WS:
					numberSpaceLtrIndexes.push_back(i);
					break;
				default:
					break;
			}
		}
		return true;
	}
}
