/*
 * Runs the program's command-line entry points in a child JVM inside a fresh temporary folder.
 * Each test then checks the exit code and, through PDFBox, the text or images in the PDFs written
 * there. run supplies the example inputs and captures the output in files that later steps read
 * back.
 */
package ibex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.StreamSupport;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The command-line starts, each run as its own JVM in a folder holding the README's examples. */
class RunTest {

	@TempDir
	Path dir;

	private int run(String... args) throws Exception {
		// Examples are copied only when absent, so several runs in one test share the folder and
		// keep each other's output.
		for (String name : new String[] { "test.fo", "report.xml", "report.xsl" })
			if (!Files.exists(dir.resolve(name)))
				Files.copy(Path.of("examples", name), dir.resolve(name));
		// The child uses this JVM's java binary and class path, so it runs the build under test;
		// headless mode lets AWT work without a display.
		List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path")));
		cmd.addAll(Arrays.asList(args));
		// out.txt and err.txt are replaced on each run; waitFor returns the child's exit code.
		Process p = new ProcessBuilder(cmd).directory(dir.toFile())
				.redirectOutput(dir.resolve("out.txt").toFile()).redirectError(dir.resolve("err.txt").toFile()).start();
		return p.waitFor();
	}

	private String text(String pdf) throws Exception {
		try (PDDocument pd = Loader.loadPDF(dir.resolve(pdf).toFile())) {
			return new PDFTextStripper().getText(pd);
		}
	}

	@Test
	void foToPdfWithTheDefaultName() throws Exception {
		assertEquals(0, run("ibex.Run", "-xml", "test.fo"));
		assertTrue(text("test.pdf").contains("Hello, world"));
	}

	@Test
	void xmlAndXslWithAParameter() throws Exception {
		assertEquals(0, run("ibex.Run", "-xml", "report.xml", "-xsl", "report.xsl", "-pdf", "r.pdf", "title=Sales"));
		// The stylesheet's title parameter comes first, then the items in order; the extracted
		// text is the failure message.
		assertTrue(text("r.pdf").contains("Sales\nFirst item\nSecond item"), text("r.pdf"));
		assertEquals(0, run("ibex.Run", "-xml", "report.xml", "-xsl", "report.xsl", "-pdf", "s.pdf", "-source", "title=Precompiled"));
		assertTrue(text("s.pdf").contains("Precompiled"));
		// an image named in XML that lies in another folder is found beside the XML
		Files.createDirectories(dir.resolve("data"));
		// A 4x4 PNG lies beside the XML in data, while the stylesheet sits in the folder itself,
		// so the bare name pic.png has to be found relative to the XML.
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", dir.resolve("data/pic.png").toFile());
		Files.writeString(dir.resolve("data/pic.xml"), "<pic>pic.png</pic>");
		Files.writeString(dir.resolve("pic.xsl"), "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'"
				+ " xmlns:fo='http://www.w3.org/1999/XSL/Format'><xsl:template match='/'><fo:root><fo:layout-master-set>"
				+ "<fo:simple-page-master master-name='p'><fo:region-body/></fo:simple-page-master></fo:layout-master-set>"
				+ "<fo:page-sequence master-reference='p'><fo:flow flow-name='xsl-region-body'><fo:block>"
				+ "<fo:external-graphic src='{pic}'/></fo:block></fo:flow></fo:page-sequence></fo:root></xsl:template></xsl:stylesheet>");
		assertEquals(0, run("ibex.Run", "-xml", "data/pic.xml", "-xsl", "pic.xsl", "-pdf", "p.pdf"));
		try (PDDocument pd = Loader.loadPDF(dir.resolve("p.pdf").toFile())) {
			PDResources res = pd.getPage(0).getResources();
			// Passes if page 0 holds any image XObject, that is, the picture was embedded.
			assertTrue(StreamSupport.stream(res.getXObjectNames().spliterator(), false).anyMatch(n -> res.isImageXObject(n)));
		}
	}

	@Test
	void fontListIsAnFODocument() throws Exception {
		assertEquals(0, run("ibex.Run", "-fonts", "dejavu"));
		// Moved before the next run replaces out.txt; named .fo, it yields fonts.pdf under the
		// default naming.
		Files.move(dir.resolve("out.txt"), dir.resolve("fonts.fo"));
		assertTrue(Files.readString(dir.resolve("fonts.fo")).contains("fo:root"));
		assertEquals(0, run("ibex.Run", "-xml", "fonts.fo"));
		assertTrue(text("fonts.pdf").toLowerCase().contains("dejavu"));
	}

	@Test
	void missingInputAndUnknownOptionFail() throws Exception {
		assertEquals(1, run("ibex.Run", "-xml", "missing.fo"));
		assertEquals(1, run("ibex.Run", "-nonsense"));
		// Only the last run's output remains, so this checks that the unknown option printed
		// usage.
		assertTrue(Files.readString(dir.resolve("out.txt")).contains("usage"));
	}

	@Test
	void testProgramFormatsTestFo() throws Exception {
		// Runs a class named Test with no arguments; it must leave a test.pdf holding the
		// greeting.
		assertEquals(0, run("Test"));
		assertTrue(text("test.pdf").contains("Hello, world"));
	}
}
