package ibex4.destinations.pdf;

/**
 * An XObject representing a transparency group which wraps a child image
 * XObject.
 */
public class PDFTransparencyGroupXObject extends XObject
{
	/**
	 * The image referenced by this instance,
	 */
	private XObject _child_image;

	/**
	 * PDFTransparencyGroupXObject constructor
	 * 
	 * @param number
	 *            The object number
	 */
	public PDFTransparencyGroupXObject(int number)
	{
		super(number);
	}

	/**
	 * Sets the image object associated with this instance.
	 * 
	 * @param child
	 *            The new XObject
	 */
	public void setImageXObject(XObject child)
	{
		_child_image = child;
	}

	/**
	 * @return The child image XObject
	 */
	public XObject getDependendentObject()
	{
		return _child_image;
	}

	/**
	 * @return false
	 */
	protected boolean getUsesFonts()
	{
		return false;
	}

	/**
	 * @return The string tg.
	 */
	public String getPrefixForUniqueName()
	{
		return "tg";
	}

	public int getHeightMps()
	{
		if (_child_image == null)
		{
			return 0;
		}

		if (_child_image instanceof BitmapImageXObject)
		{
			BitmapImageXObject xo = (BitmapImageXObject) _child_image;
			return xo.getHeightMps();
		}
		return 0;
	}

	public int getWidthMps()
	{
		if (_child_image == null)
		{
			return 0;
		}

		if (_child_image instanceof BitmapImageXObject)
		{
			BitmapImageXObject xo = (BitmapImageXObject) _child_image;
			return xo.getWidthMps();
		}
		return 0;
	}
}
