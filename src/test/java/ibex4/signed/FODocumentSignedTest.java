/*
 * Checks that PDF generation runs only when a manifest file lists the stylesheet's current SHA-256
 * digest. The test writes a stylesheet and a manifest into a temporary directory and renders once
 * with the matching digest. It then edits the stylesheet and expects a failure before any output
 * is written.
 */
package ibex4.signed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Hashtable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FODocumentSignedTest {

	/**
	 * Renders one 300 by 200 point page whose single block holds the title parameter followed by
	 * the text of the doc element.
	 */
	static final String XSL = "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'"
			+ " xmlns:fo='http://www.w3.org/1999/XSL/Format'><xsl:param name='title'/><xsl:template match='/'>"
			+ "<fo:root><fo:layout-master-set><fo:simple-page-master master-name='p' page-width='300pt' page-height='200pt'>"
			+ "<fo:region-body/></fo:simple-page-master></fo:layout-master-set><fo:page-sequence master-reference='p'>"
			+ "<fo:flow flow-name='xsl-region-body'><fo:block><xsl:value-of select='$title'/> <xsl:value-of select='doc'/>"
			+ "</fo:block></fo:flow></fo:page-sequence></fo:root></xsl:template></xsl:stylesheet>";

	void run(File dir, File xsl, ByteArrayOutputStream pdf) throws Exception {
		Hashtable params = new Hashtable();
		params.put("title", "Signed");
		try (InputStream in = new FileInputStream(xsl)) {
			// The manifest path is the file m in the temporary directory, and the directory is
			// passed with a trailing slash.
			new FODocumentSigned().generate(new File(dir, "m").getPath(), xsl.getPath(),
					new ByteArrayInputStream("<doc>hello</doc>".getBytes(StandardCharsets.UTF_8)), in, pdf, true, params,
					dir.getPath() + "/", false);
		}
	}

	@Test
	void manifestGuardsTheStylesheet(@TempDir File dir) throws Exception {
		File xsl = new File(dir, "s.xsl");
		Files.writeString(xsl.toPath(), XSL);
		String digest = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(xsl.toPath())));
		// Lowercase hex digest, two spaces, then the bare file name, one entry per line.
		Files.writeString(new File(dir, "m").toPath(), digest + "  s.xsl\n");

		ByteArrayOutputStream good = new ByteArrayOutputStream();
		run(dir, xsl, good);
		assertTrue(good.toString(StandardCharsets.ISO_8859_1).startsWith("%PDF-"));

		// Any byte change alters the digest, so the manifest entry no longer matches.
		Files.writeString(xsl.toPath(), XSL.replace("300pt", "310pt"));
		ByteArrayOutputStream bad = new ByteArrayOutputStream();
		RuntimeException e = assertThrows(RuntimeException.class, () -> run(dir, xsl, bad));
		assertTrue(e.getMessage().contains("s.xsl"), e.getMessage());
		assertEquals(0, bad.size());
	}
}
