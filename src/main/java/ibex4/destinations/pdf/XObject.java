package ibex4.destinations.pdf;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.interfaces.IWriteOnce;

/**
 * Base class of every XObject (images, forms, transparency groups).
 * <p>
 * Each XObject has a resource name, unique within the document, by which
 * page content streams invoke it. It is written to the file once only and
 * may carry dependent objects (colour spaces, soft masks...) which must be
 * written along with it.
 */
public abstract class XObject extends PDFDictionaryWithStream implements IWriteOnce
{
	/**
	 * Source of the numbers which make the resource names unique.
	 */
	private static long _nameCounter = 0;

	/**
	 * The resource name, made on first request.
	 */
	private Name _name;

	/**
	 * True once the object has been handed over for writing to the file.
	 */
	private boolean _hasBeenWrittenToFile;

	/**
	 * Objects this XObject depends on, written with it.
	 */
	protected GenericList _additionalObjects;

	/**
	 * XObject constructor.
	 * 
	 * @param number
	 *            The object number
	 */
	public XObject(int number)
	{
		super(number);
	}

	/**
	 * @return True when the content of this XObject shows text, so that a
	 *         font resource dictionary is needed.
	 */
	protected abstract boolean getUsesFonts();

	/**
	 * @return The prefix of the resource name of this kind of XObject.
	 */
	public String getPrefixForUniqueName()
	{
		return "im";
	}

	/**
	 * Gets the resource name used to invoke this XObject, made of the
	 * prefix and a document-wide unique counter.
	 * 
	 * @return The name
	 */
	public Name getName()
	{
		if (_name == null)
		{
			_name = new Name(getPrefixForUniqueName() + (++_nameCounter));
		}
		return _name;
	}

	/**
	 * @return The XObject this one wraps and which must be written too, or
	 *         null.
	 */
	public XObject getDependendentObject()
	{
		return null;
	}

	public boolean getHasBeenWrittenToFile()
	{
		return _hasBeenWrittenToFile;
	}

	public void setWrittenToFile(boolean wtf)
	{
		_hasBeenWrittenToFile = wtf;
	}

	/**
	 * Adds an object which is written along with this XObject.
	 * 
	 * @param obj
	 *            The dependent object
	 */
	public void addAdditionalObject(PDFObject obj)
	{
		if (_additionalObjects == null)
		{
			_additionalObjects = new GenericList();
		}
		_additionalObjects.push_back(obj);
	}

	/**
	 * @return The dependent objects, or null if there are none.
	 */
	public GenericList getAdditionalObjects()
	{
		return _additionalObjects;
	}

	/**
	 * Pattern dictionaries the page must name in its resources for this
	 * XObject. An XObject's own patterns live in its own resources
	 * dictionary, so by default there are none.
	 * 
	 * @return The list of PatternDictionary, or null
	 */
	public GenericList getPatternPDFObjects()
	{
		return null;
	}

	/**
	 * Shading dictionaries the page must name in its resources for this
	 * XObject. An XObject's own shadings live in its own resources
	 * dictionary, so by default there are none.
	 * 
	 * @return The list of ShadingDictionary, or null
	 */
	public GenericList getShadingPDFObjects()
	{
		return null;
	}
}
