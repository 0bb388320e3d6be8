package ibex4;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Formats blocks with borders and backgrounds and samples the rendered page. */
class BordersTest {

	private static final String FO = "<?xml version='1.0'?>"
			+ "<fo:root xmlns:fo='http://www.w3.org/1999/XSL/Format'><fo:layout-master-set>"
			+ "<fo:simple-page-master master-name='p' page-width='300pt' page-height='300pt' margin='20pt'>"
			+ "<fo:region-body/></fo:simple-page-master></fo:layout-master-set>"
			+ "<fo:page-sequence master-reference='p'><fo:flow flow-name='xsl-region-body'>"
			+ "<fo:block background-color='#ffff00' space-after='10pt'" + side("before", "10pt solid #ff0000")
			+ side("after", "20pt solid #0000ff") + side("start", "10pt solid #00ff00") + side("end", "15pt double #000000")
			+ ">box</fo:block>"
			+ "<fo:block-container reference-orientation='90' width='120pt' height='100pt'"
			+ side("before", "10pt solid #ff0000") + side("after", "10pt dashed #0000ff")
			+ side("start", "10pt solid #00ff00") + side("end", "10pt solid #ff00ff")
			+ "><fo:block>rotated</fo:block></fo:block-container></fo:flow></fo:page-sequence></fo:root>";

	/** border-SIDE-width, -style and -color from "width style color" */
	private static String side(String side, String border) {
		String[] p = border.split(" ");
		return " border-" + side + "-width='" + p[0] + "' border-" + side + "-style='" + p[1]
				+ "' border-" + side + "-color='" + p[2] + "'";
	}

	private static BufferedImage render(String fo) throws Exception {
		try (PDDocument doc = FoSupport.load(fo)) {
			return new PDFRenderer(doc).renderImage(0, 1.0f);
		}
	}

	private static void assertColour(BufferedImage page, int x, int y, int rgb) {
		assertEquals(Integer.toHexString(rgb), Integer.toHexString(page.getRGB(x, y) & 0xffffff), "pixel at " + x + "," + y);
	}

	@Test
	void bordersAndBackgroundAreWhereTheFoPutsThem(@TempDir File dir) throws Exception {
		BufferedImage page = render(FO);
		// block: x 10-295 (start and end borders hang outside the region), y 20-64
		assertColour(page, 150, 25, 0xff0000); // before: top
		assertColour(page, 150, 40, 0xffff00); // background inside the borders
		assertColour(page, 150, 55, 0x0000ff); // after: bottom
		assertColour(page, 15, 37, 0x00ff00);  // start: left
		assertColour(page, 15, 23, 0xff0000);  // top-left mitre: top above the diagonal
		assertColour(page, 15, 28, 0x00ff00);  // and left below it
		assertColour(page, 292, 37, 0x000000); // end: outer line of the double border
		assertColour(page, 287, 37, 0xffffff); // its gap
		assertColour(page, 282, 37, 0x000000); // its inner line
		// container turned 90 degrees: x 10-130, y 74-214
		assertColour(page, 15, 140, 0xff0000); // before: left
		assertColour(page, 60, 209, 0x00ff00); // start: bottom
		assertColour(page, 60, 79, 0xff00ff);  // end: top
		assertColour(page, 60, 140, 0xffffff); // no background
		int blue = 0, white = 0;
		for (int y = 90; y < 200; y++) { // after: dashed on the right
			int rgb = page.getRGB(125, y) & 0xffffff;
			blue += rgb == 0x0000ff ? 1 : 0;
			white += rgb == 0xffffff ? 1 : 0;
		}
		assertTrue(blue > 20 && white > 20, "dashed right border: " + blue + " blue, " + white + " white");
		// rgb() in the border and background shorthands; a background image covers the padding too
		File png = new File(dir, "tile.png");
		BufferedImage tile = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
		tile.getGraphics().fillRect(0, 0, 300, 300); // white
		ImageIO.write(tile, "png", png);
		page = render(FoSupport.doc("300pt", "300pt", "20pt", "<fo:block border='4pt solid rgb(255,0,0)' background='rgb(0,0,255)'>"
				+ "rgb</fo:block><fo:block space-before='10pt' padding='12pt' border='1pt solid black' background-color='#00ff00'"
				+ " background-image=\"url('" + png.getAbsolutePath() + "')\" background-repeat='no-repeat'>image</fo:block>"));
		assertColour(page, 150, 22, 0xff0000); // border: top
		assertColour(page, 150, 30, 0x0000ff); // background
		assertColour(page, 12, 70, 0xffffff);  // image in the start padding
		assertColour(page, 150, 90, 0xffffff); // and in the after padding
		// background-color='inherit' with no ancestor background paints nothing; background-position with two
		// lengths or a single length places a 15pt red tile from the padding edge
		File red = new File(dir, "red.png");
		tile = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = tile.getGraphics();
		g.setColor(java.awt.Color.RED);
		g.fillRect(0, 0, 20, 20);
		ImageIO.write(tile, "png", red);
		String image = " padding='20pt' background-repeat='no-repeat' background-image=\"url('" + red.getAbsolutePath() + "')\"";
		page = render(FoSupport.doc("300pt", "300pt", "20pt", "<fo:block background-color='inherit'>inherit</fo:block>"
				+ "<fo:block" + image + " background-position='100pt 10pt'>two</fo:block>"
				+ "<fo:block" + image + " background-position='100pt'>one</fo:block>"));
		assertColour(page, 250, 27, 0xffffff); // no background behind the first block
		assertColour(page, 107, 51, 0xff0000); // tile at 100pt, 10pt (block from y 34.4)
		assertColour(page, 107, 116, 0xff0000); // tile at 100pt, centred (block from y 88.8)
		// right-to-left turned 90 degrees: before on the left, after on the right, start at the top, each with its own width
		page = render(FoSupport.doc("300pt", "300pt", "20pt", "<fo:block-container writing-mode='rl-tb' reference-orientation='90'"
				+ " width='120pt' height='100pt'" + side("before", "4pt solid #ff0000") + side("after", "8pt solid #0000ff")
				+ side("start", "12pt solid #00ff00") + side("end", "16pt solid #ff00ff") + "><fo:block>r</fo:block></fo:block-container>"));
		assertColour(page, 5, 70, 0xff0000);   // x 4-132, y 20-152; before: left, 4pt
		assertColour(page, 10, 70, 0xffffff);
		assertColour(page, 122, 70, 0xffffff);
		assertColour(page, 126, 70, 0x0000ff); // after: right, 8pt
		assertColour(page, 70, 29, 0x00ff00);  // start: top, 12pt
		assertColour(page, 70, 140, 0xff00ff); // end: bottom, 16pt
		// a background image too small to have a size (1 px at 100000 DPI) is not tiled for ever
		File tiny = new File(dir, "tiny.png");
		ImagesTest.png(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), 4000000, 4000000, tiny);
		for (String repeat : new String[] { "repeat-x", "repeat-y" })
			assertTimeoutPreemptively(Duration.ofSeconds(30), () -> render(FoSupport.doc("300pt", "300pt", "20pt",
					"<fo:block background-image=\"url('" + tiny.getAbsolutePath() + "')\" background-repeat='" + repeat + "'>tiny</fo:block>")));
	}
}
