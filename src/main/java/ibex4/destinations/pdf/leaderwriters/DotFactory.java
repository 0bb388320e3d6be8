/*
 * Fills in the character, spacing multiplier and dot object for the shared leader layout in
 * LeaderFactory, taking the leader dot character and its spacing from the context settings.
 */
package ibex4.destinations.pdf.leaderwriters;

import ibex4.formattingobjects.PCDATA;
import ibex4.logical.LogicalPage;
import ibex4.renderer.RenderingContext;

public class DotFactory extends LeaderFactory {

    public PCDATA makeDotImpl(RenderingContext rc, float font_size, LogicalPage page) {
        PCDATA dot = new PCDATA(rc, font_size, page);
        return (dot);
    }

    public char getCharacter(RenderingContext rc) {
        return (rc.Settings.LeaderDot);
    }

    public float getSpacing(RenderingContext rc) {
        return (rc.Settings.LeaderDotSpacing);
    }

}
