package ibex4.destinations.pdf;

import ibex4.formattingobjects.FOLine;
import ibex4.utils.Convert;

/**
 * An FOLine destined for the DeferredLines page, referred to by
 * PDFDeferredLineXObject's.
 */
public class PDFDeferredLine
{
	private int _logical_page_number;
	private static long _s_name_key = 100;
	private int _objectNumber;
	private String _name;
	private int _saved_inline_progression_dimension;
	private boolean _is_last_line_in_para;
	private FOLine _line;
	private Transform _transform;

	/**
	 * PDFDeferredLine constructor
	 * 
	 * @param line
	 *            The line to defer
	 * @param line_transform
	 *            The transform positioning the line.
	 * @param logicalPageNumber
	 *            The logical page number of the instance
	 * @param inline_progression_dimension
	 *            The intrinsic allocation's inline dimension.
	 */
	public PDFDeferredLine(FOLine line, Transform line_transform,
		int logicalPageNumber, int inline_progression_dimension)
	{
		_line = line;
		if (_line != null)
			_line.setDeferred(true);
		_logical_page_number = logicalPageNumber;
		_saved_inline_progression_dimension = inline_progression_dimension;
		ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();
		buff.append("DL").append(Convert.toString(_s_name_key++, 16));
		_name = buff.toString();
		_transform = line_transform;
		_transform.transformed_object = null;
	}

	/**
	 * @return The intrinsic inline progression dimension of this line.
	 */
	public int getSavedInlineProgressionDimension()
	{
		return _saved_inline_progression_dimension;
	}

	/**
	 * @return The containing page's physical page number; always 0.
	 */
	public int getPhysicalPageNumber()
	{
		return 0;
	}

	/**
	 * @return True if and only if this is the last line in the paragraph.
	 */
	public boolean getIsLastLineInPara()
	{
		return _is_last_line_in_para;
	}

	/**
	 * Set the value indicating whether this is the last line in the paragraph
	 * or not.
	 * 
	 * @param is_last
	 *            The new value
	 */
	public void setIsLastLineInPara(boolean is_last)
	{
		_is_last_line_in_para = is_last;
	}

	/**
	 * @return The logical page reference for this object.
	 */
	public int getLogicalPageNumber()
	{
		return _logical_page_number;
	}

	/**
	 * Records the object number assigned to this line.
	 * 
	 * @param n
	 *            The new object number
	 */
	public void setObjectNumber(int n)
	{
		_objectNumber = n;
	}

	/**
	 * @return The object number of this line
	 * @see setObjectNumber(int)
	 */
	public int getObjectNumber()
	{
		return _objectNumber;
	}

	/**
	 * @return The name of this PDFDeferredLine instance
	 */
	public String getName()
	{
		return _name;
	}

	/**
	 * @return The line associated with this node
	 */
	public FOLine getLine()
	{
		return _line;
	}

	/**
	 * Clears the line associated with this node. Allows it to be garbage
	 * collected.
	 */
	public void clearLine()
	{
		_line = null;
	}

	/**
	 * @param line
	 *            The line to store
	 */
	public PDFDeferredLine setLine(FOLine line)
	{
		_line = line;
		return this;
	}

	/**
	 * @return The transform associated with this node
	 */
	public Transform getTransform()
	{
		return _transform;
	}

	/**
	 * Sets the transform applied to the contents of this line.
	 * 
	 * @param transform
	 *            The transform to store
	 */
	public PDFDeferredLine setTransform(Transform transform)
	{
		_transform = transform;
		return this;
	}
}
