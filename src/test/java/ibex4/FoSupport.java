package ibex4;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

/** Formats FO text through FODocument and reads the PDF back with PDFBox. */
public final class FoSupport {

	public static final String NS = "xmlns:fo='http://www.w3.org/1999/XSL/Format' xmlns:ibex='urn:ibex4:extensions'";

	/** A document with one A4 page master (region-body with 50pt margins) whose flow holds the content. */
	public static String doc(String flow) {
		return "<fo:root " + NS + "><fo:layout-master-set><fo:simple-page-master master-name='p' page-width='595pt'"
				+ " page-height='842pt'><fo:region-body margin='50pt'/></fo:simple-page-master></fo:layout-master-set>"
				+ "<fo:page-sequence master-reference='p'><fo:flow flow-name='xsl-region-body'>" + flow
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
}
