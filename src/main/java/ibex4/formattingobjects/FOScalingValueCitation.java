/*
 * Citation node that shows four placeholder digits until updateDynamicContent, given a ref-id,
 * replaces them through setTextFromNumber; with no ref-id the placeholder stays.
 */
package ibex4.formattingobjects;

import ibex4.bidi.BidiTypeResolver;
import ibex4.constants.Ids;
import ibex4.interfaces.IUpdateWhenDeferredLineWritten;
import ibex4.renderer.RenderingContext;

public class FOScalingValueCitation extends PageNumberCitationBase implements IUpdateWhenDeferredLineWritten {

	public FOScalingValueCitation(RenderingContext context) {
		super(context);
		setHasDynamicContent(false);
		// set placeholder text
		String text = "9999";
		// Clears any existing characters, then appends the placeholder digits one at a time
		// through the context's bidi resolver.
		clearchars();
		BidiTypeResolver resolver = context.getBidiTypeResolver();
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			appendCharacter(ch, resolver);
		}		
	}

	public void updateDynamicContent(RenderingContext rc) {
		String refid = get(Ids.REF_ID).getString(this);
		if (refid == null) {
			return;
		}
		int scaling = rc.getFirstPageNumberForId(refid);
		scaling = 100;
		setTextFromNumber(rc, refid, scaling);
	}
}
