/*
 * Dictionary type for ICC colour spaces, created with object number 0.
 */
package ibex4.destinations.pdf;

public class PDFICCColorSpace extends PDFDictionary
{
	public PDFICCColorSpace()
	{
		super(0);
	}
}
