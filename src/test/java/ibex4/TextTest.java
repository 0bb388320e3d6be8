package ibex4;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.TextPosition;
import org.junit.jupiter.api.Test;

/** Text alignment, keeps and breaks, widows and orphans, breaks at hyphens, and lists. */
class TextTest {

	/** A document of 300pt square pages with a 220pt square body (40pt margins) holding flow. */
	static String small(String flow) {
		return FoSupport.doc("300pt", "300pt", "40pt", flow);
	}

	static String blocks(String prefix, int n) {
		StringBuilder s = new StringBuilder();
		for (int i = 1; i <= n; i++)
			s.append("<fo:block>").append(prefix).append(i).append("</fo:block>");
		return s.toString();
	}

	static String words(int n) {
		StringBuilder s = new StringBuilder("w1");
		for (int i = 2; i <= n; i++)
			s.append(" w").append(i);
		return s.toString();
	}

	@Test
	void textAlignStartCenterEndJustify() throws Exception {
		String para = "Justified text runs across the whole width of the line, and on and on, so that it wraps once and the"
				+ " spaces of its first line stretch.";
		String fo = FoSupport.doc("<fo:block text-align='start'>Start</fo:block><fo:block text-align='center'>Center</fo:block>"
				+ "<fo:block text-align='end'>End</fo:block><fo:block text-align='justify'>" + para + "</fo:block>"
				+ "<fo:block>" + para.replace("Justified", "Ragged:") + "</fo:block>"
				+ "<fo:block letter-spacing='3pt'>Spaced</fo:block><fo:block letter-spacing='3pt' text-align='end'>Wide out</fo:block>");
		try (PDDocument pd = FoSupport.load(fo)) {
			// body from 50pt to 545pt
			assertEquals(50f, span(pd, "Start")[0], 0.5f);
			float[] c = span(pd, "Center");
			assertEquals(297.5f, (c[0] + c[1]) / 2, 1f);
			assertEquals(545f, span(pd, "End")[1], 0.5f);
			assertEquals(545f, endOfFirstLine(pd, "Justified"), 0.5f);
			float ragged = endOfFirstLine(pd, "Ragged");
			assertTrue(ragged < 544f, "ragged line ends at " + ragged);
			// letter-spacing follows each letter: the first sits on the start edge, the last one's spacing stays in the line
			assertEquals(50f, span(pd, "Spaced")[0], 0.5f);
			assertEquals(542f, span(pd, "out")[1], 0.5f);
		}
	}

	@Test
	void keepsAndBreaks() throws Exception {
		// the heading is kept with the paragraph that does not fit below it, so both go to page 2
		try (PDDocument pd = FoSupport.load(small(blocks("f", 13) + "<fo:block keep-with-next='always'>Heading</fo:block>"
				+ "<fo:block keep-together='always'>" + words(20) + "</fo:block>"))) {
			assertEquals(2, pd.getNumberOfPages());
			assertTrue(FoSupport.text(pd, 2).startsWith("Heading w1"), FoSupport.text(pd, 2));
		}
		// page-break-before='avoid' keeps the block with the one before it, page-break-inside='avoid' keeps it whole
		try (PDDocument pd = FoSupport.load(small(blocks("f", 15) + "<fo:block page-break-before='avoid'>g</fo:block>"))) {
			assertTrue(FoSupport.text(pd, 2).startsWith("f15 g"), FoSupport.text(pd, 2));
		}
		try (PDDocument pd = FoSupport.load(small(blocks("f", 13) + "<fo:block page-break-inside='avoid'>" + words(40) + "</fo:block>"))) {
			assertTrue(FoSupport.text(pd, 2).startsWith("w1 "), FoSupport.text(pd, 2));
		}
		// a forced break wins over keep-with-next
		try (PDDocument pd = FoSupport.load(small("<fo:block>a</fo:block><fo:block keep-with-next='always'>Head</fo:block>"
				+ "<fo:block break-before='page'>b</fo:block><fo:block break-after='page'>c</fo:block><fo:block>d</fo:block>"))) {
			assertEquals(3, pd.getNumberOfPages());
			assertTrue(FoSupport.text(pd, 1).startsWith("a Head "), FoSupport.text(pd, 1));
			assertTrue(FoSupport.text(pd, 2).startsWith("b c "), FoSupport.text(pd, 2));
			assertTrue(FoSupport.text(pd, 3).startsWith("d "), FoSupport.text(pd, 3));
		}
		// no line break at a hard space before an inline: "fine" goes down with the page number
		try (PDDocument pd = FoSupport.load(small("<fo:block id='z' end-indent='90pt'>Look at the page fine&#160;"
				+ "<fo:page-number-citation ref-id='z'/> xq</fo:block>"))) {
			assertEquals(FoSupport.glyph(pd, "xq").getY(), FoSupport.glyph(pd, "fine").getY(), 0.5f);
		}
		// a preserved blank line survives white-space-treatment, and spaces after it are dropped when asked
		String lf = "<fo:block linefeed-treatment='preserve' white-space-collapse='false' white-space-treatment=";
		try (PDDocument pd = FoSupport.load(small(lf + "'ignore-if-before-linefeed'>aa\n\nbb</fo:block>"
				+ lf + "'ignore-if-after-linefeed'>cc\n\n   dd</fo:block>"))) {
			var words = FoSupport.words(pd, 1);
			assertTrue(words.get("bb").getY() - words.get("aa").getY() > 20, "blank line between aa and bb");
			assertEquals(words.get("cc").getX(), words.get("dd").getX(), 0.5f);
		}
	}

