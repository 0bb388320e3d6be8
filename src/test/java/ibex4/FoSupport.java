package ibex4;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

/** Formats FO text through FODocument and reads the PDF back with PDFBox. */
public final class FoSupport {

	public static final String NS = "xmlns:fo='http://www.w3.org/1999/XSL/Format' xmlns:ibex='urn:ibex4:extensions'";

	/** A document with one A4 page master (region-body with 50pt margins) whose flow holds the content. */
	public static String doc(String flow) {
		return doc("595pt", "842pt", "50pt", flow);
	}

	/** A document with one page master of the given size (region-body with the given margin) whose flow holds the content. */
	public static String doc(String width, String height, String margin, String flow) {
		return "<fo:root " + NS + "><fo:layout-master-set><fo:simple-page-master master-name='p' page-width='" + width
				+ "' page-height='" + height + "'><fo:region-body margin='" + margin + "'/></fo:simple-page-master>"
				+ "</fo:layout-master-set><fo:page-sequence master-reference='p'><fo:flow flow-name='xsl-region-body'>" + flow
				+ "</fo:flow></fo:page-sequence></fo:root>";
	}

	public static byte[] format(String fo) {
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		new FODocument().generate(new ByteArrayInputStream(fo.getBytes(StandardCharsets.UTF_8)), pdf);
		return pdf.toByteArray();
	}

	public static PDDocument load(String fo) throws Exception {
		return Loader.loadPDF(format(fo));
	}

	/** The text of every page, whitespace runs folded to one space. */
	public static String text(PDDocument pd) throws Exception {
		return new PDFTextStripper().getText(pd).replaceAll("\\s+", " ");
	}

	/** The text of one page (1-based), whitespace runs folded to one space. */
	public static String text(PDDocument pd, int page) throws Exception {
		PDFTextStripper s = new PDFTextStripper();
		s.setStartPage(page);
		s.setEndPage(page);
		return s.getText(pd).replaceAll("\\s+", " ");
	}

	/** The words PDFBox's text stripper writes from pages first to last (1-based), in its order, each as its glyphs. */
	private static List<List<TextPosition>> strip(PDDocument pd, int first, int last, boolean sort) throws Exception {
		List<List<TextPosition>> words = new ArrayList<>();
		PDFTextStripper s = new PDFTextStripper() {
			@Override
			protected void writeString(String text, List<TextPosition> positions) {
				words.add(positions);
			}
		};
		s.setSortByPosition(sort);
		s.setStartPage(first);
		s.setEndPage(last);
		s.getText(pd);
		return words;
	}

	/** Every glyph, in the text stripper's order. */
	public static List<TextPosition> glyphs(PDDocument pd) throws Exception {
		return glyphs(pd, 1, Integer.MAX_VALUE);
	}

	/** Every glyph of one page (1-based), in the text stripper's order. */
	public static List<TextPosition> glyphs(PDDocument pd, int page) throws Exception {
		return glyphs(pd, page, page);
	}

	private static List<TextPosition> glyphs(PDDocument pd, int first, int last) throws Exception {
		List<TextPosition> all = new ArrayList<>();
		for (List<TextPosition> word : strip(pd, first, last, false))
			all.addAll(word);
		return all;
	}

	/** The index of the first glyph of the first occurrence of text among glyphs, which must hold it. */
	public static int indexOf(List<TextPosition> glyphs, String text) {
		StringBuilder s = new StringBuilder();
		for (TextPosition p : glyphs)
			s.append(p.getUnicode().charAt(0));
		int i = s.indexOf(text);
		assertTrue(i >= 0, text + " in " + s);
		return i;
	}

	/** The first glyph of the first occurrence of text in the document. */
	public static TextPosition glyph(PDDocument pd, String text) throws Exception {
		List<TextPosition> all = glyphs(pd);
		return all.get(indexOf(all, text));
	}

	/** The first glyph of each word on one page (1-based), read sorted by position, by the word. */
	public static Map<String, TextPosition> words(PDDocument pd, int page) throws Exception {
		Map<String, TextPosition> words = new HashMap<>();
		for (List<TextPosition> word : strip(pd, page, page, true)) {
			StringBuilder s = new StringBuilder();
			for (TextPosition p : word)
				s.append(p.getUnicode());
			words.putIfAbsent(s.toString(), word.get(0));
		}
		return words;
	}
}
