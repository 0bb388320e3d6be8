/*
 * Renders FO built by fo(), with one 400pt square page-sequence per flow string, and checks the
 * result for a table of contents with leaders, back-of-book index citation lists, a change bar,
 * custom counters and the version element. Most checks read extracted text through FoSupport. The
 * leader test also compares glyph positions, and the change-bar test renders page 1 to an image
 * and samples single pixels.
 */
package ibex4;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.TextPosition;
import org.junit.jupiter.api.Test;

/** Leaders in a table of contents, the back-of-book index, change bars, custom counters and the version. */
class ReferencesTest {

	/** A 400pt square page with a 40pt region-body margin; each string is the flow of one page-sequence. */
	private static String fo(String... flows) {
		StringBuilder s = new StringBuilder("<fo:root " + FoSupport.NS + "><fo:layout-master-set><fo:simple-page-master"
				+ " master-name='p' page-width='400pt' page-height='400pt'><fo:region-body margin='40pt'/>"
				+ "</fo:simple-page-master></fo:layout-master-set>");
		// Each flow becomes its own page-sequence, so a later flow always starts on a new page.
		for (String flow : flows)
			s.append("<fo:page-sequence master-reference='p'><fo:flow flow-name='xsl-region-body'>").append(flow)
					.append("</fo:flow></fo:page-sequence>");
		return s.append("</fo:root>").toString();
	}

	@Test
	void tableOfContentsLinesWithLeaders() throws Exception {
		String toc = "";
		// text-align-last justify stretches the leader across each single-line entry, pushing the
		// cited page number against the body's right edge.
		for (String[] line : new String[][] { { "Intro", "dots" }, { "Methods", "rule" }, { "Results", "space" } })
			toc += "<fo:block text-align-last='justify'>" + line[0] + "<fo:leader leader-pattern='" + line[1] + "'/>"
					+ "<fo:page-number-citation ref-id='" + line[0] + "'/></fo:block>";
		// Each target block breaks to a new page, so Intro, Methods and Results fall on pages 2, 3
		// and 4 after the contents on page 1.
		String flow = toc + "<fo:block id='Intro' break-before='page'>I</fo:block><fo:block id='Methods' break-before='page'>M</fo:block>"
				+ "<fo:block id='Results' break-before='page'>R</fo:block>";
		try (PDDocument pd = FoSupport.load(fo(flow))) {
			String page1 = FoSupport.text(pd, 1);
			// Only the dots leader yields characters in the extracted text, at least 40 periods;
			// rule and space leave at most a space, as the regex allows.
			assertTrue(page1.matches(".*Intro ?\\.{40,} ?2 Methods ?3 Results ?4.*"), page1);
			Map<String, TextPosition> glyphs = new HashMap<>(); // each glyph of page 1 by its character (the last one wins)
			for (TextPosition p : FoSupport.glyphs(pd, 1))
				glyphs.put(p.getUnicode(), p);
			// 400 minus the 40pt margin puts the right edge at 360, so each number's x plus its
			// width should meet it.
			for (String number : new String[] { "2", "3", "4" }) // page numbers flush with the right edge
				assertEquals(360, glyphs.get(number).getX() + glyphs.get(number).getWidth(), 0.5, number);
		}
	}

