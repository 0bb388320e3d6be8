package ibex4;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.text.TextPosition;
import org.junit.jupiter.api.Test;

/** Nested blocks, a rotated block-container, links and a footnote land where the FO puts them. */
class PlacementTest {

	private static final String FO = "<fo:root " + FoSupport.NS + "><fo:layout-master-set>"
			+ "<fo:simple-page-master master-name='p' page-width='595pt' page-height='842pt' margin='36pt 72pt'>"
			+ "<fo:region-body margin-top='36pt'/><fo:region-before extent='36pt'/></fo:simple-page-master>"
			+ "</fo:layout-master-set><fo:page-sequence master-reference='p' font-family='helvetica' font-size='12pt'>"
			+ "<fo:static-content flow-name='xsl-region-before'><fo:block>HEADER</fo:block></fo:static-content>"
			+ "<fo:flow flow-name='xsl-region-body'><fo:block id='top'>FIRST</fo:block>"
			+ "<fo:block margin-left='36pt' padding='10pt' border='1pt solid black' space-before='20pt'>OUTER"
			+ "<fo:block margin-left='36pt' padding-left='18pt'>INNER</fo:block></fo:block>"
			+ "<fo:block-container reference-orientation='90' width='200pt' height='100pt' space-before='20pt'>"
			+ "<fo:block>ROTATED</fo:block></fo:block-container>"
			+ "<fo:block>go <fo:basic-link external-destination=\"url('http://example.com/')\">EXTLINK</fo:basic-link>"
			+ " <fo:basic-link internal-destination='top'>INTLINK</fo:basic-link> note<fo:footnote><fo:inline>1</fo:inline>"
			+ "<fo:footnote-body><fo:block>FOOTNOTE</fo:block></fo:footnote-body></fo:footnote></fo:block>"
			+ "</fo:flow></fo:page-sequence></fo:root>";

	@Test
	void piecesLandWhereTheFoPutsThem() throws Exception {
		try (PDDocument pd = FoSupport.load(FO)) {
			Map<String, TextPosition> w = FoSupport.words(pd, 1);
			assertEquals(1, pd.getNumberOfPages());
			assertEquals(72, w.get("HEADER").getX(), 0.5);
			assertEquals(72, w.get("FIRST").getX(), 0.5); // region-body 36pt below the page margin
			assertTrue(w.get("FIRST").getY() > 72 && w.get("FIRST").getY() < 86.4);
			assertEquals(72 + 36 + 1 + 10, w.get("OUTER").getX(), 0.5); // margin + border + padding
			assertEquals(72 + 47 + 36 + 18, w.get("INNER").getX(), 0.5);
			assertEquals(w.get("OUTER").getY() + 14.4, w.get("INNER").getY(), 0.5);
			// outer block ends at 86.4 + 20 + 50.8; the container's content (200pt inline) reads upwards from its bottom
			TextPosition rotated = w.get("ROTATED");
			assertEquals(90, rotated.getDir(), 0.5);
			assertTrue(rotated.getX() > 72 && rotated.getX() < 86.4, "x " + rotated.getX());
			assertEquals(157.2 + 20 + 200, rotated.getY(), 0.5);
			assertTrue(w.get("go").getY() > 377.2 && w.get("go").getY() < 377.2 + 14.4);
			assertTrue(w.get("FOOTNOTE").getY() > 806 - 14.4 && w.get("FOOTNOTE").getY() < 806, "footnote at the foot");
			List<PDAnnotation> annotations = pd.getPage(0).getAnnotations();
			assertEquals(2, annotations.size());
			for (PDAnnotation a : annotations) {
				PDAnnotationLink link = (PDAnnotationLink) a; // rectangle over its word, in PDF space
				TextPosition word = w.get(link.getAction() instanceof PDActionURI ? "EXTLINK" : "INTLINK");
				PDRectangle r = link.getRectangle();
				float baseline = 842 - word.getY();
				assertEquals(word.getX(), r.getLowerLeftX(), 0.5);
				assertTrue(r.getUpperRightX() > word.getX() + 40 && r.getUpperRightX() < word.getX() + 60);
				assertTrue(r.getLowerLeftY() < baseline && r.getUpperRightY() > baseline + 8, r.toString());
			}
		}
		// small text aligned on its text-after-edge sits lower than small text on the alphabetic baseline
		try (PDDocument pd = FoSupport.load(FoSupport.doc("<fo:block font-size='30pt'>Hgy <fo:character font-size='10pt' character='B'/>"
				+ " <fo:character font-size='10pt' alignment-baseline='text-after-edge' character='T'/></fo:block>"))) {
			Map<String, TextPosition> w = FoSupport.words(pd, 1);
			assertTrue(w.get("T").getY() > w.get("B").getY() + 3, "T at " + w.get("T").getY() + ", B at " + w.get("B").getY());
		}
	}

	@Test
	void rotatedAndAbsoluteContainers() throws Exception {
		// a padded 180 container without a height is as tall as its content; a padded -90 one without a width
		// takes the rest of the page (both used to be sized past the page and make pages forever)
		String rotated = FoSupport.doc("<fo:block>BEFORE</fo:block><fo:block-container reference-orientation='180'"
				+ " padding='10pt'><fo:block>UPSIDE</fo:block></fo:block-container><fo:block>AFTER</fo:block>"
				+ "<fo:block-container reference-orientation='-90' padding='10pt'><fo:block>SIDEWAYS</fo:block>"
				+ "</fo:block-container><fo:block>LAST</fo:block>");
		try (PDDocument pd = assertTimeoutPreemptively(Duration.ofSeconds(30), () -> FoSupport.load(rotated))) {
			assertEquals(2, pd.getNumberOfPages());
			TextPosition upside = FoSupport.words(pd, 1).get("UPSIDE");
			assertEquals(180, upside.getDir(), 0.5);
			assertTrue(FoSupport.text(pd, 1).contains("AFTER") && FoSupport.text(pd, 2).contains("LAST"));
		}
		// an absolute container reaching below the region takes no room: the flow still starts on page 1
		StringBuilder lines = new StringBuilder();
		for (int i = 1; i <= 80; i++) {
			lines.append("<fo:block>line").append(i).append("</fo:block>");
		}
		try (PDDocument pd = FoSupport.load(FoSupport.doc("<fo:block-container absolute-position='absolute' top='100pt'"
				+ " left='100pt' height='700pt'><fo:block>ABS</fo:block></fo:block-container>" + lines))) {
			assertEquals(2, pd.getNumberOfPages());
			String page1 = FoSupport.text(pd, 1);
			assertTrue(page1.contains("ABS") && page1.contains("line1 ") && page1.contains("line51 "), page1);
		}
	}
}
