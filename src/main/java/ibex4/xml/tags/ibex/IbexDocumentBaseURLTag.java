/*
 * Sets the document's PDF base URL from the element's value attribute, but only when the context
 * has a document; a missing or empty value changes nothing.
 */
package ibex4.xml.tags.ibex;

import ibex4.collections.GenericMap;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;
import ibex4.xml.tags.Tag;

public class IbexDocumentBaseURLTag extends Tag {


    public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {

	    if (context.document != null) {

	        String url = attrs.getString("value");
			
	        if (url != null && url.length() > 0) {
	            context.document.setPDFBaseURL(url);
	        }
	    }
    }
		
    /**
     * Nothing is needed on close, since start pushes nothing onto the context.
     */
    public void end(RenderingContext rc, XMLContext context) {

    	// EMPTY
    }
}