	@Test
	void indexListsThePagesOfEachKey() throws Exception {
		// Apple appears on pages 1 to 4 and pear on pages 1 and 4; the plum range opens on page 2
		// and closes on page 4.
		String body = "<fo:block>One <fo:inline index-key='apple'>apple</fo:inline> <fo:inline index-key='pear'>pear</fo:inline></fo:block>";
		for (int page = 2; page <= 4; page++)
			body += "<fo:block break-before='page'><fo:inline index-key='apple'>apple</fo:inline>"
					+ (page == 4 ? "<fo:inline index-key='pear'>pear</fo:inline>" : "") + "</fo:block>"
					+ (page == 2 ? "<fo:block>plum<fo:index-range-begin id='r' index-key='plum'/>s</fo:block>" : "")
					+ (page == 4 ? "<fo:block>plum<fo:index-range-end ref-id='r'/>e</fo:block>" : "");
		// By default, sequential pages merge, so apple's 1 to 4 shows as 1-4; leave-separate lists
		// every page. Both keeps the two keys' pages apart, yet the output comes sorted by page,
		// so pages 1 and 4, shared by both keys, appear twice, joined by the custom "; "
		// separator.
		String index = "<fo:block>Apple: <fo:index-page-citation-list><fo:index-key-reference ref-index-key='apple'/>"
				+ "</fo:index-page-citation-list></fo:block><fo:block>Each: <fo:index-page-citation-list"
				+ " merge-sequential-page-numbers='leave-separate'><fo:index-key-reference ref-index-key='apple'/>"
				+ "</fo:index-page-citation-list></fo:block><fo:block>Pear: <fo:index-page-citation-list>"
				+ "<fo:index-key-reference ref-index-key='pear'/></fo:index-page-citation-list></fo:block>"
				+ "<fo:block>Both: <fo:index-page-citation-list merge-pages-across-index-key-references='leave-separate'"
				+ " merge-sequential-page-numbers='leave-separate'><fo:index-page-citation-list-separator>; "
				+ "</fo:index-page-citation-list-separator><fo:index-key-reference ref-index-key='pear'/>"
				+ "<fo:index-key-reference ref-index-key='apple'/></fo:index-page-citation-list></fo:block>"
				+ "<fo:block>Plum: <fo:index-page-citation-list><fo:index-key-reference ref-index-key='plum'/>"
				+ "</fo:index-page-citation-list></fo:block>";
		// The body fills pages 1 to 4, so the index sequence starts on page 5.
		try (PDDocument pd = FoSupport.load(fo(body, index))) {
			String text = FoSupport.text(pd, 5);
			assertTrue(text.contains("Apple: 1-4 Each: 1, 2, 3, 4 Pear: 1, 4 Both: 1; 1; 2; 3; 4; 4"), text);
			assertTrue(text.contains("Plum: 2-4"), text); // an inline index-range-end closes its range
		}
	}

	@Test
	void changeBarBesideTheChangedBlock() throws Exception {
		String flow = "<fo:block>Before.</fo:block><fo:change-bar-begin change-bar-class='c' change-bar-color='red'"
				+ " change-bar-width='4pt' change-bar-offset='10pt' change-bar-placement='start'/>"
				+ "<fo:block font-size='24pt'>Changed.</fo:block><fo:change-bar-end change-bar-class='c'/>"
				+ "<fo:block font-size='24pt'>After.</fo:block>";
		try (PDDocument pd = FoSupport.load(fo(flow))) {
			BufferedImage image = new PDFRenderer(pd).renderImage(0); // 72 dpi: one pixel a point
			// The region starts at x 40 and the 10pt offset puts the bar's end at 30; the 4pt bar
			// spans 26 to 30, so x 28 is its middle.
			int x = 40 - 10 - 2; // the bar ends 10pt before the text's start edge
			// Row 66 falls inside the 24pt line of Changed., below the first line; a value above
			// 0xf00000 needs a red channel of at least 0xf0.
			assertTrue((image.getRGB(x, 40 + 14 + 12) & 0xffffff) > 0xf00000, "red beside Changed.");
			// Row 96 falls inside the After. line; plain white there shows change-bar-end stopped
			// the bar.
			assertEquals(0xffffff, image.getRGB(x, 40 + 14 + 28 + 14) & 0xffffff, "nothing beside After.");
		}
	}

	@Test
	void customCountersAndVersion() throws Exception {
		// custom-counter-max prints the highest value f reaches, 3, even before the figures
		// appear. Pre-increment raises f before showing it, so the figures read 1, 2, 3. Counter t
		// starts at 10 and post-increments, so it reads 10, then 11, and then 12 for the plain
		// reference.
		String flow = "<fo:block>There are <ibex:custom-counter-max counter-name='f'/> figures.</fo:block>"
				+ "<fo:block>Figure <ibex:custom-counter counter-name='f' counter-pre-increment='true'/></fo:block>".repeat(3)
				+ "<fo:block>Table <ibex:custom-counter counter-name='t' counter-initial-value='10' counter-post-increment='true'/></fo:block>"
				+ "<fo:block>Table <ibex:custom-counter counter-name='t' counter-post-increment='true'/></fo:block>"
				+ "<fo:block>Now <ibex:custom-counter counter-name='t'/></fo:block><fo:block>Version <ibex:version/></fo:block>";
		try (PDDocument pd = FoSupport.load(fo(flow))) {
			String text = FoSupport.text(pd, 1);
			assertTrue(text.contains("There are 3 figures. Figure 1 Figure 2 Figure 3 Table 10 Table 11 Now 12 Version 4.6.0.4"), text);
		}
	}
}
