/*
 * Short levels for properties set through shorthands, each one bit from 0x01 to 0x04, with 0x00
 * for a value that no shorthand set. Several names share a level, and the fields are static but
 * not final.
 */
package ibex4.constants;

public class PrecisionLevels {
    public static short NOT_FROM_SHORTHAND = 0x00;

    public static short BACKGROUND = 0x01;

    /**
     * BACKGROUND_POSITION is 0x02, one step above BACKGROUND at 0x01.
     */
    public static short BACKGROUND_POSITION = 0x02;

    public static short BORDER = 0x01;

    /**
     * Each single-side border is 0x04, above BORDER_STYLE, BORDER_WIDTH and BORDER_COLOR at 0x02
     * and BORDER at 0x01.
     */
    public static short BORDER_BOTTOM = 0x04;

    public static short BORDER_TOP = 0x04;

    public static short BORDER_LEFT = 0x04;

    public static short BORDER_RIGHT = 0x04;

    public static short BORDER_STYLE = 0x02;

    public static short BORDER_WIDTH = 0x02;

    public static short BORDER_COLOR = 0x02;

    public static short BLEED_WIDTH = 0x02;

    public static short TRIM_WIDTH = 0x02;

    public static short BORDER_SPACING = 0x01;

    public static short FONT = 0x01;

    public static short MARGIN = 0x01;

    public static short PADDING = 0x01;

    public static short PAGE_BREAK_AFTER = 0x01;

    public static short PAGE_BREAK_BEFORE = 0x01;

    public static short PAGE_BREAK_INSIDE = 0x01;

    public static short POSITION = 0x01;

    public static short SIZE = 0x01;

    public static short VERTICAL_ALIGN = 0x01;

    public static short WHITE_SPACE = 0x01;
}
