/*
 * Marks a minimum, optimum and maximum size as a width and adds no members.
 */
package ibex4.formattingobjects;

public class SizingMPS_Width extends SizingMPS {

}
