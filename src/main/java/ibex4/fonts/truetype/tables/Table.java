/*
 * Declares an empty class with no members.
 */
package ibex4.fonts.truetype.tables;

public class Table {
}
