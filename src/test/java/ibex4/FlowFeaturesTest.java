/*
 * Formats small FO documents on a 400pt square page and checks where PDFBox finds words: footnotes
 * under a separator, before, start and end floats and intrusion-displace, marginalia in extension
 * regions, two columns under a spanning block, footnotes inside columns, and markers retrieved
 * into a page header and a table header. Positions come from FoSupport.words, which maps each word
 * to its first glyph read sorted by position, so getX and getY are in points with y measured down
 * from the top of the page, as the footnote checks near 360 show.
 */
package ibex4;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.TextPosition;
import org.junit.jupiter.api.Test;

/** Footnotes, floats, marginalia, columns and markers, read back from the PDF. */
class FlowFeaturesTest {

	/** A 400pt square page; the region-body has 40pt margins (or {@code body}), then the static content and the flow. */
	private static String fo(String master, String statics, String flow) {
		// The page master itself has no margin, so region margins count from the page edge; the
		// statics go before the flow in the page sequence.
		return "<fo:root " + FoSupport.NS + "><fo:layout-master-set><fo:simple-page-master master-name='p'"
				+ " page-width='400pt' page-height='400pt'>" + master + "</fo:simple-page-master></fo:layout-master-set>"
				+ "<fo:page-sequence master-reference='p'>" + statics + "<fo:flow flow-name='xsl-region-body'>" + flow
				+ "</fo:flow></fo:page-sequence></fo:root>";
	}

	/**
	 * The body spans 40 to 360 on both axes, 320pt across.
	 */
	private static final String BODY = "<fo:region-body margin='40pt'/>";

	@Test
	void footnoteGoesToTheFootUnderTheSeparator() throws Exception {
		// The separator's static content is drawn above the footnotes.
		String sep = "<fo:static-content flow-name='xsl-footnote-separator'><fo:block>SEPARATOR</fo:block></fo:static-content>";
		String flow = "<fo:block>Text with a note<fo:footnote><fo:inline baseline-shift='super'>7</fo:inline><fo:footnote-body>"
				+ "<fo:block>NOTEBODY</fo:block></fo:footnote-body></fo:footnote> and more.</fo:block><fo:block>Next.</fo:block>";
		try (PDDocument pd = FoSupport.load(fo(BODY, sep, flow))) {
			assertEquals(1, pd.getNumberOfPages());
			// The citation '7' stays inline in the anchor line while the note body leaves the
			// flow.
			assertTrue(FoSupport.text(pd).contains("note7 and more."));
			Map<String, TextPosition> w = FoSupport.words(pd, 1);
			float body = w.get("NOTEBODY").getY();
			// The note body's baseline lies in the last 20pt above the body's bottom edge at 360.
			assertTrue(body > 340 && body <= 360, "footnote at the foot: " + body);
			assertEquals(body - 14.4, w.get("SEPARATOR").getY(), 0.5);
		}
		// two notes anchored on the first line both stay on its page; the kept block after it moves whole to the next
		String note = "<fo:footnote><fo:inline>*</fo:inline><fo:footnote-body><fo:block>NOTE%d</fo:block></fo:footnote-body></fo:footnote>";
		StringBuilder kept = new StringBuilder("<fo:block keep-with-next='always'>A" + note.formatted(1) + " and" + note.formatted(2)
				+ "</fo:block><fo:block keep-together='always'>");
		// 22 one-line blocks inside the keep-together block; page 2 must hold b1 through b22 in
		// order.
		for (int i = 1; i <= 22; i++)
			kept.append("<fo:block>b").append(i).append("</fo:block>");
		try (PDDocument pd = FoSupport.load(fo(BODY, sep, kept + "</fo:block>"))) {
			// Both notes stay on page 1 with their anchor line although keep-with-next sends the
			// next block to page 2.
			assertTrue(FoSupport.text(pd, 1).contains("NOTE1 NOTE2"), FoSupport.text(pd, 1));
			assertTrue(FoSupport.text(pd, 2).matches(".*b1 .*b22 .*"), FoSupport.text(pd, 2));
		}
	}

