/*
 * A character node that adds only a constructor to PCDATA.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class FOCharacter extends PCDATA {

    public FOCharacter(RenderingContext rc) {
        super(rc);
    }

}
