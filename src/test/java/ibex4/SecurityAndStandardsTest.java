/*
 * Formats FO documents whose head carries ibex:security, ibex:pdfa or ibex:pdfx elements into PDF
 * bytes through pdf(), then reopens those bytes with PDFBox. It checks encryption key length and
 * revision, permission bits, XMP metadata, output intents, overprint graphics state and the
 * content stream. profile() writes the JDK's sRGB ICC data into the test's temporary directory, so
 * the standards tests can name a real profile file on disk.
 */
package ibex4;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.graphics.color.PDOutputIntent;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionJavaScript;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Encryption through ibex:security, PDF/A through ibex:pdfa and PDF/X through ibex:pdfx. */
class SecurityAndStandardsTest {

	/**
	 * JUnit injects a fresh temporary directory for each test and removes it afterwards.
	 */
	@TempDir
	Path dir;

	/** A colour profile file holding the JDK's sRGB profile. */
	String profile() throws Exception {
		Path icc = dir.resolve("srgb.icc");
		// Each call rewrites the same file, so calling profile() twice in one test returns the
		// same path and the same bytes.
		Files.write(icc, ICC_Profile.getInstance(ColorSpace.CS_sRGB).getData());
		return icc.toString();
	}

	static byte[] pdf(String head, String masterAttrs, String flow) {
		// Passes head, masterAttrs and flow to PdfFeaturesTest.fo with an empty first argument and
		// formats the result to PDF bytes in memory.
		return FoSupport.format(PdfFeaturesTest.fo("", head, masterAttrs, flow));
	}

	@Test
	void userPasswordAloneEncryptsWith40Bits() throws Exception {
		byte[] pdf = pdf("<ibex:security user-password='u'/>", "", "<fo:block>secret text</fo:block>");
		// The user password is non-empty, so opening without one must fail.
		assertThrows(InvalidPasswordException.class, () -> Loader.loadPDF(pdf).close());
		try (PDDocument pd = Loader.loadPDF(pdf, "u")) {
			assertTrue(pd.isEncrypted());
			// A 40-bit key with revision 2 is the standard handler's oldest RC4 scheme, chosen
			// when only a user password is given.
			assertEquals(40, pd.getEncryption().getLength());
			assertEquals(2, pd.getEncryption().getRevision());
			assertTrue(FoSupport.text(pd).contains("secret text"));
		}
	}

	@Test
	void denyPermissionsWith128Bits() throws Exception {
		byte[] pdf = pdf("<ibex:security user-password='u' owner-password='o' deny-print='true' deny-modify='true'"
				+ " deny-extract='true' deny-assembly='true' deny-fill-form-fields='true' deny-modify-annotations='true'"
				+ " deny-extract-for-accessibility='true' deny-print-high-resolution='true'/>"
				+ "<ibex:properties title='Locked'/><ibex:script>app.alert('hi');</ibex:script>", "",
				"<fo:block>locked text</fo:block>");
		try (PDDocument pd = Loader.loadPDF(pdf, "u")) {
			// Adding an owner password and deny flags moves encryption to 128 bits, revision 3.
			assertEquals(128, pd.getEncryption().getLength());
			assertEquals(3, pd.getEncryption().getRevision());
			AccessPermission ap = pd.getCurrentAccessPermission();
			// Opened with the user password, so the reader gets only the restricted permissions.
			assertFalse(ap.isOwnerPermission());
			assertFalse(ap.canPrint() || ap.canModify() || ap.canExtractContent() || ap.canAssembleDocument());
			// canPrintFaithful is the high-resolution printing bit that deny-print-high-resolution
			// clears.
			assertFalse(ap.canFillInForm() || ap.canModifyAnnotations() || ap.canExtractForAccessibility()
					|| ap.canPrintFaithful());
			assertEquals("Locked", pd.getDocumentInformation().getTitle());
			// strings in an encrypted file are written unescaped, so they decrypt to the text as given
			assertEquals("app.alert('hi');", ((PDActionJavaScript) pd.getDocumentCatalog().getOpenAction()).getAction());
			assertTrue(FoSupport.text(pd).contains("locked text"));
		}
		// The owner password unlocks every permission regardless of the deny flags.
		try (PDDocument pd = Loader.loadPDF(pdf, "o")) {
			assertTrue(pd.getCurrentAccessPermission().isOwnerPermission());
		}
	}

