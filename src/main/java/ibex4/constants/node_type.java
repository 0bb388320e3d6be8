/*
 * Integer codes for an XML node type: start_element, end_element and characters.
 */
package ibex4.constants;

public class node_type
{
    public static final int start_element = 0;
    public static final int end_element = 1;
    public static final int characters = 2;
}
