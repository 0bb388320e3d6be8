/*
 * Formats twelve justified blocks, made from three families and four weight and style pairs, plus
 * one Symbol inline. It checks that every font on every page is unembedded, that all thirteen
 * expected font names appear, and that the text extracts intact.
 */
package ibex4;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import java.util.TreeSet;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.junit.jupiter.api.Test;

/** The built-in Times, Helvetica, Courier and Symbol fonts are used by name, unembedded, and their text comes back. */
class StandardFontsTest {

	/**
	 * Accented letters, the euro sign, an en dash and curly quotes test the encoding beyond ASCII.
	 */
	static final String TEXT = "Le café coûte 5 € – “très” cher, déjà vu. The quick brown fox jumps over the lazy dog.";

	@Test
	void standardFontsAreWrittenAndTextComesBack() throws Exception {
		StringBuilder blocks = new StringBuilder();
		String[] families = { "Times", "Helvetica", "Courier" };
		// Each pair is a font-weight followed by a font-style.
		String[][] styles = { { "normal", "normal" }, { "bold", "normal" }, { "normal", "italic" }, { "bold", "italic" } };
		for (String family : families)
			for (String[] style : styles)
				blocks.append("<fo:block text-align='justify' font-family='").append(family).append("' font-weight='")
						.append(style[0]).append("' font-style='").append(style[1]).append("'>").append(TEXT).append(' ')
						.append(TEXT).append("</fo:block>");
		blocks.append("<fo:block font-family='Helvetica'>Greek <fo:inline font-family='Symbol'>abgd</fo:inline></fo:block>");
		try (PDDocument pd = FoSupport.load(FoSupport.doc(blocks.toString()))) {
			// Sorted, so a failure message lists the names in a stable order.
			Set<String> names = new TreeSet<>();
			for (PDPage page : pd.getPages()) {
				PDResources res = page.getResources();
				for (COSName name : res.getFontNames()) {
					assertFalse(res.getFont(name).isEmbedded());
					names.add(res.getFont(name).getName());
				}
			}
			for (String name : new String[] { "Times-Roman", "Times-Bold", "Times-Italic", "Times-BoldItalic", "Helvetica",
					"Helvetica-Bold", "Helvetica-Oblique", "Helvetica-BoldOblique", "Courier", "Courier-Bold",
					"Courier-Oblique", "Courier-BoldOblique", "Symbol" })
				assertTrue(names.contains(name), name + " in " + names);
			String text = FoSupport.text(pd);
			// A limit of -1 keeps trailing empty pieces, so the piece count minus one equals the
			// number of occurrences: 3 families × 4 styles = 12.
			assertEquals(12, text.split(java.util.regex.Pattern.quote(TEXT + " " + TEXT), -1).length - 1, text);
			// The Symbol font's encoding draws a, b, g and d as Greek letters, and extraction maps
			// them back to Unicode.
			assertTrue(text.contains("Greek αβγδ"), text);
		}
	}
}