	@Test
	void floatsBeforeStartAndEnd() throws Exception {
		String text = " Text that wraps beside the float, text that wraps beside the float.";
		// A paragraph, a before-float, then a block with an 80pt start float and a block with an
		// 80pt end float, each anchored before the block's text.
		String flow = "<fo:block>First paragraph.</fo:block><fo:float float='before'><fo:block>BEFOREFLOAT</fo:block></fo:float>"
				+ "<fo:block><fo:float float='start'><fo:block-container width='80pt'><fo:block>STARTFLOAT</fo:block>"
				+ "</fo:block-container></fo:float>Alpha" + text + "</fo:block>"
				+ "<fo:block><fo:float float='end'><fo:block-container width='80pt'><fo:block>ENDFLOAT</fo:block>"
				+ "</fo:block-container></fo:float>Omega" + text + "</fo:block>";
		try (PDDocument pd = FoSupport.load(fo(BODY, "", flow))) {
			Map<String, TextPosition> w = FoSupport.words(pd, 1);
			assertEquals(40, w.get("STARTFLOAT").getX(), 0.5);
			assertEquals(w.get("STARTFLOAT").getY(), w.get("Alpha").getY(), 0.5);
			// 40 region edge + 80pt float = 120.
			assertEquals(120, w.get("Alpha").getX(), 0.5); // the text runs beside the 80pt float
			// The end float takes the right side, so Omega's line still starts at the region's
			// start edge.
			assertEquals(40, w.get("Omega").getX(), 0.5);
			assertEquals(w.get("Omega").getY(), w.get("ENDFLOAT").getY(), 0.5);
			// Flush with the region's end: 360 - 80 = 280.
			assertEquals(280, w.get("ENDFLOAT").getX(), 0.5);
			// a before-float anchored on a page goes to the top of the next one
			assertFalse(FoSupport.text(pd, 1).contains("BEFOREFLOAT"));
			// The body starts at 40 on page 2, so below 60 means the first line.
			assertTrue(FoSupport.words(pd, 2).get("BEFOREFLOAT").getY() < 60);
		}
		// a side float inherits from the flow around its anchor, as a before-float does, but its place
		// is still measured from the region, not from the anchor block's indent
		String big = fo(BODY, "", "<fo:block start-indent='60pt'><fo:float float='start'><fo:block>SIDEWORD</fo:block>"
				+ "</fo:float>Body</fo:block>").replace("xsl-region-body'>", "xsl-region-body' font-size='20pt'>");
		try (PDDocument pd = FoSupport.load(big)) {
			assertEquals(20, FoSupport.glyph(pd, "SIDEWORD").getFontSizeInPt(), 0.01);
			// 40 is the region's start edge, not 40 + 60.
			assertEquals(40, FoSupport.glyph(pd, "SIDEWORD").getXDirAdj(), 0.5);
		}
		// a block displaced as a whole that is too wide to sit beside a float goes below it, and what follows below that
		String wide = fo(BODY, "", "<fo:block><fo:float float='start'><fo:block-container width='150pt' height='80pt'><fo:block>FLOATWORD"
				+ "</fo:block></fo:block-container></fo:float>Short.</fo:block><fo:block intrusion-displace='block'"
				+ " inline-progression-dimension='250pt'>WIDEWORD</fo:block><fo:block>AFTERWORD</fo:block>");
		try (PDDocument pd = FoSupport.load(wide)) {
			Map<String, TextPosition> w = FoSupport.words(pd, 1);
			float floatTop = w.get("FLOATWORD").getY();
			assertTrue(w.get("WIDEWORD").getY() > floatTop + 80, "WIDEWORD at " + w.get("WIDEWORD").getY());
			// AFTERWORD follows below WIDEWORD rather than moving back up beside the float.
			assertTrue(w.get("AFTERWORD").getY() > w.get("WIDEWORD").getY() + 5, "AFTERWORD at " + w.get("AFTERWORD").getY());
		}
	}

