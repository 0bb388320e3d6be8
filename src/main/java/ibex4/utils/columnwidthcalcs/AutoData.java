package ibex4.utils.columnwidthcalcs;

public class AutoData {

	// width of the longest word for this column, in mps
	public int longest_word_mps;

	// width of all words for this column, in mps
	public int all_words_mps;

	public int minimum_width_specified;

	public int maximum_width;

	public int maximum_width_specified;

	public boolean expand;
}
