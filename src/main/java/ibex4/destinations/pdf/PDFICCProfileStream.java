/*
 * Stream dictionary for ICC profile data, created with object number 0.
 */
package ibex4.destinations.pdf;

public class PDFICCProfileStream extends PDFDictionaryWithStream
{
	public PDFICCProfileStream()
	{
		super(0);
	}
}
