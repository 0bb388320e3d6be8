package ibex4;

import static org.junit.jupiter.api.Assertions.*;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.font.PDCIDFontType2;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

/** A family mapped in ibexconfig.xml to a TrueType file is embedded as a Type0 subset and the text comes back. */
class TrueTypeFontTest {

	static final String TEXT = "Hello Wörld Καλημέρα κόσμε Привет мир";

	@Test
	void dejaVuSansIsEmbeddedAsType0Subset() throws Exception {
		String fo = FoSupport.doc("400pt", "300pt", "36pt", "<fo:block font-family='DejaVu Sans' font-size='14pt'>" + TEXT
				+ "</fo:block>");
		try (PDDocument pd = FoSupport.load(fo)) {
			PDResources res = pd.getPage(0).getResources();
			PDType0Font dejavu = null;
			for (COSName name : res.getFontNames()) {
				PDFont f = res.getFont(name);
				if (f.getName().contains("DejaVuSans"))
					dejavu = assertInstanceOf(PDType0Font.class, f);
			}
			assertNotNull(dejavu, "a DejaVuSans font is on the page");
			assertTrue(dejavu.getName().matches("[A-Z]{6}\\+DejaVuSans"), dejavu.getName());
			assertTrue(dejavu.isEmbedded());
			PDCIDFontType2 cid = assertInstanceOf(PDCIDFontType2.class, dejavu.getDescendantFont());
			assertNotNull(cid.getFontDescriptor().getFontFile2(), "FontFile2 is embedded");
			assertTrue(cid.getTrueTypeFont().getNumberOfGlyphs() < 40, "only the used glyphs are embedded");
			assertTrue(new PDFTextStripper().getText(pd).contains(TEXT));
		}
		// bold italic takes each family's own face, not the italic stroked (whose /Font key was then written twice)
		try (PDDocument pd = FoSupport.load(FoSupport.doc("<fo:block font-weight='bold' font-style='italic'>"
				+ "<fo:block font-family='DejaVu Sans'>Sa</fo:block><fo:block font-family='DejaVu Serif'>Se</fo:block>"
				+ "<fo:block font-family='DejaVu Sans Mono'>Mo</fo:block></fo:block>"))) {
			assertEquals("DejaVuSans-BoldOblique", FoSupport.glyph(pd, "Sa").getFont().getName().replaceFirst(".*\\+", ""));
			assertEquals("DejaVuSerif-BoldItalic", FoSupport.glyph(pd, "Se").getFont().getName().replaceFirst(".*\\+", ""));
			assertEquals("DejaVuSansMono-BoldOblique", FoSupport.glyph(pd, "Mo").getFont().getName().replaceFirst(".*\\+", ""));
		}
	}
}
