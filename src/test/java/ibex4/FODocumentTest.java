/*
 * Drives FODocument's public calls the way a caller would: generate from XML and XSL streams with
 * a parameter table, from an FO stream with a progress callback, a temporary-file manager and a
 * forced PDF version, and with a URI resolver that supplies an image. Each test makes a new
 * FODocument for each generate call, writes the PDF into an in-memory stream and loads those bytes
 * with PDFBox to check the text, header, page count or image resources. getPageCount is read after
 * generate, on the same instance that produced the output.
 */
package ibex4;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.imageio.ImageIO;
import javax.xml.transform.stream.StreamSource;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The library calls of FODocument that a caller makes around generate. */
class FODocumentTest {

	/**
	 * Encodes as UTF-8 so the XML and XSL bytes do not depend on the platform's default charset.
	 */
	private static ByteArrayInputStream in(String s) {
		return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void xmlAndXslFromStreamsWithParameters(@TempDir Path dir) throws Exception {
		// The one block concatenates 'Hello ', the who parameter, the root's text and the r
		// element of the document named by the root's href; in XSLT 1.0, with no href, document()
		// of an empty node-set gives nothing, so the first run reads 'Hello reader of data'.
		String xsl = "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform' " + FoSupport.NS + ">"
				+ "<xsl:param name='who'/><xsl:template match='/'>"
				+ FoSupport.doc("<fo:block><xsl:value-of select=\"concat('Hello ', $who, ' ', /d, document(/d/@href)/r)\"/></fo:block>")
				+ "</xsl:template></xsl:stylesheet>";
		// The key is the xsl:param name; the value replaces its empty default.
		Hashtable params = new Hashtable();
		params.put("who", "reader");
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		FODocument doc = new FODocument();
		doc.generate(in("<d>of data</d>"), in(xsl), pdf, true, params);
		try (PDDocument pd = Loader.loadPDF(pdf.toByteArray())) {
			assertTrue(FoSupport.text(pd).contains("Hello reader of data"));
		}
		// One short block fits on one page.
		assertEquals(1, doc.getPageCount());
		// a base folder without a trailing slash is the folder itself, not its parent
		Files.writeString(dir.resolve("refs.xml"), "<r> and refs</r>");
		// A second instance, whose XML base URI is set before generate, so that document() in the
		// stylesheet resolves refs.xml against the temporary folder.
		doc = new FODocument();
		doc.setBaseURI_XML(dir.toString());
		pdf = new ByteArrayOutputStream();
		// Only the href attribute differs from the first run, so the r text ' and refs' is the
		// only addition.
		doc.generate(in("<d href='refs.xml'>of data</d>"), in(xsl), pdf, true, params);
		try (PDDocument pd = Loader.loadPDF(pdf.toByteArray())) {
			assertTrue(FoSupport.text(pd).contains("Hello reader of data and refs"));
		}
	}

	@Test
	void progressTemporaryFilesVersionAndPageCount() throws Exception {
		StringBuilder flow = new StringBuilder();
		// 400 lines; the first 150 cite the page number of the 'end' block on the last page, which
		// is not known until layout reaches it.
		for (int i = 0; i < 400; i++)
			flow.append("<fo:block>Line ").append(i).append(i < 150 ? " <fo:page-number-citation ref-id='end'/>" : "").append("</fo:block>");
		flow.append("<fo:block id='end'>End</fo:block>");
		List<Float> reports = new ArrayList<>();
		List<String> names = new ArrayList<>();
		FODocument doc = new FODocument();
		// Collects each progress value reported while generate runs.
		doc.setProgressCallback(reports::add);
		// The supplier returns a path each time the formatter asks for a temporary file; names
		// records every path so the test can check afterwards that each is gone, and deleteOnExit
		// only cleans up if one is left.
		doc.setTemporaryFileManager(() -> {
			try {
				File f = File.createTempFile("fotest", ".tmp");
				f.deleteOnExit();
				names.add(f.getPath());
				return f.getPath();
			} catch (Exception e) {
				// The supplier cannot throw the checked IOException, so it is wrapped.
				throw new RuntimeException(e);
			}
		});
		// Set before generate; the PDF header shows whether it took effect.
		doc.ForcePDFVersion("1.6");
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		doc.generate(in(FoSupport.doc(flow.toString())), pdf);
		// ISO-8859-1 maps each of the first 8 bytes to one char, so the header reads '%PDF-1.6'.
		assertTrue(new String(pdf.toByteArray(), 0, 8, StandardCharsets.ISO_8859_1).startsWith("%PDF-1.6"));
		assertFalse(reports.isEmpty());
		assertFalse(names.isEmpty());
		// forward citations past 110 lines go to a deferred-lines file, deleted like the others
		assertTrue(names.stream().noneMatch(n -> new File(n).exists()), names.toString());
		// 401 lines cannot fit on one page, so the deferred citations span pages.
		assertTrue(doc.getPageCount() > 1);
		try (PDDocument pd = Loader.loadPDF(pdf.toByteArray())) {
			// The count FODocument reports must match the PDF's page tree.
			assertEquals(doc.getPageCount(), pd.getNumberOfPages());
		}
	}

	@Test
	void imageFoundThroughTheUriResolver() throws Exception {
		// A 30x20 PNG held only in memory, so the resolver is the only way the formatter can reach
		// it.
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
		List<String> asked = new ArrayList<>();
		FODocument doc = new FODocument();
		// Records each href and returns a new stream per call, so a second request would still get
		// readable bytes.
		doc.setURIResolver((href, base) -> {
			asked.add(href);
			return new StreamSource(new ByteArrayInputStream(png.toByteArray()));
		});
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		// virtual.png names no file; only the resolver can supply it.
		doc.generate(in(FoSupport.doc("<fo:block><fo:external-graphic src=\"url('virtual.png')\"/></fo:block>")), pdf);
		assertTrue(asked.contains("virtual.png"), asked.toString());
		try (PDDocument pd = Loader.loadPDF(pdf.toByteArray())) {
			// Exactly one XObject on the page: the resolved image.
			assertEquals(1, pd.getPage(0).getResources().getXObjectNames().spliterator().getExactSizeIfKnown());
		}
	}
}
