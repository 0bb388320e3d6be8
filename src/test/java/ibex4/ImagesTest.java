package ibex4;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** External graphics (PNG with alpha, JPEG) and a named image end up as image XObjects of their pixel size. */
class ImagesTest {

	static BufferedImage image(int w, int h, int type) {
		BufferedImage bi = new BufferedImage(w, h, type);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				bi.setRGB(x, y, (255 * x / w) << 24 | (255 * y / h) << 8 | 0xC0);
		return bi;
	}
	/** Writes a PNG whose pHYs chunk gives ppmX and ppmY pixels per metre. */
	static void png(BufferedImage bi, int ppmX, int ppmY, File f) throws IOException {
		ImageWriter w = ImageIO.getImageWritersByFormatName("png").next();
		javax.imageio.metadata.IIOMetadata md = w.getDefaultImageMetadata(new javax.imageio.ImageTypeSpecifier(bi), null);
		javax.imageio.metadata.IIOMetadataNode root = new javax.imageio.metadata.IIOMetadataNode("javax_imageio_png_1.0"), phys = new javax.imageio.metadata.IIOMetadataNode("pHYs");
		phys.setAttribute("pixelsPerUnitXAxis", "" + ppmX);
		phys.setAttribute("pixelsPerUnitYAxis", "" + ppmY);
		phys.setAttribute("unitSpecifier", "meter");
		root.appendChild(phys);
		md.mergeTree("javax_imageio_png_1.0", root);
		try (ImageOutputStream out = ImageIO.createImageOutputStream(f)) {
			w.setOutput(out);
			w.write(new IIOImage(bi, null, md));
		}
	}
	/** The drawn size (points) of each image on a 100mm x 60mm page with 10mm margins, then the page count. */
	static List<String> drawn(String flow) throws Exception {
		List<String> out = new ArrayList<>();
		try (PDDocument pd = assertTimeoutPreemptively(Duration.ofSeconds(30), () -> FoSupport.load(FoSupport.doc("100mm", "60mm", "10mm", flow)))) {
			for (PDPage page : pd.getPages()) {
				Matcher m = Pattern.compile("(\\S+) 0 0 (\\S+) \\S+ \\S+ cm\\s*/\\w+ Do").matcher(new String(page.getContents().readAllBytes(), StandardCharsets.ISO_8859_1));
				while (m.find())
					out.add(String.format(Locale.ROOT, "%.1fx%.1f", Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))));
			}
			out.add(pd.getNumberOfPages() + " pages");
		}
		return out;
	}
	@Test
	void externalGraphicsAndNamedImage(@TempDir File dir) throws Exception {
		File png = new File(dir, "alpha.png"), jpg = new File(dir, "photo.jpg");
		ImageIO.write(image(40, 20, BufferedImage.TYPE_INT_ARGB), "png", png);
		ImageIO.write(image(60, 30, BufferedImage.TYPE_INT_RGB), "jpeg", jpg);
		ByteArrayOutputStream named = new ByteArrayOutputStream();
		ImageIO.write(image(24, 12, BufferedImage.TYPE_INT_RGB), "jpeg", named);
		// a 3-page TIFF (pages 10, 12, 14 px square) and a CMYK JPEG
		File tif = new File(dir, "pages.tif"), cmyk = new File(dir, "cmyk.jpg");
		ImageWriter tw = ImageIO.getImageWritersByFormatName("tiff").next(), jw = ImageIO.getImageWritersByFormatName("jpeg").next();
		try (ImageOutputStream out = ImageIO.createImageOutputStream(tif)) {
			tw.setOutput(out);
			tw.prepareWriteSequence(null);
			for (int s : new int[] { 10, 12, 14 })
				tw.writeToSequence(new IIOImage(image(s, s, BufferedImage.TYPE_INT_RGB), null, null), null);
			tw.endWriteSequence();
		}
		try (ImageOutputStream out = ImageIO.createImageOutputStream(cmyk)) {
			jw.setOutput(out);
			jw.write(new IIOImage(Raster.createBandedRaster(DataBuffer.TYPE_BYTE, 8, 8, 4, null), null, null));
		}

		String fo = "<fo:root xmlns:fo='http://www.w3.org/1999/XSL/Format'><fo:layout-master-set>"
				+ "<fo:simple-page-master master-name='p' page-width='300pt' page-height='400pt'><fo:region-body/>"
				+ "</fo:simple-page-master></fo:layout-master-set><fo:page-sequence master-reference='p'>"
				+ "<fo:flow flow-name='xsl-region-body'>"
				+ "<fo:block><fo:external-graphic src=\"url('" + png.getAbsolutePath() + "')\"/></fo:block>"
				+ "<fo:block><fo:external-graphic src=\"url('" + jpg.getAbsolutePath() + "')\"/></fo:block>"
				+ "<fo:block><fo:external-graphic src=\"url('data:application/ibex-image,KEY')\"/></fo:block>"
				// TIFF pages 5 and 0 are logged and left out, a negative page is the first page
				+ "<fo:block xmlns:ibex='urn:ibex4:extensions'><fo:external-graphic src=\"url('" + tif.getAbsolutePath() + "')\" ibex:page='5'/>"
				+ "<fo:external-graphic src=\"url('" + tif.getAbsolutePath() + "')\" ibex:page='0'/>"
				+ "<fo:external-graphic src=\"url('" + tif.getAbsolutePath() + "')\" ibex:page='-1'/></fo:block>"
				+ "<fo:block><fo:external-graphic src=\"url('" + cmyk.getAbsolutePath() + "')\"/></fo:block>"
				+ "</fo:flow></fo:page-sequence></fo:root>";
		FODocument doc = new FODocument();
		doc.addNamedImage("KEY", named.toByteArray());
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		doc.generate(new ByteArrayInputStream(fo.getBytes(StandardCharsets.UTF_8)), pdf);
		List<String> sizes = new ArrayList<>();
		List<Object> masks = new ArrayList<>();
		List<Integer> decodes = new ArrayList<>();
		try (PDDocument pd = Loader.loadPDF(pdf.toByteArray())) {
			assertEquals(1, pd.getNumberOfPages());
			PDResources res = pd.getPage(0).getResources();
			List<PDImageXObject> images = new ArrayList<>();
			for (COSName name : res.getXObjectNames())
				if (res.getXObject(name) instanceof PDImageXObject img)
					images.add(img);
			for (PDImageXObject img : images)
				if (img.getSoftMask() != null)
					masks.add(img.getSoftMask().getCOSObject());
			for (PDImageXObject img : images)
				if (!masks.contains(img.getCOSObject()))
					sizes.add(img.getWidth() + "x" + img.getHeight());
			for (PDImageXObject img : images)
				if (img.getDecode() != null)
					decodes.add(img.getDecode().size());
		}
		sizes.sort(null);
		assertEquals(List.of("10x10", "24x12", "40x20", "60x30", "8x8"), sizes);
		assertEquals(List.of(8), decodes, "a CMYK JPEG's /Decode has two entries per component");
		assertEquals(1, masks.size(), "the PNG's alpha channel is kept as a soft mask");

		// A JPEG cut short is sized from its JFIF header: density units 0 give no resolution (96 DPI), 2 dots per cm (40 = 101 DPI).
		// Content width and height both scale-to-fit, uniform, take the smaller scale: 61x41 px in 40mm x 10mm is 14.9mm x 10mm.
		File fit = new File(dir, "fit.png");
		ImageIO.write(image(61, 41, BufferedImage.TYPE_INT_RGB), "png", fit);
		ByteArrayOutputStream jfif = new ByteArrayOutputStream();
		ImageIO.write(image(61, 41, BufferedImage.TYPE_INT_RGB), "jpeg", jfif);
		StringBuilder flow = new StringBuilder();
		for (int units = 0; units <= 2; units += 2) {
			byte[] cut = Arrays.copyOf(jfif.toByteArray(), 300);
			cut[13] = (byte) units;
			cut[15] = cut[17] = 40;
			File f = new File(dir, "cut" + units + ".jpg");
			Files.write(f.toPath(), cut);
			flow.append("<fo:block>before <fo:external-graphic src=\"url('" + f + "')\"/> after</fo:block>");
		}
		flow.append("<fo:block><fo:external-graphic src=\"url('" + fit + "')\" width='40mm' height='10mm'"
				+ " content-width='scale-to-fit' content-height='scale-to-fit'/></fo:block>");
		assertEquals(List.of("45.8x30.8", "43.5x29.2", "42.2x28.3", "1 pages"), drawn(flow.toString()));
		// 72 x 144 DPI (wider than tall on paper): a PNG's pHYs and a JPEG's JFIF densities, width from the horizontal one
		File wide = new File(dir, "wide.png"), widejpg = new File(dir, "wide.jpg");
		png(image(72, 72, BufferedImage.TYPE_INT_RGB), 2835, 5669, wide);
		byte[] jf = jfif.toByteArray().clone();
		jf[13] = 1;
		jf[14] = jf[16] = 0;
		jf[15] = 72;
		jf[17] = (byte) 144;
		Files.write(widejpg.toPath(), jf);
		assertEquals(List.of("61.0x20.5", "72.0x36.0", "1 pages"), drawn("<fo:block><fo:external-graphic src=\"url('" + widejpg
				+ "')\"/> <fo:external-graphic src=\"url('" + wide + "')\"/></fo:block>"));
		// A line taller than the region is cut to 80% of it; its block of three lines, too few for widows and orphans,
		// is split at the top of a page instead of moving on from page to page without end.
		assertEquals(List.of("421.7x283.4", "2 pages"), drawn("<fo:block>before <fo:external-graphic src=\"url('" + fit
				+ "')\" content-height='100mm'/> after</fo:block>"));
	}
}