	@Test
	void pdfAWithXmpMetadataAndOutputIntent() throws Exception {
		String xmp = "<x:xmpmeta xmlns:x='adobe:ns:meta/'><rdf:RDF xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#'>"
				+ "<rdf:Description rdf:about='' xmlns:pdfaid='http://www.aiim.org/pdfa/ns/id/'><pdfaid:part>1</pdfaid:part>"
				+ "<pdfaid:conformance>B</pdfaid:conformance></rdf:Description></rdf:RDF></x:xmpmeta>";
		byte[] pdf = pdf("<ibex:pdfa color-profile-file-name='" + profile() + "' output-condition='sRGB IEC61966-2.1'"
				+ " output-condition-identifier='sRGB' info='screen'>" + xmp + "</ibex:pdfa>", "", "<fo:block>archived</fo:block>");
		try (PDDocument pd = Loader.loadPDF(pdf)) {
			var cat = pd.getDocumentCatalog();
			String meta = new String(cat.getMetadata().toByteArray(), StandardCharsets.UTF_8);
			// The metadata stream must open with an XMP packet header carrying a byte-order mark.
			assertTrue(meta.startsWith("<?xpacket begin=\"\ufeff\""), meta);
			assertTrue(meta.contains("<pdfaid:part>1</pdfaid:part>"));
			// Besides the supplied pdfaid entries, the writer adds its own creation date and
			// producer to the XMP.
			assertTrue(meta.contains("xmp:CreateDate") && meta.contains("pdf:Producer"));
			PDOutputIntent intent = cat.getOutputIntents().get(0);
			// The output intent subtype marks it as a PDF/A intent.
			assertEquals(COSName.getPDFName("GTS_PDFA1"), intent.getCOSObject().getCOSName(COSName.S));
			assertEquals("sRGB", intent.getOutputConditionIdentifier());
			assertEquals("sRGB IEC61966-2.1", intent.getOutputCondition());
			assertEquals("screen", intent.getInfo());
			// The embedded sRGB profile has three colour components.
			assertEquals(3, intent.getDestOutputIntent().getInt(COSName.N));
			// The PDF/A output is also tagged: marked, with a structure tree.
			assertTrue(cat.getMarkInfo().isMarked());
			assertNotNull(cat.getStructureTreeRoot());
		}
	}

	@Test
	void pdfXWithProfileCmykAndOverprint() throws Exception {
		// Kept to compare byte for byte with the profile stream embedded in the output intent.
		byte[] icc = Files.readAllBytes(Path.of(profile()));
		byte[] pdf = pdf("<ibex:pdfx color-profile-file-name='" + profile() + "' output-condition-identifier='FOGRA39'/>",
				"ibex:overprint-stroking='true' ibex:overprint-nonstroking='true'", "<fo:block color='red'>print</fo:block>");
		try (PDDocument pd = Loader.loadPDF(pdf)) {
			var info = pd.getDocumentInformation();
			assertEquals("PDF/X-3:2002", info.getCOSObject().getString(COSName.getPDFName("GTS_PDFXVersion")));
			// The PDF/X output sets Trapped to False in the document information.
			assertEquals("False", info.getTrapped());
			PDOutputIntent intent = pd.getDocumentCatalog().getOutputIntents().get(0);
			assertEquals(COSName.getPDFName("GTS_PDFX"), intent.getCOSObject().getCOSName(COSName.S));
			assertEquals("FOGRA39", intent.getOutputConditionIdentifier());
			assertArrayEquals(icc, intent.getDestOutputIntent().createInputStream().readAllBytes());
			var page = pd.getPage(0);
			// Both overprint attributes are gathered into one graphics state named GSPDFX.
			PDExtendedGraphicsState gs = page.getResources().getExtGState(COSName.getPDFName("GSPDFX"));
			assertTrue(gs.getStrokingOverprintControl() && gs.getNonStrokingOverprintControl());
			String content = new String(page.getContents().readAllBytes(), StandardCharsets.ISO_8859_1);
			// The state is set before anything else is drawn, so overprint applies to the whole
			// page.
			assertTrue(content.startsWith("/GSPDFX gs"), content);
			// The block's colour is written with the CMYK fill operator k.
			assertTrue(content.contains("0 1 0 0 k"), content);
		}
		// a profile that cannot be read stops the run instead of writing an empty one
		String unreadable = Files.createDirectory(dir.resolve("dir.icc")).toString();
		// A directory passed as the profile path cannot be read as a file, so formatting throws.
		assertThrows(RuntimeException.class, () -> pdf("<ibex:pdfx color-profile-file-name='" + unreadable + "'/>", "", "<fo:block>x</fo:block>"));
	}
}
