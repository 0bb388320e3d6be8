/*
 * Renders FO documents through FoSupport and inspects the PDF with PDFBox: link annotations and
 * named destinations, the outline tree, document information, viewer preferences and the opening
 * script, bleed and trim boxes, colour operators, and an AcroForm signature field. fo() builds an
 * A4 document with one page master, and each test supplies its header elements, master attributes
 * and flow. content() turns a page's content stream into a string, so colour operators can be
 * matched as substrings. The signature test sets a static flag in UA2 and clears it in a finally
 * block, so later tests run with it off.
 */
package ibex4;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentCatalog;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PageMode;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionJavaScript;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageXYZDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.apache.pdfbox.pdmodel.interactive.viewerpreferences.PDViewerPreferences;
import org.junit.jupiter.api.Test;

import ibex4.config.UA2;

/** Links, bookmarks, document information, viewer preferences, page boxes, colours and the signature field. */
class PdfFeaturesTest {

	/** A document with header elements after fo:root, page master attributes and flow content. */
	static String fo(String rootAttrs, String head, String masterAttrs, String flow) {
		// head goes right after fo:root's start tag, before the layout-master-set, which is where
		// the tests place ibex:properties, declarations, viewer preferences and scripts. rootAttrs
		// and masterAttrs are spliced in unescaped. The 50pt margin puts the body's top at y 792
		// in PDF space.
		return "<fo:root " + FoSupport.NS + " " + rootAttrs + ">" + head + "<fo:layout-master-set><fo:simple-page-master"
				+ " master-name='p' page-width='595pt' page-height='842pt' " + masterAttrs + "><fo:region-body margin='50pt'/>"
				+ "</fo:simple-page-master></fo:layout-master-set><fo:page-sequence master-reference='p'>"
				+ "<fo:flow flow-name='xsl-region-body'>" + flow + "</fo:flow></fo:page-sequence></fo:root>";
	}

	static String content(PDPage page) throws Exception {
		// ISO-8859-1 maps each byte to exactly one char, so any stream bytes decode without error
		// and operators stay matchable as text.
		return new String(page.getContents().readAllBytes(), StandardCharsets.ISO_8859_1);
	}

	@Test
	void internalAndExternalLinksAndBaseUrl() throws Exception {
		// Twenty filler lines after p2 put the target 21 lines down page 2: 792 - 302.4 + 50 gives
		// a top of about 539.6.
		String filler = "<fo:block>filler</fo:block>".repeat(20);
		try (PDDocument pd = FoSupport.load(FoSupport.doc("<ibex:document-base-url value='http://example.com/base/'/>"
				+ "<fo:block id='b'><fo:basic-link internal-destination='t'>inner</fo:basic-link> <fo:basic-link"
				+ " external-destination=\"url('http://example.org/x')\">outer</fo:basic-link></fo:block>"
				+ "<fo:block id='a' break-before='page'>p2</fo:block>" + filler + "<fo:block id='t'>target</fo:block>"))) {
			PDDocumentCatalog cat = pd.getDocumentCatalog();
			assertEquals("http://example.com/base/", cat.getURI().getBase());
			PDAnnotationLink inner = null, outer = null;
			for (var a : pd.getPage(0).getAnnotations()) {
				// The internal link carries a destination and no action, while the external one
				// carries a URI action; that difference is what tells them apart.
				if (((PDAnnotationLink) a).getAction() == null) inner = (PDAnnotationLink) a; else outer = (PDAnnotationLink) a;
			}
			assertEquals("http://example.org/x", ((PDActionURI) outer.getAction()).getURI());
			// The inner link's destination is a name; the catalog resolves it through the /Dests
			// name tree to an XYZ destination, here on page index 1.
			PDPageXYZDestination dest = (PDPageXYZDestination) cat.findNamedDestinationPage((PDNamedDestination) inner.getDestination());
			assertEquals(1, pd.getPages().indexOf(dest.getPage()));
			// the target is 21 lines down page 2: the view opens at it (50pt above), not at the page top
			assertEquals(792 - 21 * 14.4 + 50, dest.getTop(), 2);
			// the /Dests name tree lists its keys sorted, as viewers search them by halves
			assertEquals(java.util.List.of("a", "b", "t"), java.util.List.copyOf(cat.getNames().getDests().getNames().keySet()));
		}
	}

