/*
 * Positions the content of a laid-out line for justify, right and center text alignment. Each
 * public method first trims spaces and takes the free space as the target width minus the line's
 * words and intrusion. Right and center turn that space into the line's alignment offset. Justify
 * first gives space to leaders, then to word breaks, or to the space before later words when there
 * are no breaks. While each leader is measured, the line temporarily takes the target width so the
 * leader's maximum length is resolved against it.
 */
package ibex4.utils;

import ibex4.collections.GenericList;
import ibex4.collections.LeaderSelector;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOLeader;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.InlineEndMarker;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.formattingobjects.InlineStartMarker;
import ibex4.formattingobjects.InlineStartOrEndMarker;
import ibex4.formattingobjects.PCDATA_WordBreakBase;
import ibex4.formattingobjects.PCDATA_ZeroWidthElement;
import ibex4.layout.AbstractInlinePlacer;
import ibex4.properties.generated.LeaderLengthProperty;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

public class Justifier {

	/**
	 * Returns the space still free after growing the leaders. Each leader gets headroom/total
	 * headroom of space, where headroom is its calculated max width minus its current width.
	 * Example: space 90 and headrooms 20 and 40 give a total of 60, growth of 30 and 60, and a
	 * return of 0. The int cast can leave a small remainder.
	 */
	private int expandAnyLeaders(final GenericList words,final FOLine line, int width_to_align_in, int space) {
		GenericList leaders = words.subset(new LeaderSelector());// inlines that are leaders
		int total_expansion_capability = 0;

		if (GenericList.empty(leaders)) {
			return space;
		}

		// expand out the leaders as far as they can go
		for (Iterator leaderitr = leaders.iterator(); leaderitr.hasNext();) {

			final FOLeader leader = (FOLeader) leaderitr.next();

			// A zero-width leader is recalculated first, and if its resolved leader length is zero
			// or less it is skipped and adds no headroom.
			if (leader.allocation_inline_progression_dimension == 0) {
				leader.recalculateWidth();

				if (leader.getHasProperty(Ids.LEADER_LENGTH)) {
					int max = leader.get(Ids.LEADER_LENGTH).get(282).getMps(leader);
					if (max <= 0) {
						continue;// no leader in this arrangement
					}
				}
			}
			LeaderLengthProperty prop =(LeaderLengthProperty)leader.get(Ids.LEADER_LENGTH) ;
			
			// The line's content width and the leader's parent and hierarchy flag are saved, so
			// the maximum can be resolved as if the leader sat directly on a line of
			// width_to_align_in.
			ValueCache2 cache_line=new ValueCache2(line);
			cache_line.store("content_inline_progression_dimension");
			
			ValueCache2 cache_leader=new ValueCache2(leader);
			cache_leader.store("permit_invalid_hierarchy").store("parent");

			line.content_inline_progression_dimension = width_to_align_in;
			leader.setPermitInvalidHierarchy(true).setParent(line);

			int maxWidth = prop.get(282).getMps(leader);
			leader.setCalculatedMaxWidth(maxWidth);
			
			// restore the temporarily changed line and leader state
			cache_line.rollback();
			// Both rollbacks run before the next leader is measured, so the line does not keep the
			// temporary width.
			cache_leader.rollback();

			if (maxWidth > leader.allocation_inline_progression_dimension) {
				total_expansion_capability += (maxWidth - leader.allocation_inline_progression_dimension);
			}

		}

		// With no headroom at all, space is returned unchanged.
		if (total_expansion_capability > 0) {
			int usedExpansion = 0;
			// split the space among the leaders
			for (Iterator leaderitr = leaders.iterator(); leaderitr.hasNext();) {
				final FOLeader leader = (FOLeader) leaderitr.next();

				int maxWidth = leader.getCalculatedMaxWidth();
				int potentialSpaceInThisWord = maxWidth - leader.allocation_inline_progression_dimension;
				if (potentialSpaceInThisWord <= 0) {
					continue;
				}
				double proportion = (double) potentialSpaceInThisWord / total_expansion_capability;
				int spaceToExpandBy = (int) (proportion * space);
				leader.allocation_inline_progression_dimension += spaceToExpandBy;
				usedExpansion += spaceToExpandBy;
			}

			space -= usedExpansion;
		}

		return space;
	}

	/**
	 * A negative result means the content overflows the width.
	 */
	private int getSpaceOnLine(int width_to_align_in, final FOLine line) {

		return width_to_align_in - line.getSumOfWordsAndIntrusion();
	}

