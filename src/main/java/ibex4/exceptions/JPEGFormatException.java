/*
 * JPEG decoding error. The one-argument form passes a null file name, so no "File:" prefix
 * appears.
 */
package ibex4.exceptions;

public class JPEGFormatException extends ImageFormatException
{
    public JPEGFormatException(String filename, String error)
    {
	super(filename,error);
    }

    public JPEGFormatException(String error)
    {
	super(null,error);
    }
}

// end of file
