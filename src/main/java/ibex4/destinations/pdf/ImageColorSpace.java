package ibex4.destinations.pdf;

/**
 * This object is used by indexed images.
 */
public class ImageColorSpace extends PDFDictionaryWithStream
{

	public ImageColorSpace()
	{
		super(0);
	}


}
