/*
 * PNG decoding error whose message includes the file name when it is non-null.
 */
package ibex4.exceptions;

public class PNGFormatException extends ImageFormatException
{
    public PNGFormatException(String filename, String error)
    {
	super(filename,error);
    }
}


// end of file
