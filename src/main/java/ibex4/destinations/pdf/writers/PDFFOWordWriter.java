/*
 * Turns a word-like inline node into PDF output. write collects the node's ids and index keys,
 * hands its background to the adapter, splits PCDATA text into runs that each share one font, adds
 * those runs as objects, attaches the word to its hyperlink annotation, and finally writes its
 * borders. createRuns builds the runs against the transform on top of tstack. writeHyperLink is
 * also called from PDFLineWriter to attach a word to a cross-reference or external-link annotation
 * on the current logical page.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.TransformationStack;
import ibex4.color.ColorFactory;
import ibex4.color.FOColour;
import ibex4.constants.Ids;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.Annotation;
import ibex4.destinations.pdf.Run;
import ibex4.destinations.pdf.Transform;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.formattingobjects.Letter;
import ibex4.formattingobjects.PCDATA;
import ibex4.formattingobjects.WordBase;
import ibex4.interfaces.IPDFWriter;
import ibex4.logical.LogicalPage;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.IntHelper;

import java.util.Iterator;

/**
* This writer prints generic formatting objects, which are treated as words
*/

public class PDFFOWordWriter extends IDCollector implements IPDFWriter {

	public static void writeHyperLink(final WriterAdapter adapter, final InlineLevelNode word) {
		if (word == null)
			return;
		final RenderingContext rc = adapter.getRC();
		final LogicalPage logical_page = rc.getLogicalPage();
		// The flag is set first so that appendToHyperlink skips this word on later calls.
		// Annotations are fetched by hyperlink number, so words that share a number share one
		// annotation.
		word.setHyperlinkWritten(true);
		Annotation anno = null;
		final String internal_destination = word.getHyperlinkInternalDestination();
		final String hyperlink_number = IntHelper.stringFromLong(word.getHyperlinkNumber());
		// A word with an internal destination gets a cross-reference annotation; any other word
		// gets an external hyperlink annotation.
		if (internal_destination != null)
			anno = logical_page.getOrCreateCrossReference(rc, hyperlink_number);
		else
			anno = logical_page.getOrCreateHyperlink(hyperlink_number);
		anno.cachePropertiesOfSourceObject(adapter.getRC(), word);
		if (word instanceof PCDATA) {
			final PCDATA pcdata = (PCDATA) word;
			// Only PCDATA words generate placement records for the annotation; other nodes only
			// lend it their properties.
			pcdata.generatePlacementRecords(rc, anno);
		}
	}

	protected void writeBordersOnly(
			final WriterAdapter adapter, final AreaStack stack, final TransformationStack tstack, final InlineLevelNode word,
					final boolean add_objects) {
		adapter.writeBorders(stack, tstack, word, add_objects);
	}

	protected void writeBackgroundOnly(
			final WriterAdapter adapter, final AreaStack stack, final TransformationStack tstack, final InlineLevelNode word,
					final boolean add_objects) {
		// Nothing is written for a missing or transparent background colour.
		if (word.background_color == null || word.background_color.getIsTransparent())
			return; // not needed
		adapter.writeBackground(stack, tstack, word, true, add_objects);
	}

	// only draw letters here, if the font and style are correct. This means
	// accumulating runs within a word. For example, a font change within 'she's
	// would break the word into three runs if the font for the last two 's'
	// characters were different.

	public void write(
			final WriterAdapter adapter, final AreaStack stack, final TransformationStack tstack, final Object obj, final boolean add_objects,
					final int pass_type) {
		if (obj == null)
			return;
		final WordBase word = (WordBase) obj;
		// Stays 0 when the word is not inside a line, and every run created below carries this
		// number.
		long creating_line_object_number = 0;
		final FOLine line = word.getContainingLine();
		if (line != null)
			creating_line_object_number = line.getObjectNumber();
		collectIdsAndIndexKeys(adapter, stack, tstack, word, add_objects);
		// The background is passed to the adapter before the text runs, and the borders after
		// them.
		writeBackgroundOnly(adapter, stack, tstack, word, add_objects);
		// Runs are made only for PCDATA that asks for a text object; other word kinds get only
		// background, hyperlink and borders.
		if (word.getShouldCreateTextObject() && word instanceof PCDATA) {
			final PCDATA pcdata = (PCDATA) word;
			final GenericList runs = createRuns(adapter, tstack, pcdata, creating_line_object_number);
			if (!GenericList.empty(runs)) {
				final Iterator runitr = runs.iterator();
				while (runitr.hasNext()) {
					final Run run = (Run) runitr.next();
					// Empty runs, and every run when add_objects is false, are not added to the
					// page, yet each run is still offered to the word through
					// addTextObjectIfKeeping.
					if (!run.isEmpty() && add_objects)
						adapter.addObject(run.getTransform(), run, word.z_index, add_objects);
					pcdata.addTextObjectIfKeeping(run);
				}
			}
		}
		appendToHyperlink(adapter, word);
		writeBordersOnly(adapter, stack, tstack, word, add_objects);
	}

