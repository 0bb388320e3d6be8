/*
 * Replaces a citation's characters with a page number formatted in the cited page sequence's
 * number format. Each character is given a bidi type, and the citation never counts as whitespace.
 */
package ibex4.formattingobjects;

import ibex4.bidi.BidiTypeResolver;
import ibex4.interfaces.IsWordWhichShouldBeDeferred;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.IntHelper;

public class PageNumberCitationBase extends FOBaseForNumbering implements IsWordWhichShouldBeDeferred {
	
	public PageNumberCitationBase (RenderingContext rc) {
		super(rc);
	}
	
	protected void setTextFromNumber(RenderingContext rc, String refid, int number) {

		// Without a rendering context the format stays "1" and a new BidiTypeResolver is used, so
		// the method also works when rc is null.
		String number_format = "1";
		if (rc != null) {
			number_format = rc.getNumberFormatForPageSequence(refid);
		}
		String text = IntHelper.formatNumberMaybeRoman(number_format, number);
				
		// replace the current characters with the formatted number
		clearchars();

		// Each character of the formatted text is appended together with the bidi type the
		// resolver gives for it.
		BidiTypeResolver resolver = rc != null ? rc.getBidiTypeResolver() : new BidiTypeResolver();
		for (int i = 0; i < text.length(); i++) {
			appendCharacter(text.charAt(i), resolver.getType(text.charAt(i)));
		}
	}

	public boolean getIsWhitespace() {
		return false;
	}
}
