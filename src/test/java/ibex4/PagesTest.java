/*
 * Builds XSL-FO documents as strings from small helpers, renders them through FoSupport, and
 * checks the resulting PDF's page count and the text of each page. The helpers master, heads,
 * pages and cond each return one XML fragment, and the tests concatenate them inside fo:root.
 * heads and master share region names, so each static-content lands only in the region-before of
 * the master that names it, and the header text shows which master a page used. The tests cover
 * conditional masters with a forced blank page, sequences whose masters cannot hold the flow, flow
 * maps into named regions, and page numbers in roman numerals, citations, folio prefixes and folio
 * suffixes.
 */
package ibex4;

import static org.junit.jupiter.api.Assertions.*;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;

/** Page masters and sequences, flow maps, and page numbers in headers, footers and citations. */
class PagesTest {

	/** A 300pt square page master whose region-before is named head. */
	static String master(String name, String head) {
		// The region-body keeps its default name, so the flow from pages() goes into it on every
		// master built here; only the region-before name varies.
		return "<fo:simple-page-master master-name='" + name + "' page-width='300pt' page-height='300pt'>"
				+ "<fo:region-body margin='40pt'/><fo:region-before extent='30pt' region-name='" + head + "'/></fo:simple-page-master>";
	}

	/**
	 * Emits one static-content per name, flowing into the region-before of that name, with the
	 * name upper-cased and followed by the current page number, so a page for master odd numbered
	 * 7 reads "ODD 7".
	 */
	static String heads(String... names) {
		StringBuilder s = new StringBuilder();
		for (String n : names)
			s.append("<fo:static-content flow-name='").append(n).append("'><fo:block>").append(n.toUpperCase())
					.append(" <fo:page-number/></fo:block></fo:static-content>");
		return s.toString();
	}

	/**
	 * The first text opens the flow without a break and each later text gets break-before='page',
	 * so n texts need at least n pages; calling it with no texts throws, because texts[0] is read.
	 */
	static String pages(String... texts) {
		StringBuilder s = new StringBuilder("<fo:flow flow-name='xsl-region-body'><fo:block>" + texts[0] + "</fo:block>");
		for (int i = 1; i < texts.length; i++)
			s.append("<fo:block break-before='page'>").append(texts[i]).append("</fo:block>");
		return s.append("</fo:flow>").toString();
	}

	/**
	 * attrs is inserted raw, so any selecting condition (page-position, odd-or-even,
	 * blank-or-not-blank) can be passed.
	 */
	static String cond(String master, String attrs) {
		return "<fo:conditional-page-master-reference master-reference='" + master + "' " + attrs + "/>";
	}