	@Test
	void nestedBookmarksWithStartingStateTurnOnTheOutlinePane() throws Exception {
		// The bookmark tree is inserted just before the first page-sequence. The first bookmark
		// has no internal-destination, and the outline's first child is expected to be One, so
		// that bookmark is not written.
		try (PDDocument pd = FoSupport.load(fo("", "", "", "<fo:block id='a'>A</fo:block>"
				+ "<fo:block id='b' break-before='page'>B</fo:block>").replace("<fo:page-sequence", "<fo:bookmark-tree>"
				+ "<fo:bookmark><fo:bookmark-title>No destination: left out</fo:bookmark-title></fo:bookmark>"
				+ "<fo:bookmark internal-destination='a' starting-state='show'><fo:bookmark-title>One</fo:bookmark-title>"
				+ "<fo:bookmark internal-destination='b'><fo:bookmark-title>One.One</fo:bookmark-title></fo:bookmark></fo:bookmark>"
				+ "<fo:bookmark internal-destination='b' starting-state='hide'><fo:bookmark-title>Two</fo:bookmark-title>"
				+ "<fo:bookmark internal-destination='a'><fo:bookmark-title>Two.One</fo:bookmark-title></fo:bookmark></fo:bookmark>"
				+ "</fo:bookmark-tree><fo:page-sequence"))) {
			PDDocumentCatalog cat = pd.getDocumentCatalog();
			// Having bookmarks is expected to make the viewer open with the outline pane shown.
			assertEquals(PageMode.USE_OUTLINES, cat.getPageMode());
			PDOutlineItem one = cat.getDocumentOutline().getFirstChild();
			PDOutlineItem two = one.getNextSibling();
			assertEquals("One", one.getTitle());
			// starting-state show opens the item; hide on Two keeps it closed.
			assertTrue(one.isNodeOpen());
			assertEquals("One.One", one.getFirstChild().getTitle());
			assertEquals(1, pd.getPages().indexOf(one.getFirstChild().findDestinationPage(pd)));
			assertEquals("Two", two.getTitle());
			assertFalse(two.isNodeOpen());
			assertEquals("Two.One", two.getFirstChild().getTitle());
			// Only One and Two remain at the top level.
			assertNull(two.getNextSibling());
		}
	}

	@Test
	void documentInformationFromRootAndIbexProperties() throws Exception {
		// Title is set both on fo:root and in ibex:properties, and the ibex value wins; author is
		// set only on root, so root's value is used. Custom entries become extra keys in the
		// information dictionary, and root's page-mode fullscreen becomes FULL_SCREEN.
		try (PDDocument pd = FoSupport.load(fo("title='Root title' author='Root author' page-mode='fullscreen'",
				"<ibex:properties title='Title' subject='Subject' keywords='k1, k2' creator='Creator'>"
				+ "<ibex:custom name='Client' value='Acme'/><ibex:custom name='\u03a9mega' value='Greek'/></ibex:properties>", "", "<fo:block>x</fo:block>"))) {
			var info = pd.getDocumentInformation();
			assertEquals("Title", info.getTitle());
			assertEquals("Root author", info.getAuthor());
			assertEquals("Subject", info.getSubject());
			assertEquals("k1, k2", info.getKeywords());
			assertEquals("Creator", info.getCreator());
			assertEquals("Acme", info.getCustomMetadataValue("Client"));
			assertEquals("Greek", info.getCustomMetadataValue("\u03a9mega")); // the name escaped as its UTF-8 bytes
			assertTrue(info.getProducer().startsWith("Ibex PDF Creator 4.6.0.4"));
			assertEquals(PageMode.FULL_SCREEN, pd.getDocumentCatalog().getPageMode());
		}
	}

	@Test
	void viewerPreferencesAndOpeningScript() throws Exception {
		try (PDDocument pd = FoSupport.load(fo("", "<ibex:viewer-preferences hide-toolbar='true' hide-menubar='true'"
				+ " hide-window-ui='true' fit-window='true' center-window='true' display-doc-title='true'/>"
				+ "<ibex:script>app.alert('hi');</ibex:script>", "", "<fo:block>x</fo:block>"))) {
			PDViewerPreferences vp = pd.getDocumentCatalog().getViewerPreferences();
			// Each ibex:viewer-preferences attribute sets the flag of the same meaning in the
			// catalog's viewer preferences.
			assertTrue(vp.hideToolbar() && vp.hideMenubar() && vp.hideWindowUI());
			assertTrue(vp.fitWindow() && vp.centerWindow() && vp.displayDocTitle());
			// The script text becomes a JavaScript action run when the document opens.
			assertEquals("app.alert('hi');", ((PDActionJavaScript) pd.getDocumentCatalog().getOpenAction()).getAction());
		}
	}