	@Test
	void marginaliaGoToTheExtensionRegionsBesideTheirAnchors() throws Exception {
		// Body x runs 120 to 280; each 100pt extension region sits against it, the start one from
		// 120 - 100 = 20 and the end one from 280.
		String master = "<fo:region-body margin='40pt 120pt'/><fo:extension-region-start extent='100pt'/>"
				+ "<fo:extension-region-end extent='100pt'/>";
		String flow = "<fo:block>First line.</fo:block><fo:block>Second with<fo:marginalia marginalia-destination-area='start'>"
				+ "<fo:inline>*</fo:inline><fo:marginalia-body><fo:block>LEFTNOTE</fo:block></fo:marginalia-body></fo:marginalia>"
				+ " a note.</fo:block><fo:block>Third with<fo:marginalia marginalia-destination-area='end'><fo:inline>+</fo:inline>"
				+ "<fo:marginalia-body><fo:block>RIGHTNOTE</fo:block></fo:marginalia-body></fo:marginalia> a note.</fo:block>";
		try (PDDocument pd = FoSupport.load(fo(master, "", flow))) {
			Map<String, TextPosition> w = FoSupport.words(pd, 1);
			assertEquals(20, w.get("LEFTNOTE").getX(), 0.5);
			// A marginal note shares its baseline with the line holding its anchor.
			assertEquals(w.get("Second").getY(), w.get("LEFTNOTE").getY(), 0.5);
			assertEquals(280, w.get("RIGHTNOTE").getX(), 0.5);
			assertEquals(w.get("Third").getY(), w.get("RIGHTNOTE").getY(), 0.5);
		}
	}

	@Test
	void twoColumnsUnderAFullWidthSpan() throws Exception {
		// The span='all' heading crosses both columns; the 30 one-line paragraphs below it fill
		// the columns.
		StringBuilder flow = new StringBuilder("<fo:block span='all'>HEADING</fo:block>");
		for (int i = 1; i <= 30; i++)
			flow.append("<fo:block>Para").append(i).append("</fo:block>");
		// Each column is (320 - 20) / 2 = 150pt wide.
		try (PDDocument pd = FoSupport.load(fo("<fo:region-body margin='40pt' column-count='2' column-gap='20pt'/>", "", flow.toString()))) {
			Map<String, TextPosition> w = FoSupport.words(pd, 1);
			assertEquals(1, pd.getNumberOfPages());
			assertEquals(40, w.get("Para1").getX(), 0.5);
			assertEquals(210, w.get("Para22").getX(), 0.5); // 21 lines fill column 1; 40 + (320 - 20) / 2 + 20
			// Para22 heads column 2, level with Para1 at the top of column 1.
			assertEquals(w.get("Para1").getY(), w.get("Para22").getY(), 0.5);
			// The spanning heading sits above both columns.
			assertTrue(w.get("HEADING").getY() < w.get("Para1").getY());
		}
	}

