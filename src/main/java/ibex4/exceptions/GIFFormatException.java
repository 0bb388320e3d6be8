package ibex4.exceptions;

/**
   This exception is thrown when decoding of a GIF has failed.
 */
public class GIFFormatException extends ImageFormatException
{
    public GIFFormatException(String filename, String error)
    {
	super(filename,error);
    }

    public GIFFormatException(String error)
    {
	super(null, error);
    }
}
