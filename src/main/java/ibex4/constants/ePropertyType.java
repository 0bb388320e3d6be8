/*
 * Integer codes classifying a property value, 22 in all from unknown (0) to color (21), with the
 * simple kinds first, then lengths and compound forms.
 */
package ibex4.constants;

public class ePropertyType
{
    public static final int unknown = 0;
    public static final int keep = 1;
    public static final int integer = 2;
    public static final int uri = 3;
    public static final int strng = 4;
    public static final int expression = 5;
    public static final int number = 6;
    public static final int percentage = 7;
    public static final int list_of_properties = 8;
    /**
     * The eight length_ codes (9 to 16) each carry one unit, in the order in, pc, px, cm, em, pt,
     * mps, mm, which differs from the numbering in eUnits.
     */
    public static final int length_in = 9;
    public static final int length_pc = 10;
    public static final int length_px = 11;
    public static final int length_cm = 12;
    public static final int length_em = 13;
    public static final int length_pt = 14;
    public static final int length_mps = 15;
    public static final int length_mm = 16;
    public static final int length_conditional = 17;
    public static final int length_percentage_conditional = 18;
    public static final int border_width_length_conditional = 19;
    public static final int border_separation_compound = 20;
    public static final int color = 21;
}