	@Test
	void widowsAndOrphans() throws Exception {
		// 12 lines of filler leave room for 3 of the paragraph's 4 lines
		String free = small(blocks("f", 12) + "<fo:block widows='1' orphans='1'>" + words(36) + "</fo:block>");
		String kept = small(blocks("f", 12) + "<fo:block widows='3' orphans='3'>" + words(36) + "</fo:block>");
		try (PDDocument pd = FoSupport.load(free)) {
			assertTrue(FoSupport.text(pd, 1).contains("f12 w1 "), FoSupport.text(pd, 1));
			assertFalse(FoSupport.text(pd, 2).contains("w1 "), FoSupport.text(pd, 2));
		}
		try (PDDocument pd = FoSupport.load(kept)) {
			assertFalse(FoSupport.text(pd, 1).contains("w1 "), FoSupport.text(pd, 1));
			assertTrue(FoSupport.text(pd, 2).startsWith("w1 w2"), FoSupport.text(pd, 2));
		}
	}

	@Test
	void hyphenateBreaksAtHyphensInTheText() throws Exception {
		String text = "the mother-in-law thing";
		try (PDDocument pd = FoSupport.load(small("<fo:block end-indent='150pt' hyphenate='true'>" + text + "</fo:block>"
				+ "<fo:block end-indent='150pt'>" + text + "</fo:block>"))) {
			String all = FoSupport.text(pd);
			assertTrue(all.contains("the mother-in- law thing the mother-in-la w thing"), all);
		}
		// a letter that exactly fills the line stays on it: ten 6pt Courier letters fill 60pt, one fills 6pt
		try (PDDocument pd = FoSupport.load(small("<fo:block-container width='60pt'><fo:block font-family='Courier' font-size='10pt'>ABCDEFGHIJKLMNO</fo:block>"
				+ "</fo:block-container><fo:block-container width='6pt'><fo:block font-family='Courier' font-size='10pt'>XYZ</fo:block></fo:block-container>"))) {
			String all = FoSupport.text(pd);
			assertTrue(all.contains("ABCDEFGHIJ KLMNO X Y Z"), all);
		}
	}

	@Test
	void listLabelEndsAndBodyStarts() throws Exception {
		String item = "<fo:list-item><fo:list-item-label end-indent='label-end()'><fo:block text-align='end'>%s</fo:block>"
				+ "</fo:list-item-label><fo:list-item-body start-indent='body-start()'><fo:block>%s</fo:block>"
				+ "</fo:list-item-body></fo:list-item>";
		String fo = FoSupport.doc("<fo:list-block provisional-distance-between-starts='100pt' provisional-label-separation='10pt'>"
				+ String.format(item, "1.", "First body") + String.format(item, "(ii)", "Second body") + "</fo:list-block>");
		try (PDDocument pd = FoSupport.load(fo)) {
			// label ends at 50 + 100 - 10, body starts at 50 + 100
			assertEquals(140f, span(pd, "1.")[1], 0.5f);
			assertEquals(140f, span(pd, "(ii)")[1], 0.5f);
			assertEquals(150f, span(pd, "First")[0], 0.5f);
			assertEquals(150f, span(pd, "Second")[0], 0.5f);
		}
	}

	@Test
	void quotedPropertyNameInAnExpression() throws Exception {
		try (PDDocument pd = FoSupport.load(small("<fo:block font-size='20pt'>big<fo:block"
				+ " font-size=\"inherited-property-value('font-size')\">QUOTED</fo:block></fo:block>"))) {
			assertEquals(20, FoSupport.glyph(pd, "QUOTED").getFontSizeInPt(), 0.01);
		}
		// pixels (0.8pt each) convert to and from points and centimetres inside an expression
		try (PDDocument pd = FoSupport.load(small("<fo:block start-indent='10px + 10pt'>one</fo:block>"
				+ "<fo:block start-indent='10px + 1cm'>two</fo:block>"))) {
			assertEquals(58f, span(pd, "one")[0], 0.5f);
			assertEquals(76.35f, span(pd, "two")[0], 0.5f);
		}
	}

	/** Left and right x of the first occurrence of text, which must lie on one line. */
	static float[] span(PDDocument pd, String text) throws Exception {
		List<TextPosition> all = FoSupport.glyphs(pd);
		int i = FoSupport.indexOf(all, text);
		TextPosition last = all.get(i + text.length() - 1);
		return new float[] { all.get(i).getXDirAdj(), last.getXDirAdj() + last.getWidthDirAdj() };
	}

	/** Right x of the first line of the paragraph that starts with word. */
	static float endOfFirstLine(PDDocument pd, String word) throws Exception {
		List<TextPosition> all = FoSupport.glyphs(pd);
		float y = all.get(FoSupport.indexOf(all, word)).getYDirAdj(), end = 0;
		for (TextPosition p : all)
			if (p.getDir() == 0 && Math.abs(p.getYDirAdj() - y) < 0.5f)
				end = Math.max(end, p.getXDirAdj() + p.getWidthDirAdj());
		return end;
	}
}
