/*
 * Lets a length-space property take the keyword normal. That exact string is stored only in the
 * base, and any other string gets the inherited length-space parsing.
 */
package ibex4.properties.bases;

import ibex4.renderer.RenderingContext;

public abstract class NormalLengthSpaceInherit extends LengthSpaceInherit {

    public NormalLengthSpaceInherit(RenderingContext rc, int ep) {
        super(rc, ep);
    }
        
    public NormalLengthSpaceInherit(RenderingContext rc) {
        super(rc, 0);
    }
       
    public void setSpecified(RenderingContext rc, String s) {
        if ("normal".equals(s)) {
            setSpecifiedInBaseOnly(s);
        }
        else  {
            super.setSpecified(rc, s);
        }
    }
}
