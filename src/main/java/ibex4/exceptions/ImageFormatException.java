/*
 * Image decoding error whose message gets the file name as a prefix when one is given, for example
 * "File:a.png bad header". With a null name, the plain error text is returned.
 */
package ibex4.exceptions;

public class ImageFormatException extends IbexException
{
    private String _fileName;

    public ImageFormatException(String filename, String error)
    {
	super(error);
	_fileName=filename;
    }

    public String getMessage()
    {
	if (_fileName!=null)
	    {
		return new StringBuffer("File:").append(_fileName).append(" ").append(super.getMessage()).toString();
	    }
	else
	    {
		return super.getMessage();
	    }
    }
}

// end of file
