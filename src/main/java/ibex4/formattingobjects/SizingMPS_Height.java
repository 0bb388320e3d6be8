/*
 * Marks a minimum, optimum and maximum size as a height and adds no members.
 */
package ibex4.formattingobjects;

public class SizingMPS_Height extends SizingMPS {

}
