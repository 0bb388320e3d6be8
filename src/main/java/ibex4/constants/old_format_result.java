/*
 * Integer codes for a formatting result: undefined 0, overflow 1, three page break kinds 2 to 4,
 * column_break 5, no_content 6.
 */
package ibex4.constants;

public class old_format_result
{
    public static final int undefined = 0;
    public static final int overflow = 1;
    public static final int page_break = 2;
    public static final int page_break_even = 3;
    public static final int page_break_odd = 4;
    public static final int column_break = 5;
    public static final int no_content = 6;
}
