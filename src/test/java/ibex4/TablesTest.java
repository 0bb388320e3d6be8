package ibex4;

import static org.junit.jupiter.api.Assertions.*;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.jupiter.api.Test;

/** Table layouts, repeated headers and footers, spans, border models, and table-and-caption. */
class TablesTest {

	/** A document of 400pt by 300pt pages whose body starts 40pt from the left and top edges. */
	static String page(String flow) {
		return FoSupport.doc("400pt", "300pt", "40pt", flow);
	}

	static String row(String... cells) {
		StringBuilder s = new StringBuilder("<fo:table-row>");
		for (String c : cells)
			s.append(c.startsWith("<") ? c : "<fo:table-cell><fo:block>" + c + "</fo:block></fo:table-cell>");
		return s.append("</fo:table-row>").toString();
	}

	@Test
	void headerAndFooterRepeatOnEachPage() throws Exception {
		StringBuilder rows = new StringBuilder();
		for (int i = 1; i <= 30; i++)
			rows.append(row("r" + i + "a", "r" + i + "b"));
		String fo = page("<fo:table table-layout='fixed' width='200pt'><fo:table-column column-width='60pt'/>"
				+ "<fo:table-column column-width='140pt'/><fo:table-header>" + row("Ha", "Hb") + "</fo:table-header>"
				+ "<fo:table-footer>" + row("Fa", "Fb") + "</fo:table-footer><fo:table-body>" + rows
				+ "</fo:table-body></fo:table>");
		try (PDDocument pd = FoSupport.load(fo)) {
			assertEquals(3, pd.getNumberOfPages());
			for (int p = 1; p <= 3; p++) {
				String text = FoSupport.text(pd, p);
				assertTrue(text.matches(".*Ha Hb r\\d+a r\\d+b .*r\\d+a r\\d+b Fa Fb.*"), text);
			}
			assertTrue(FoSupport.text(pd, 3).contains("r30a r30b Fa Fb"), FoSupport.text(pd, 3));
			assertEquals(100f, x(pd, "r1b"), 0.5f);
		}
	}

	@Test
	void fixedLayoutSharesWidthEquallyAndAutoLayoutFollowsContent() throws Exception {
		String table = "<fo:table table-layout='%s' width='240pt'><fo:table-body>" + row("a", "Second column text")
				+ "</fo:table-body></fo:table>";
		try (PDDocument pd = FoSupport.load(page(String.format(table, "fixed")))) {
			assertEquals(160f, x(pd, "Second"), 0.5f);
		}
		try (PDDocument pd = FoSupport.load(page(String.format(table, "auto")))) {
			float second = x(pd, "Second");
			assertTrue(second > 60f && second < 130f, "second column starts at " + second);
		}
	}

	@Test
	void rowAndColumnSpans() throws Exception {
		String fo = page("<fo:table table-layout='fixed' width='300pt'><fo:table-column column-width='100pt'"
				+ " number-columns-repeated='3'/><fo:table-body>"
				+ row("<fo:table-cell number-columns-spanned='2'><fo:block>Wide</fo:block></fo:table-cell>",
						"<fo:table-cell number-rows-spanned='2'><fo:block>Tall</fo:block></fo:table-cell>")
				+ row("x1", "x2") + row("c1", "c2", "c3") + "</fo:table-body></fo:table>");
		try (PDDocument pd = FoSupport.load(fo)) {
			assertEquals(40f, x(pd, "Wide"), 0.5f);
			assertEquals(240f, x(pd, "Tall"), 0.5f);
			assertEquals(40f, x(pd, "x1"), 0.5f);
			assertEquals(140f, x(pd, "x2"), 0.5f);
			assertEquals(240f, x(pd, "c3"), 0.5f);
		}
		// no fo:table-column: a width on the first cell sets column 1, the rest share the remainder, every row alike
		fo = page("<fo:table table-layout='fixed' width='300pt'><fo:table-body>"
				+ row("<fo:table-cell width='60pt'><fo:block>w1</fo:block></fo:table-cell>", "w2", "w3")
				+ row("v1", "v2", "v3") + "</fo:table-body></fo:table>");
		try (PDDocument pd = FoSupport.load(fo)) {
			assertEquals(100f, x(pd, "w2"), 0.5f);
			assertEquals(100f, x(pd, "v2"), 0.5f);
			assertEquals(220f, x(pd, "w3"), 0.5f);
			assertEquals(220f, x(pd, "v3"), 0.5f);
		}
	}