	@Test
	void conditionalMastersBlankPagesAndPageNumbering() throws Exception {
		// Book's alternatives are listed with blank before odd and even, so a page without flow
		// content picks blank. The first sequence starts at 5 and ends its three pages on 7, so
		// force-page-count even adds blank page 8. The second sequence uses auto-odd, so it starts
		// at 9; tail maps page-position rest to the odd master, which is why page 10 reads ODD.
		String fo = "<fo:root " + FoSupport.NS + "><fo:layout-master-set>" + master("first", "first") + master("odd", "odd")
				+ master("even", "even") + master("blank", "blank") + master("last", "last")
				+ "<fo:page-sequence-master master-name='book'><fo:repeatable-page-master-alternatives>"
				+ cond("first", "page-position='first'") + cond("blank", "blank-or-not-blank='blank'")
				+ cond("odd", "odd-or-even='odd'") + cond("even", "odd-or-even='even'")
				+ "</fo:repeatable-page-master-alternatives></fo:page-sequence-master>"
				+ "<fo:page-sequence-master master-name='tail'><fo:repeatable-page-master-alternatives>"
				+ cond("first", "page-position='first'") + cond("last", "page-position='last'") + cond("odd", "page-position='rest'")
				+ "</fo:repeatable-page-master-alternatives></fo:page-sequence-master></fo:layout-master-set>"
				+ "<fo:page-sequence master-reference='book' initial-page-number='5' force-page-count='even'>"
				+ heads("first", "odd", "even", "blank") + pages("one", "two", "three") + "</fo:page-sequence>"
				+ "<fo:page-sequence master-reference='tail' initial-page-number='auto-odd'>" + heads("first", "odd", "last")
				+ pages("four", "five", "six") + "</fo:page-sequence></fo:root>";
		// Page 6 is neither first nor blank, and it is even, so book's even alternative applies;
		// blank page 8 carries no flow text, only its header.
		String[] expected = { "FIRST 5 one", "EVEN 6 two", "ODD 7 three", "BLANK 8", "FIRST 9 four", "ODD 10 five",
				"LAST 11 six" };
		try (PDDocument pd = FoSupport.load(fo)) {
			assertEquals(expected.length, pd.getNumberOfPages());
			// FoSupport.text takes one-based page numbers, hence i + 1.
			for (int i = 0; i < expected.length; i++)
				assertTrue(FoSupport.text(pd, i + 1).contains(expected[i]), expected[i] + " in " + FoSupport.text(pd, i + 1));
		}

		// even pages have no region for the flow: pages go on while a master may bring it back, and stop when none can
		String seq = "<fo:root " + FoSupport.NS + "><fo:layout-master-set>" + master("odd", "h")
				+ "<fo:simple-page-master master-name='x' page-width='300pt' page-height='300pt'><fo:region-body region-name='x'/>"
				+ "</fo:simple-page-master><fo:page-sequence-master master-name='s'>%s</fo:page-sequence-master>"
				+ "</fo:layout-master-set><fo:page-sequence master-reference='s'>" + pages("one", "two", "three")
				+ "</fo:page-sequence></fo:root>";
		// Master x renames its region-body, so even pages have nowhere for xsl-region-body.
		// Alternating odd and x puts the three texts on pages 1, 3 and 5, leaving 2 and 4 empty,
		// for five pages in all.
		try (PDDocument pd = FoSupport.load(String.format(seq, "<fo:repeatable-page-master-alternatives>"
				+ cond("odd", "odd-or-even='odd'") + cond("x", "odd-or-even='even'") + "</fo:repeatable-page-master-alternatives>"))) {
			assertEquals(5, pd.getNumberOfPages());
			assertTrue(FoSupport.text(pd, 5).contains("three"), FoSupport.text(pd, 5));
		}
		// Here one odd page is followed by x repeated without end, so no later page can take the
		// second text. MaxPages of 20 bounds the run, and a count under 20 shows generation
		// stopped without reaching that limit.
		FODocument doc = new FODocument();
		doc.Settings.MaxPages = 20;
		// Only the page count is checked, so the PDF bytes go to a discarded buffer.
		doc.generate(new java.io.ByteArrayInputStream(String.format(seq, "<fo:single-page-master-reference master-reference='odd'/>"
				+ "<fo:repeatable-page-master-reference master-reference='x'/>").getBytes("UTF-8")), new java.io.ByteArrayOutputStream());
		assertTrue(doc.getPageCount() < 20, "pages: " + doc.getPageCount());
	}

