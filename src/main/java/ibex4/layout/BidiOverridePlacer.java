/*
 * Brackets an inline node's content with Unicode bidi control characters, chosen from its
 * unicode-bidi and direction properties. Before the content, an embed or bidi-override node whose
 * direction is ltr or rtl gets one embedding or override character. After the content, either of
 * those two values gets a pop-directional-formatting character, whatever the direction. Each
 * character goes into a new control-code node that is parented to the inline node and placed by a
 * word-break placer, so it flows into the line like a word.
 */
package ibex4.layout;

import ibex4.bidi.BidiTypeResolver;
import ibex4.collections.AreaStack;
import ibex4.constants.Ids;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.formattingobjects.PCDATA_BidiControlCode;
import ibex4.renderer.RenderingContext;

public class BidiOverridePlacer extends InlinePlacer {
	public BidiOverridePlacer() {
		super(Behaviours.bidi_override);
	}

	@Override
	protected void insertBidiStartCharacters(RenderingContext rc,
			AreaStack stack, Spacing spacing, BlockOrInlineLevelNode node) {

		String unicode_bidi = node.get(Ids.UNICODE_BIDI).getSpecifiedWithUnits();
		String direction = node.get(Ids.DIRECTION).getSpecifiedWithUnits();

		// The value normal returns before any objects are created; other values match neither
		// branch below, leave insert_word false and place nothing.
		if("normal".equals(unicode_bidi))
			return;
		
		PCDATAWordBreakPlacer placer = new PCDATAWordBreakPlacer();
		
		PCDATA_BidiControlCode control_code = new PCDATA_BidiControlCode(rc);
		
		BidiTypeResolver resolver = rc.getBidiTypeResolver();
		// Stays false unless a character was appended, so a direction other than ltr or rtl places
		// nothing.
		boolean insert_word = false;
		if("embed".equals(unicode_bidi))
		{
			if("ltr".equals(direction))
			{
				// U+202A is the Unicode left-to-right embedding character.
				control_code.appendCharacter((char)0x202A, resolver.getType(8234));
				insert_word = true;
			}
			else if("rtl".equals(direction))
			{
				// U+202B is the right-to-left embedding character.
				control_code.appendCharacter((char)0x202B, resolver);
				insert_word = true;
			}
		}
		else if("bidi-override".equals(unicode_bidi))
		{
			if("ltr".equals(direction))
			{
				// U+202D and U+202E are the left-to-right and right-to-left override characters.
				control_code.appendCharacter((char)0x202D, resolver);
				insert_word = true;
			}
			else if("rtl".equals(direction))
			{
				control_code.appendCharacter((char)0x202E, resolver);
				insert_word = true;
			}
		}
		if(insert_word)
		{
			control_code.setParent(node);
			// Placed with no previous node; the overflow value the placer returns is not used.
			placer.placeNormally(rc, stack, spacing, null, control_code);
		}
	}

	@Override
	protected void insertBidiEndCharacters(RenderingContext rc,
			AreaStack stack, Spacing spacing, BlockOrInlineLevelNode node) {
		String unicode_bidi = node.get(Ids.UNICODE_BIDI).getSpecifiedWithUnits();

		if("embed".equals(unicode_bidi) ||
				"bidi-override".equals(unicode_bidi))
		{
			String direction = node.get(Ids.DIRECTION).getSpecifiedWithUnits();
			
			PCDATAWordBreakPlacer placer = new PCDATAWordBreakPlacer();			
			PCDATA_BidiControlCode control_code = new PCDATA_BidiControlCode(rc);
			// U+202C, pop directional formatting, closes the embedding or override opened before
			// the content.
			control_code.appendCharacter((char) 0x202C, rc.getBidiTypeResolver());
			control_code.setParent(node);
			
			placer.placeNormally(rc, stack, spacing, null, control_code);			
		}
	}
}
