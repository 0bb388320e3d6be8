package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

/** Basic link; its hyperlink number is its object number.
 */

public class FOBasicLink extends FOInline {
    
    public FOBasicLink(RenderingContext r) {
        super(r);
        setHyperlinkNumber((int)getObjectNumber());
    }

    public String getDescriptionForErrorMessages() {
        return "basic-link";
    }

}
