/*
 * Declares an empty public class with no fields or methods.
 */
package ibex4.xml;

public class NameTable
{
}