	@Test
	void flowMapRoutesFlowsToNamedRegions() throws Exception {
		// %s is filled with the region name a flow assignment targets.
		String target = "<fo:flow-target-list><fo:region-name-specifier region-name-reference='%s'/></fo:flow-target-list>";
		// On the 400pt wide page, region left spans x 40 to 180 and region right spans x 220 to
		// 360. The map sends flow a to right and flow b to left, so Alpha should start at 220 and
		// Bravo at 40.
		String fo = "<fo:root " + FoSupport.NS + "><fo:layout-master-set>"
				+ "<fo:simple-page-master master-name='p' page-width='400pt' page-height='300pt'>"
				+ "<fo:region-body region-name='left' margin='40pt' margin-right='220pt'/>"
				+ "<fo:region-body region-name='right' margin='40pt' margin-left='220pt'/></fo:simple-page-master>"
				+ "<fo:flow-map flow-map-name='m'><fo:flow-assignment><fo:flow-source-list>"
				+ "<fo:flow-name-specifier flow-name-reference='a'/></fo:flow-source-list>" + String.format(target, "right")
				+ "</fo:flow-assignment><fo:flow-assignment><fo:flow-source-list>"
				+ "<fo:flow-name-specifier flow-name-reference='b'/></fo:flow-source-list>" + String.format(target, "left")
				+ "</fo:flow-assignment></fo:flow-map></fo:layout-master-set>"
				+ "<fo:page-sequence master-reference='p' flow-map-reference='m'>"
				+ "<fo:flow flow-name='a'><fo:block>Alpha</fo:block></fo:flow>"
				+ "<fo:flow flow-name='b'><fo:block>Bravo</fo:block></fo:flow></fo:page-sequence></fo:root>";
		try (PDDocument pd = FoSupport.load(fo)) {
			assertEquals(1, pd.getNumberOfPages());
			assertEquals(40f, FoSupport.glyph(pd, "Bravo").getXDirAdj(), 1f);
			assertEquals(220f, FoSupport.glyph(pd, "Alpha").getXDirAdj(), 1f);
		}
		// two flows into one region: the second follows the first
		fo = fo.replace("reference='b'", "reference='c'").replace("flow-name-reference='a'/>",
				"flow-name-reference='a'/><fo:flow-name-specifier flow-name-reference='b'/>");
		// After the rewrite, a's source list names both a and b and the second assignment names
		// the absent flow c, so a and b both go to right, with Bravo following Alpha and also
		// starting at x 220.
		try (PDDocument pd = FoSupport.load(fo)) {
			assertEquals(1, pd.getNumberOfPages());
			assertTrue(FoSupport.text(pd).contains("Alpha Bravo"), FoSupport.text(pd));
			assertEquals(220f, FoSupport.glyph(pd, "Bravo").getXDirAdj(), 1f);
		}
	}

	@Test
	void romanPageNumbersAndCitations() throws Exception {
		// format='i' makes the sequence's numbers lower-case roman. The footer cites the last page
		// of the whole sequence, and the body cites the first and last pages of block t, which
		// starts on page 2 while its nested block breaks onto page 3.
		String fo = "<fo:root " + FoSupport.NS + "><fo:layout-master-set><fo:simple-page-master master-name='p'"
				+ " page-width='300pt' page-height='200pt'><fo:region-body margin='30pt'/><fo:region-after extent='20pt'/>"
				+ "</fo:simple-page-master></fo:layout-master-set>"
				+ "<fo:page-sequence master-reference='p' format='i' id='seq'><fo:static-content flow-name='xsl-region-after'>"
				+ "<fo:block>Page <fo:page-number/> of <fo:page-number-citation-last ref-id='seq'/></fo:block></fo:static-content>"
				+ "<fo:flow flow-name='xsl-region-body'><fo:block>See <fo:page-number-citation ref-id='t'/> to"
				+ " <fo:page-number-citation-last ref-id='t'/>.</fo:block><fo:block id='t' break-before='page'>start"
				+ "<fo:block break-before='page'>end</fo:block></fo:block></fo:flow></fo:page-sequence></fo:root>";
		try (PDDocument pd = FoSupport.load(fo)) {
			assertEquals(3, pd.getNumberOfPages());
			assertTrue(FoSupport.text(pd, 1).contains("See ii to iii."), FoSupport.text(pd, 1));
			assertTrue(FoSupport.text(pd, 1).contains("Page i of iii"), FoSupport.text(pd, 1));
			assertTrue(FoSupport.text(pd, 3).contains("Page iii of iii"), FoSupport.text(pd, 3));
		}
		// folio-prefix and folio-suffix of a page-sequence inside a page-sequence-wrapper
		fo = FoSupport.doc("<fo:block>Page <fo:page-number/></fo:block>").replace("<fo:page-sequence master-reference='p'>",
				"<fo:page-sequence-wrapper><fo:page-sequence master-reference='p'><fo:folio-prefix>A-</fo:folio-prefix>"
						+ "<fo:folio-suffix>-Z</fo:folio-suffix>").replace("</fo:page-sequence>", "</fo:page-sequence></fo:page-sequence-wrapper>");
		// The replace only takes effect if doc's markup contains that exact page-sequence start
		// tag; the folio prefix and suffix then wrap the number, so page 1 reads A-1-Z.
		try (PDDocument pd = FoSupport.load(fo)) {
			assertTrue(FoSupport.text(pd).contains("Page A-1-Z"), FoSupport.text(pd));
		}
	}
}
