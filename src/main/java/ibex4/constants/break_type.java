/*
 * Integer codes for break kinds, from none (0) through column and the page variants to odd_page
 * (5).
 */
package ibex4.constants;

public class break_type
{
    public static final int none = 0;
    public static final int column = 1;
    public static final int page_before = 2;
    public static final int page_after = 3;
    public static final int even_page = 4;
    public static final int odd_page = 5;
}
