package ibex4;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.font.PDCIDFontType2;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A family mapped in ibexconfig.xml to a TrueType file is embedded as a Type0 subset and the text comes back; a Type 1 one is read through its PFM. */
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
			// the subset's table directory: searchRange is 16 times the largest power of two <= numTables
			byte[] ttf = cid.getFontDescriptor().getFontFile2().toByteArray();
			int numTables = (ttf[4] & 0xff) << 8 | ttf[5] & 0xff, searchRange = (ttf[6] & 0xff) << 8 | ttf[7] & 0xff;
			assertEquals(16 * Integer.highestOneBit(numTables), searchRange);
			assertEquals(16 * numTables - searchRange, (ttf[10] & 0xff) << 8 | ttf[11] & 0xff, "rangeShift");
		}
		// a font whose kern table has several subtables loads (it fell back to Helvetica)
		String dir = "/usr/share/fonts/truetype/dejavu/";
		ibex4.fontdatabase.FontDatabase db = ibex4.fontdatabase.FontDatabase.instance();
		db.addFont("G4 ExtraLight", dir + "DejaVuSans-ExtraLight.ttf", null, false, false, true);
		try (PDDocument pd = FoSupport.load(FoSupport.doc("<fo:block font-family='G4 ExtraLight'>AVATAR</fo:block>"))) {
			assertTrue(FoSupport.glyph(pd, "AVATAR").getFont().getName().endsWith("DejaVuSans-ExtraLight"));
		}
		// a family without a bold italic face is stroked bold each time it is asked for, not only the first
		db.addFont("G4 NoBoldItalic", dir + "DejaVuSerif.ttf", null, false, false, true);
		db.addFont("G4 NoBoldItalic", dir + "DejaVuSerif-Italic.ttf", null, false, true, true);
		for (int i = 0; i < 2; i++)
			assertTrue(db.getBestMatch("G4 NoBoldItalic", "bold", "italic").useFakeBold, "lookup " + i);
		// bold italic takes each family's own face, not the italic stroked (whose /Font key was then written twice)
		try (PDDocument pd = FoSupport.load(FoSupport.doc("<fo:block font-weight='bold' font-style='italic'>"
				+ "<fo:block font-family='DejaVu Sans'>Sa</fo:block><fo:block font-family='DejaVu Serif'>Se</fo:block>"
				+ "<fo:block font-family='DejaVu Sans Mono'>Mo</fo:block></fo:block>"))) {
			assertEquals("DejaVuSans-BoldOblique", FoSupport.glyph(pd, "Sa").getFont().getName().replaceFirst(".*\\+", ""));
			assertEquals("DejaVuSerif-BoldItalic", FoSupport.glyph(pd, "Se").getFont().getName().replaceFirst(".*\\+", ""));
			assertEquals("DejaVuSansMono-BoldOblique", FoSupport.glyph(pd, "Mo").getFont().getName().replaceFirst(".*\\+", ""));
		}
	}

	@Test
	void type1PfmWithTheWesternCharsetTakesWinAnsiCodes(@TempDir Path dir) throws Exception {
		// a PFM header (charset 0, codes 32 to 255, 500 units wide) naming the font, and a font file that is not embedded
		ByteBuffer pfm = ByteBuffer.allocate(153 + 2 * 224).order(ByteOrder.LITTLE_ENDIAN);
		pfm.put(85, (byte) 0).put(95, (byte) 32).put(96, (byte) 255).putInt(105, 147).putInt(123, 153);
		pfm.put(147, "Plain".getBytes(StandardCharsets.US_ASCII));
		for (int i = 0; i < 224; i++)
			pfm.putShort(153 + 2 * i, (short) 500);
		Path pfmFile = Files.write(dir.resolve("plain.pfm"), pfm.array());
		Path pfbFile = Files.writeString(dir.resolve("plain.pfb"), "%!PS-AdobeFont-1.0: Plain\n");
		ibex4.fontdatabase.FontDatabase.instance().addFont("G4 Plain", pfbFile.toString(), pfmFile.toString(), false, false, false);
		try (PDDocument pd = FoSupport.load(FoSupport.doc("<fo:block font-family='G4 Plain'>\u0152uvre</fo:block>"))) {
			assertEquals("Plain", FoSupport.glyph(pd, "\u0152uvre").getFont().getName());
		}
	}
}