	@Test
	void collapsedAndSeparateBorders() throws Exception {
		String table = "<fo:table border-collapse='%s' border='4pt solid black' border-separation='6pt'"
				+ " table-layout='fixed' width='300pt'><fo:table-column column-width='100pt' number-columns-repeated='2'/>"
				+ "<fo:table-body>%s</fo:table-body></fo:table>";
		String cell = "<fo:table-cell border='2pt solid red' padding='3pt'><fo:block>%s</fo:block></fo:table-cell>";
		String rows = row(String.format(cell, "AA"), String.format(cell, "BB")) + row(String.format(cell, "CC"), "");
		// separate: cells 6pt apart, each content box inside its own 2pt border and 3pt padding
		try (PDDocument pd = FoSupport.load(page(String.format(table, "separate", rows)))) {
			assertEquals(45f, x(pd, "AA"), 0.5f);
			assertEquals(148f, x(pd, "BB"), 0.5f);
			assertEquals(30.4f, y(pd, "CC") - y(pd, "AA"), 0.5f);
		}
		// collapsed: the 4pt table border wins at the table edge, adjacent cells share one 2pt border
		try (PDDocument pd = FoSupport.load(page(String.format(table, "collapse", rows)))) {
			assertEquals(47f, x(pd, "AA"), 0.5f);
			assertEquals(144f, x(pd, "BB"), 0.5f);
			assertEquals(22.4f, y(pd, "CC") - y(pd, "AA"), 0.5f);
		}
		// collapsed: at equal width the cell border beats the table border, and the table's start border
		// stays at the table edge, not before a cell that starts after an empty column
		String rows2 = row("<fo:table-cell border='4pt solid red'><fo:block>DD</fo:block></fo:table-cell>", "EE", "FF")
				+ row("GG", "<fo:table-cell column-number='3'><fo:block>II</fo:block></fo:table-cell>");
		try (PDDocument pd = FoSupport.load(page(String.format(table, "collapse", rows2).replace("number-columns-repeated='2'",
				"number-columns-repeated='3'")))) {
			int rgb = new PDFRenderer(pd).renderImage(0).getRGB(70, 41) & 0xffffff; // top border of DD
			assertEquals("ff0000", Integer.toHexString(rgb));
			assertEquals(240f, x(pd, "II"), 0.5f);
		}
	}

	@Test
	void tableAndCaption() throws Exception {
		String tc = "<fo:table-and-caption%s><fo:table-caption><fo:block>%s</fo:block></fo:table-caption>"
				+ "<fo:table><fo:table-column column-width='100pt'/><fo:table-body>%s</fo:table-body></fo:table>"
				+ "</fo:table-and-caption>";
		String fo = page(String.format(tc, "", "Cap1", row("in1")) + String.format(tc, " caption-side='after'", "Cap2", row("in2"))
				+ String.format(tc, " caption-side='end'", "Cap3", row("in3"))
				+ String.format(tc, " caption-side='start'", "Cap4", row("in4")));
		try (PDDocument pd = FoSupport.load(fo)) {
			assertTrue(y(pd, "Cap1") < y(pd, "in1"), "caption before by default");
			assertTrue(y(pd, "Cap2") > y(pd, "in2"), "caption after");
			assertEquals(y(pd, "Cap3"), y(pd, "in3"), 0.5f);
			assertEquals(140f, x(pd, "Cap3"), 0.5f);
			// start is the left in lr-tb: the table sits beside the caption's default 30% of 320pt
			assertEquals(y(pd, "Cap4"), y(pd, "in4"), 0.5f);
			assertEquals(40f, x(pd, "Cap4"), 0.5f);
			assertEquals(136f, x(pd, "in4"), 0.5f);
		}
		// a side caption-side with no caption
		try (PDDocument pd = FoSupport.load(page("<fo:table-and-caption caption-side='end'><fo:table>"
				+ "<fo:table-column column-width='100pt'/><fo:table-body>" + row("in6") + "</fo:table-body></fo:table>"
				+ "</fo:table-and-caption>"))) {
			assertEquals(40f, x(pd, "in6"), 0.5f);
		}
		// the table keeps its own border (drawn by the table in the separate model) inside table-and-caption
		String bordered = String.format(tc, "", "Cap5", row("in5")).replace("<fo:table>",
				"<fo:table border-collapse='separate' border='2pt solid blue'>");
		try (PDDocument pd = FoSupport.load(page(bordered))) {
			int rgb = new PDFRenderer(pd).renderImage(0).getRGB(39, 65); // left border, 2pt wide at x 38-40
			assertTrue((rgb & 0xffff00) == 0 && (rgb & 0xff) > 0xf0, Integer.toHexString(rgb));
		}
	}

	static float x(PDDocument pd, String word) throws Exception {
		return FoSupport.glyph(pd, word).getXDirAdj();
	}

	static float y(PDDocument pd, String word) throws Exception {
		return FoSupport.glyph(pd, word).getYDirAdj();
	}
}
