package ibex4.destinations.pdf;

/**
 * A form XObject standing in for content which is known only later (the
 * target of a forward reference). Pages invoke it by name and refer to it by
 * number before its content stream is filled in.
 */
public class XObjectPlaceHolder extends FormXObject
{
	public XObjectPlaceHolder(int number)
	{
		super(number);
	}

	/**
	 * @return true: the deferred content is text.
	 */
	protected boolean getUsesFonts()
	{
		return true;
	}
}
