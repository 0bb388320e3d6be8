package ibex4.utils.spaceresolvers;

import ibex4.constants.Ids;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.properties.Property;
import ibex4.properties.generated.SpacePrecedenceProperty;
import ibex4.utils.RangeSpecifier;
import ibex4.utils.SpaceSpecifier;

/**
 * This class will handle inline space negotiation effectively on the paragraph
 * level.
 */
public class InlineSpaceResolver2 extends AbstractSpaceResolver
{

    /**
     * Resolves the space between the previous inline node and this one,
     * taking space-start / space-end precedence into account.
     * Also stores the precedence values on the nodes.
     * @return the resolved gap
     */
	public SpaceSpecifier resolve(InlineLevelNode prev, InlineLevelNode word, boolean atStartOfLine) {
		SpaceSpecifier combinedGap = new SpaceSpecifier();

		if (word == null) {
			return combinedGap;
		}
		
		if ((atStartOfLine) && (!word.inline_retain_space_start)) {
			return combinedGap;
		}
		
		RangeSpecifier range = combinedGap.getRange();
		boolean forced = false;
		int forcedValue = 0;

		// 89 = space-start, 88 = space-end, 188 = precedence component
		if (!word.getHasProperty(Ids.SPACE_START)) {
			word.inline_precedence_left = 0;
			word.inline_precedence_left_is_forced = false;
		} else {
			Property prop_space_start = word.get(Ids.SPACE_START);
			SpacePrecedenceProperty precedence_prop = (SpacePrecedenceProperty) prop_space_start.get(188);
			String precedence = precedence_prop.getSpecifiedWithUnits(); // might be numeric or not
			if ("force".equals(precedence)) {
			    word.inline_precedence_left_is_forced = true;
			} else {
			    word.inline_precedence_left_is_forced = false;
			    word.inline_precedence_left = precedence_prop.getInteger(word);
			}
		}
		if (prev!=null) {
			if (!prev.getHasProperty(Ids.SPACE_END)) {
				prev.textarea_precedence_right = 0;
				prev.textarea_precedence_right_is_forced = false;
			} else {
				Property prop_space_start = prev.get(Ids.SPACE_END);
				SpacePrecedenceProperty precedence_prop = (SpacePrecedenceProperty) prop_space_start.get(188);
				String precedence = precedence_prop.getSpecifiedWithUnits(); // might be numeric or not
				if ("force".equals(precedence)) {
				    prev.textarea_precedence_right_is_forced = true;
				} else {
				    prev.textarea_precedence_right_is_forced = false;
					prev.textarea_precedence_right = precedence_prop.getInteger(prev);
				}
			}
		}

		// forced spaces are added together
		if (word.inline_precedence_left_is_forced) {
		    forced = true;
		    forcedValue+=word.inline_raw_space_start;
		}
		if (prev!=null) {
			if (prev.textarea_precedence_right_is_forced) {
			    forced = true;
			    forcedValue+=prev.inline_raw_space_end;
			}
		}

		if (forced) {
		    range.set(forcedValue);
		    return combinedGap;
		}

		try {

			int wordPrec = 0;
			int prevPrec = 0;
			wordPrec = word.inline_precedence_left;
			if (prev!=null) {
			    prevPrec = prev.textarea_precedence_right;
			}
			// the space with the higher precedence wins
			if ((wordPrec!=0)||(prevPrec!=0)) {
				if (wordPrec == prevPrec) {
				    range.set(Math.max(word.inline_raw_space_start,prev.inline_raw_space_end));
				} else if (wordPrec > prevPrec) {
				    range.set(word.inline_raw_space_start);
				} else {
				    if (prev!=null) {
			    		range.set(prev.inline_raw_space_end);
				    }
				}
				return combinedGap;
			}
		}
		catch (Exception ex) {
			return combinedGap;
		}

		// no precedence set: take the larger of the two spaces
		if (prev==null) {
		    range.set(word.inline_raw_space_start);
		} else {
		    range.set(Math.max(word.inline_raw_space_start,prev.inline_raw_space_end));
		}
		return combinedGap;
	}

}