	protected void appendToHyperlink(final WriterAdapter adapter, final WordBase word) {
		// Only words inside a basic link that are not yet attached by writeHyperLink are attached
		// here.
		if (word.getInsideABasicLink() && !word.getHyperlinkAlreadyWritten())
			writeHyperLink(adapter, word);
	}

	public GenericList createRuns(
			final WriterAdapter adapter, final TransformationStack tstack, final PCDATA word,
					final long creating_line_object_number) {
		// An empty word yields null rather than an empty list; write passes the result to
		// GenericList.empty before iterating it.
		if (word.empty())
			return null;
		adapter.getRC();
		final GenericList runs = new GenericList();
		Run current = null;
		boolean first = true;
		int accumulated_width = 0;
		final boolean word_is_justified = word.getJustified();
		// Decoration, colour and font size are read once per word and copied into every run, so
		// runs differ only in font, letters and start offset.
		final String word_decoration_underline = word.get(Ids.TEXT_DECORATION_UNDERLINE).getString(word);
		final String word_decoration_overline = word.get(Ids.TEXT_DECORATION_OVERLINE).getString(word);
		final String word_decoration_linethrough = word.get(Ids.TEXT_DECORATION_LINE_THROUGH).getString(word);
		final String word_color = word.get(Ids.COLOR).getSpecifiedWithUnits();
		final FOColour color_object = ColorFactory.make(word_color);
		final float word_font_size = word.getFontSize();
		// a new run starts at the first letter and whenever the font changes
		final Iterator letteritr = word.getLetters().iterator();
		while (letteritr.hasNext()) {
			final Letter letter = (Letter) letteritr.next();
			// The first test short-circuits, so current is never read while it is still null.
			final boolean make_new_run = first || !current.getHasThisFont(letter.font_handle);
			if (make_new_run) {
				first = false;
				current = new Run(word_font_size, letter.font_handle, creating_line_object_number);
				current.justified = word_is_justified;
				current.decoration_underline = word_decoration_underline;
				current.decoration_overline = word_decoration_overline;
				current.decoration_linethrough = word_decoration_linethrough;
				current.offset_to_bottom_of_text = word.offset_to_bottom_of_text;
				current.allocation_offset_start_edge = word.allocation_offset_start_edge;
				current.allocation_block_progression_dimension = word.allocation_block_progression_dimension;
				current.allocation_inline_progression_dimension = word.allocation_inline_progression_dimension;
				current.baseline_shift = word.baseline_shift;
				current.color = color_object;
				current.setOffsets(word.allocation_offset_start_edge, word.offset_to_bottom_of_text, word.ascender);
				final Transform start_of_text_object_transform = tstack.peek();
				new Transform(start_of_text_object_transform.m11, start_of_text_object_transform.m12, start_of_text_object_transform.m21, start_of_text_object_transform.m22, start_of_text_object_transform.dx, start_of_text_object_transform.dy);
				// Each run is translated by the widths of the letters before it and then combined
				// with the transform on top of tstack. For example, letters of width 500 and 600
				// in one font, followed by a letter in another font, start a second run at x 1100.
				final Transform offset_transform = new Transform(1f, 0, 0, 1f, accumulated_width, 0);
				offset_transform.multiply(start_of_text_object_transform.m11, start_of_text_object_transform.m12, start_of_text_object_transform.m21, start_of_text_object_transform.m22, start_of_text_object_transform.dx, start_of_text_object_transform.dy);
				current.setTransform(offset_transform);
				runs.push_back(current);
			}
			current.push_back(letter);
			// The width is added after the letter joins its run, so it shifts only the runs that
			// follow.
			accumulated_width += letter.getWidth();
		}
		return runs;
	}
}