	@Test
	void footnotesInColumns() throws Exception {
		String sep = "<fo:static-content flow-name='xsl-footnote-separator'><fo:block>SEPARATOR</fo:block></fo:static-content>";
		StringBuilder flow = new StringBuilder("<fo:block span='all'>HEADING</fo:block>");
		// Each paragraph wraps over several lines in a 150pt column and carries one footnote, so
		// both the paragraphs and the notes overflow page 1.
		for (int i = 1; i <= 12; i++)
			flow.append("<fo:block space-after='4pt'>Para").append(i).append(" has text that goes on so the line wraps in a column")
					.append(" and fills space.<fo:footnote><fo:inline>*").append(i).append("</fo:inline><fo:footnote-body><fo:block>NOTE")
					.append(i).append("</fo:block></fo:footnote-body></fo:footnote> End").append(i).append(".</fo:block>");
		String master = "<fo:region-body margin='40pt' column-count='2' column-gap='20pt'/>";
		try (PDDocument pd = FoSupport.load(fo(master, sep, flow.toString()))) {
			assertEquals(2, pd.getNumberOfPages());
			Map<String, TextPosition> w1 = FoSupport.words(pd, 1), w2 = FoSupport.words(pd, 2);
			// Para4 already begins column 2 on page 1.
			assertEquals(210, w1.get("Para4").getX(), 0.5); // the second column
			for (int i = 1; i <= 12; i++) { // both ends of each paragraph are there
				assertTrue(w1.containsKey("Para" + i) || w2.containsKey("Para" + i), "Para" + i);
				assertTrue(w1.containsKey("End" + i + ".") || w2.containsKey("End" + i + "."), "End" + i);
			}
			for (int p = 1; p <= 2; p++) {
				Map<String, TextPosition> w = p == 1 ? w1 : w2;
				String text = FoSupport.text(pd, p);
				for (int i = 1; i <= 12; i++) {
					// each note once, on the page of its anchor, below the columns
					int notes = text.split("NOTE" + i + " ", -1).length - 1;
					// A note appears once on the page whose text holds its citation '*i ', and not
					// at all elsewhere; the trailing space again keeps *1 from matching *10.
					assertEquals(text.contains("*" + i + " ") ? 1 : 0, notes, "note " + i + " on page " + p);
					if (w.containsKey("End" + i + "."))
						assertTrue(w.get("End" + i + ".").getY() < w.get("SEPARATOR").getY());
				}
			}
		}
	}

	@Test
	void markersGiveARunningChapterTitle() throws Exception {
		// The 30pt region-before holds the running header.
		String master = "<fo:region-body margin='40pt'/><fo:region-before extent='30pt'/>";
		// F[] retrieves the first marker starting within the page, bounded to the page; L[]
		// retrieves the last marker ending within the page, with the default boundary.
		String header = "<fo:static-content flow-name='xsl-region-before'><fo:block>F[<fo:retrieve-marker retrieve-class-name='c'"
				+ " retrieve-position='first-starting-within-page' retrieve-boundary='page'/>] L[<fo:retrieve-marker"
				+ " retrieve-class-name='c' retrieve-position='last-ending-within-page'/>]</fo:block></fo:static-content>";
		// Page 1 holds marker Alpha, page 2 holds Beta and Gamma, page 3 holds no chapter marker
		// but a table whose row carries R1 in marker class r.
		String flow = "<fo:block><fo:marker marker-class-name='c'>Alpha</fo:marker>Chapter A</fo:block>"
				+ "<fo:block break-before='page'><fo:marker marker-class-name='c'>Beta</fo:marker>Chapter B</fo:block>"
				+ "<fo:block><fo:marker marker-class-name='c'>Gamma</fo:marker>Chapter C</fo:block>"
				+ "<fo:block break-before='page'>No chapter starts here</fo:block>"
				+ "<fo:table><fo:table-header><fo:table-cell><fo:block>T[<fo:retrieve-table-marker retrieve-class-name='r'"
				+ " retrieve-position-within-table='first-starting'/>]</fo:block></fo:table-cell></fo:table-header><fo:table-body>"
				+ "<fo:table-row><fo:table-cell><fo:block><fo:marker marker-class-name='r'>R1</fo:marker>row</fo:block>"
				+ "</fo:table-cell></fo:table-row></fo:table-body></fo:table>";
		try (PDDocument pd = FoSupport.load(fo(master, header, flow))) {
			assertEquals(3, pd.getNumberOfPages());
			assertTrue(FoSupport.text(pd, 1).contains("F[Alpha] L[Alpha]"));
			assertTrue(FoSupport.text(pd, 2).contains("F[Beta] L[Gamma]"));
			// No marker starts on page 3, so F is empty, while L still carries Gamma from the page
			// before.
			assertTrue(FoSupport.text(pd, 3).contains("F[] L[Gamma]"));
			// The table header picks up R1, the first marker starting in the table's rows.
			assertTrue(FoSupport.text(pd, 3).contains("T[R1]"));
		}
	}
}