	@Test
	void bleedAndTrimBoxesInsetTheMediaBox() throws Exception {
		// On the 595 by 842 page, the bleed box is inset 9pt on each side: lower-left x 9 and
		// upper-right y 842 - 9 = 833. The trim box sits a further 5pt in, at 14pt: lower-left y
		// 14 and upper-right x 595 - 14 = 581.
		try (PDDocument pd = FoSupport.load(fo("", "<ibex:pdfa/>", "ibex:bleed-width='9pt' ibex:trim-width='5pt'",
				"<fo:block>x</fo:block>"))) {
			PDPage page = pd.getPage(0);
			assertEquals(9, page.getBleedBox().getLowerLeftX(), 0.01);
			assertEquals(833, page.getBleedBox().getUpperRightY(), 0.01);
			assertEquals(14, page.getTrimBox().getLowerLeftY(), 0.01);
			assertEquals(581, page.getTrimBox().getUpperRightX(), 0.01);
		}
	}

	@Test
	void cmykAndIccColours() throws Exception {
		// With a CMYK profile declared, colours are expected as four-operand k operators; the
		// profile colour keeps its own components, 0.1 0.2 0.3 0.4.
		String flow = "<fo:block color='rgb-icc(0,0,0,cmyk,0.1,0.2,0.3,0.4)'>a</fo:block>"
				+ "<fo:block color='rgb-icc(255,0,0,rgb)'>b</fo:block><fo:block color='red'>c</fo:block>"
				+ "<fo:block color='rgb-icc(0,0,0,cmyk,0,x,0,0)'>d</fo:block>";
		try (PDDocument pd = FoSupport.load(fo("", "<fo:declarations><fo:color-profile color-profile-name='cmyk'"
				+ " src=\"url('cmyk')\"/></fo:declarations>", "", flow))) {
			String s = content(pd.getPage(0));
			assertTrue(s.contains("0.1 0.2 0.3 0.4 k"), s);
			assertTrue(s.contains("0 1 1 0 k"), s); // the rgb fallback turned into CMYK: four operands
			assertTrue(s.contains("0 1 0 0 k"), s);
			assertFalse(s.contains(" 256 "), s); // the unreadable one falls back to red within 0..1
		}
		// No profile is declared here, so rgb-icc uses its sRGB fallback 255,0,0, written 1 0 0
		// rg. rgb(0, 102, 51) with spaces gives 0 0.4 0.2, and #f80 expands to ff8800, giving 1
		// 0.533 0 because 136 / 255 is about 0.533. The inset, groove and outset borders draw
		// lighter and darker shades of their colours.
		try (PDDocument pd = FoSupport.load(FoSupport.doc("<fo:block color='rgb-icc(255,0,0,myprofile,0.5)'>icc</fo:block>"
				+ "<fo:block color='rgb(0, 102, 51)'>spaced</fo:block><fo:block color='#f80'>short</fo:block>"
				+ "<fo:block color='rgb(x,0,0)' border='6pt inset #4080c0'>hex</fo:block><fo:block border='6pt groove silver'>named</fo:block>"
				+ "<fo:block border='6pt outset rgb(64,128,192)'>rgb</fo:block>"))) {
			String s = content(pd.getPage(0));
			assertTrue(s.contains("1 0 0 rg"), s);
			assertTrue(s.contains("0 0.4 0.2 rg"), s);
			assertTrue(s.contains("1 0.533 0 rg"), s);
			assertTrue(s.contains("0.717 1 1 rg") && s.contains("1 1 1 rg"), s); // lighter shades kept within 0..1
			assertFalse(s.contains(" 1.004 ") || s.contains(" 1.003922 "), s); // the red fallback too
		}
	}

	@Test
	void unsignedSignatureFieldForLibraryCallers() throws Exception {
		// The flag is static, so it would stay set for later tests in the same JVM; finally clears
		// it even when an assertion fails.
		UA2.SecurityEnableDigitalSigning = true;
		try (PDDocument pd = FoSupport.load(FoSupport.doc("<fo:block>sign here</fo:block>"))) {
			// With the flag on, the form's first field is a signature field that holds no
			// signature yet.
			PDSignatureField field = (PDSignatureField) pd.getDocumentCatalog().getAcroForm().getFields().get(0);
			assertNull(field.getSignature());
			// PDFBox wrappers are separate objects, so the check compares the underlying COS
			// dictionaries: the field's widget is the page's first annotation.
			assertEquals(field.getWidgets().get(0).getCOSObject(), pd.getPage(0).getAnnotations().get(0).getCOSObject());
		} finally {
			UA2.SecurityEnableDigitalSigning = false;
		}
	}
}
