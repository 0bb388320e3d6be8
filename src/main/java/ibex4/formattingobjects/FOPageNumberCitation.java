package ibex4.formattingobjects;

import ibex4.bidi.BidiTypeResolver;
import ibex4.constants.Ids;
import ibex4.interfaces.IUpdateWhenDeferredLineWritten;
import ibex4.renderer.RenderingContext;

public class FOPageNumberCitation extends PageNumberCitationBase implements IUpdateWhenDeferredLineWritten
{
	public FOPageNumberCitation(RenderingContext rc)
	{
		super(rc);
		setHasDynamicContent(false); // objects such as page-number return true.
		
		// 9999 is a nice number for length in characters.  Surely if your document has 10,000 pages
		// then this will dynamically resize and the line will re-lay out.
		String text = "9999";
		clearchars();
		BidiTypeResolver resolver = rc.getBidiTypeResolver();
		for (int i=0;i<text.length();i++) {
			appendCharacter(text.charAt(i), resolver);
		}
	}
	
	/**
	 * Replaces the placeholder text with the first page number of the referenced id.
	 * 
	 * Method:  updateDynamicContent	
	 * Access:  public 
	 * @param  rc RenderingContext
	 * @return  void	
	 */
	public void updateDynamicContent(RenderingContext rc)
	{
		String refid = get(Ids.REF_ID).getString(this);
		if (refid == null) {
			return;
		}
		int pageNumber = rc.getFirstPageNumberForId(refid);
		setTextFromNumber(rc, refid, pageNumber);
	}
}
