/*
 * Adds no members of its own; it only gives PDFDictionary a distinct type.
 */
package ibex4.destinations.pdf;

public class FunctionDictionary extends PDFDictionary
{
}
