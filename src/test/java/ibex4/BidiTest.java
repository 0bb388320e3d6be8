package ibex4;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.TextPosition;
import org.junit.jupiter.api.Test;

/** Right-to-left and mixed text is laid out in visual order, and Arabic is shaped into joining forms. */
class BidiTest {

	/** x of the first glyph drawn for each character. */
	static Map<Character, Float> xPositions(String fo) throws Exception {
		Map<Character, Float> xs = new HashMap<>();
		try (PDDocument pd = FoSupport.load(fo)) {
			for (TextPosition p : FoSupport.glyphs(pd))
				for (char c : p.getUnicode().toCharArray())
					xs.putIfAbsent(c, p.getXDirAdj());
		}
		return xs;
	}

	static void assertLeftToRight(Map<Character, Float> xs, String chars) {
		for (int i = 1; i < chars.length(); i++) {
			char a = chars.charAt(i - 1), b = chars.charAt(i);
			assertTrue(xs.containsKey(a) && xs.containsKey(b), "drawn: " + a + " " + b);
			assertTrue(xs.get(a) < xs.get(b), a + " is left of " + b + ": " + xs);
		}
	}

	@Test
	void rightToLeftTextIsInVisualOrder() throws Exception {
		String fo = "<fo:root xmlns:fo='http://www.w3.org/1999/XSL/Format'><fo:layout-master-set>"
				+ "<fo:simple-page-master master-name='p' page-width='400pt' page-height='300pt'><fo:region-body margin='36pt'/>"
				+ "</fo:simple-page-master></fo:layout-master-set><fo:page-sequence master-reference='p'>"
				+ "<fo:flow flow-name='xsl-region-body' font-family='DejaVu Sans' font-size='14pt'>"
				+ "<fo:block writing-mode='rl-tb'>\u05d0\u05d1\u05d2 \u05d3\u05d4</fo:block>"
				+ "<fo:block writing-mode='rl-tb'>\u0645\u0631\u062d\u0628\u0627</fo:block>"
				+ "<fo:block>JKQ \u05e9\u05dc\u05d5\u05dd 123</fo:block>"
				+ "<fo:block writing-mode='rl-tb'>\u05e7 gyz [7]</fo:block>"
				+ "<fo:block><fo:bidi-override direction='rtl' unicode-bidi='bidi-override'>W8 XV</fo:bidi-override></fo:block>"
				+ "</fo:flow></fo:page-sequence></fo:root>";
		Map<Character, Float> xs = xPositions(fo);
		// Hebrew paragraph: the first letter is rightmost
		assertLeftToRight(xs, "\u05d4\u05d3\u05d2\u05d1\u05d0");
		// Arabic in presentation forms: initial meem rightmost, final alef leftmost
		assertLeftToRight(xs, "\ufe8e\ufe92\ufea3\ufeae\ufee3");
		// mixed line: English, then the number, then the Hebrew word reversed
		assertLeftToRight(xs, "JKQ123\u05dd\u05d5\u05dc\u05e9");
		// right-to-left paragraph: the English run keeps its bracketed number, each character once
		assertLeftToRight(xs, "gyz[7]\u05e7");
		// an override that starts its block is reversed too
		assertLeftToRight(xs, "VX8W");
	}
}