	public void expandLeaderAndSetAlignmentOffset_Justify(RenderingContext rc, int width_to_align_in, final FOLine line) {
		// Spaces are removed before measuring, so they neither count as used width nor receive
		// justification space.
		line.deleteTrailingSpaces().deleteTrailingSpacesInsideLastEndOfInlineMarker().deleteLeadingSpace();// stuff inside inlines...

		line.setAlignmentOffset(line.getTextIndent());

		int space = getSpaceOnLine(width_to_align_in, line);
		if (space <= 0) {
			return;
		}

		GenericList word_list = line.getChildren();
		if (GenericList.empty(word_list)) {
			return;
		}
		int wordcount = word_list.size();

		// Leaders take their share first, and only what remains is spread over the words.
		space = expandAnyLeaders(word_list, line, width_to_align_in, space);

		if (space < 1) {
			return;// no space left for justification
		}

		//see if there is more than one word
		int full_word_count = word_list.size();
		if (full_word_count > 1) {
			for (var nodeitr = word_list.iterator(); nodeitr.hasNext();) {
				InlineLevelNode node = (InlineLevelNode) nodeitr.next();
				if ((node instanceof InlineStartMarker) || (node instanceof InlineEndMarker)) {
					full_word_count--;
				} else break;
			}
		}
		if (full_word_count <= 1) {
			return;// only one word, nothing to justify
		}

		// Both arrays are sized by the child count, which bounds both counters.
		InlineLevelNode[] breaks = new InlineLevelNode[wordcount];
		InlineLevelNode[] nonbreaks = new InlineLevelNode[wordcount];

		int count_of_spaces = 0;
		int count_of_words_with_letters = 0;
		int count_of_characters = 0;

		for (var worditr = word_list.iterator(); worditr.hasNext();) {
			var word = (InlineLevelNode) worditr.next();

			if (word instanceof PCDATA_ZeroWidthElement) {
				continue;
			}

			if (word instanceof PCDATA_WordBreakBase) {
				breaks[count_of_spaces++] = word;
			} else {

				if (word.getHasAnyLetters()) {
					nonbreaks[count_of_words_with_letters++] = word;
					count_of_characters += word.getLetterCount() - 1;
				}
			}

		}

		int unallocated_space = space;

		// Each break is offered space / count_of_spaces, and unallocated_space drops by what
		// expandFirstCharBy reports as used. Example: 10 over 3 breaks offers 3 each.
		if (count_of_spaces > 0) {
			int per_word = space / count_of_spaces;

			for (int i = 0; i < count_of_spaces; ++i) {
				unallocated_space -= breaks[i].expandFirstCharBy(per_word);
			}
		} else {

			// Without breaks, the remaining space is shared evenly, by integer division, as
			// space_before on every non-marker word after the first.
			final GenericList expand_these = new GenericList();

			// the first word gets no extra space
			boolean first_word = true;
			for (var worditr = word_list.iterator(); worditr.hasNext();) {
				InlineLevelNode word = (InlineLevelNode) worditr.next();
				if (word instanceof InlineStartOrEndMarker) {
					continue;// never get space.
				}
				if (first_word) {
					first_word = false;
				} else {
					expand_these.push_back(word);
				}
			}

			if (expand_these.size() > 0) {
				int expansion = unallocated_space / expand_these.size();
				for (var expanditr = expand_these.iterator(); expanditr.hasNext();) {
					InlineLevelNode expand = (InlineLevelNode) expanditr.next();

					expand.space_before += expansion;
				}
			}
		}

	}//justify

	/**
	 * Only trailing spaces are removed. The offset is the whole free space, plus the text indent
	 * only when the line runs left to right.
	 */
	public void expandLeaderAndSetAlignmentOffset_Right(RenderingContext rc,int width_to_align_in,final FOLine line) {

		if (line == null) {
			return;
		}

		GenericList words = line.getChildren();

		line.deleteTrailingSpaces().deleteTrailingSpacesInsideLastEndOfInlineMarker();

		int space = getSpaceOnLine(width_to_align_in, line);

		if (space <= 0) {
			return;
		}
		if ((words != null) && (words.size() != 0)) {

			// make sure the first word has its font size set up, then move the line over by the free space
			int index = 0;
			var word = (InlineLevelNode) words.get(index);

			// The first word's font size is set up when it is near zero or has no font handle.
			if ((word.getFontSize() < 0.00001F) || (word.getFontHandle() == 0)) {
				AbstractInlinePlacer.updateFontSize(rc,word);
			}

				if(line.getLeftToRight()){
					line.setAlignmentOffset(space+line.getTextIndent());
				}else
					line.setAlignmentOffset(space );
			return;
		}

	}//public void expandLeaderAndSetAlignmentOffset_Right

	/**
	 * Leading and trailing spaces are removed, and the offset is half the free space (integer
	 * division) plus the text indent. A negative free space gives a negative shift.
	 */
	public void expandLeaderAndSetAlignmentOffset_Center(RenderingContext rc,int width_to_align_in,final FOLine line) {
		GenericList words = line.getChildren();

		if(GenericList.empty( words)){
			return ;
		}
		
		line.deleteLeadingSpace().deleteTrailingSpaces().deleteTrailingSpacesInsideLastEndOfInlineMarker();

		int space = getSpaceOnLine(width_to_align_in, line);

		if (!GenericList.empty(words)) {
			var word = (InlineLevelNode) words.get(0);

			line.setAlignmentOffset((space / 2)+line.getTextIndent());
		}

	}//public void expandLeaderAndSetAlignmentOffset_Center

	
}
