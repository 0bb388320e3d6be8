package ibex4.destinations.pdf;

import ibex4.collections.GenericList;
import ibex4.exceptions.IbexException;
import ibex4.interfaces.IHasReference;
import ibex4.interfaces.IWriteableAsPDF;
import ibex4.renderer.RenderingContext;

/**
 * The PDF object base class.
 */
public abstract class PDFObject
		implements
		IWriteableAsPDF,
		IHasReference, Cloneable
{
	/**
	 * The object's number.
	 */
	private int _number;

	/**
	 * PDFObject constructor.
	 * 
	 * @param number
	 *            The object number.
	 */
	public PDFObject(int number)
	{
		_number = number;
	}

	/**
	 * Sets the object number.
	 * 
	 * @param n
	 *            The object number.
	 */
	public void setNumber(int n)
	{
		_number = n;
	}

	/**
	 * Set number unless it is present already. If the passed object number
	 * distributor is null, no object number may be set.
	 * 
	 * @param on
	 *            The number allocation object to use
	 * @return This instance
	 */
	public PDFObject setNumberIfZero(ObjectNumberer on)
	{
		if (on != null && _number == 0)
			setNumber(on.getNext());
		return this;
	}

	/**
	 * Set number unless it is present already. If the rendering context's
	 * object number distributor is null, no object number may be set.
	 * 
	 * @param rc
	 *            The rendering context supplying the number allocation object
	 * @return This instance
	 */
	public PDFObject setNumberIfZero(RenderingContext rc)
	{
		if (_number == 0)
		{
			ObjectNumberer on = rc.getObjectNumberer();
			if (on != null)
				setNumber(on.getNext());
		}
		return this;
	}

	/**
	 * Gets the object number.
	 * 
	 * @return The object number.
	 */
	public int getNumber()
	{
		return _number;
	}

	/**
	 * Gets an indirect reference to the PDF object.
	 * 
	 * @param rc
	 *            The rendering context
	 */
	public void getReference(RenderingContext rc)
	{
		rc.write(_number);
		rc.write(" 0 R ");
	}

	/**
	 * Writes out the object opening line.
	 * 
	 * @param buff
	 *            The output stream
	 */
	void open(ibex4.utils.StringBuilder buff)
	{
		buff.append(_number).append(" 0 obj\n");
	}

	/**
	 * Write out the close object statement.
	 * 
	 * @param buff
	 *            The output stream
	 */
	void close(ibex4.utils.StringBuilder buff)
	{
		buff.append("endobj\n\n");
	}

	/**
	 * Gets the ordered list of objects which should be written out, each
	 * stored in a RenderedObject node. Note: This method must return at least
	 * one object.
	 * 
	 * @param rc
	 *            The rendering context
	 * @return The ordered list of RenderedObjects
	 */
	public GenericList /* RenderedObject */getRenderedObjects(RenderingContext rc)
	{
		GenericList list = new GenericList();

		setNumberIfZero(rc);
		list.push_back(new RenderedObject(rc, this));
		return list;
	}

	@Override
	public Object clone()
	{
		try
		{
			PDFObject clone = (PDFObject) super.clone();
			return clone;
		}
		catch (Exception e)
		{
			throw new IbexException(e);
		}
	}

	/**
	 * Disposes of any managed objects.
	 */
	public void freeSpace()
	{
	}

	abstract public void writeAsPDF(RenderingContext rc);
}
