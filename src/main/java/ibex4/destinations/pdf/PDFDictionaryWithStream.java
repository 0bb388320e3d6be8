package ibex4.destinations.pdf;

import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.logical.LogicalPage;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.ByteHelper;

import java.io.ByteArrayOutputStream;

/**
 * The PDF dictionary class.
 */
public class PDFDictionaryWithStream extends PDFDictionary
{
	/**
	 * The content of the dictionary (storage of the post map primitive).
	 */
	protected ByteArrayOutputStream _content;

	/**
	 * When true, the content is never compressed.
	 */
	private boolean _never_compress;

	/**
	 * The PDF dictionary class constructor.
	 * 
	 * @param number
	 *            The object number
	 */
	public PDFDictionaryWithStream(int number)
	{
		super(number);
	}

	/**
	 * The PDF dictionary class constructor.
	 * 
	 * @param number
	 *            The object number
	 * @param never_compress
	 *            When true, the content is never compressed
	 */
	public PDFDictionaryWithStream(int number, boolean never_compress)
	{
		super(number);
		_never_compress = never_compress;
	}

	/**
	 * Gets stored the stream content.
	 */
	public ByteArrayOutputStream getContent()
	{
		if (_content == null)
		{
			initContent();
		}
		return _content;
	}

	/**
	 * Writes out the map and, if present, the stream content.
	 * 
	 * @param rc
	 *            The rendering context
	 */
	public void writeAsPDF(RenderingContext rc)
	{
		rc.openObject(getNumber());

		// Handle the stream operands if any data is present
		byte[] compressedBytes = null;
		if (!this.contentIsNull())
		{
			compressedBytes = compressIfNeeded(rc, this, _content);
		}

		// Handle the map entries
		rc.startMap();
		writeOutTheEntriesInTheMap(rc);
		rc.endMap();

		if (!contentIsNull())
		{
			rc.startStream();

			// write in a potentially encrypted manner
			rc.writeStreamPotentiallyEncrypted(this, compressedBytes);

			// Endstream
			rc.endStream();
		}

		rc.closeObject();
	}

	protected boolean contentIsNull()
	{
		return (_content == null);
	}

	public void initContent()
	{
		if (_content == null)
		{
			_content = new ByteArrayOutputStream();
		}
	}

	/**
	 * Adds the supplied bytes to the stream content.
	 * 
	 * @param bytes
	 *            The content to add to the stream
	 */
	public void append(byte[] bytes)
	{
		if (_content == null)
		{
			initContent();
		}
		ByteHelper.write(_content, bytes);
	}

	/**
	 * Adds the supplied string to the stream.
	 * 
	 * @param s
	 *            The content to add to the stream
	 */
	public PDFDictionaryWithStream append(String s)
	{
		if (_content == null)
		{
			initContent();
		}
		ByteHelper.write(_content, s);
		return this;
	}

	/**
	 * Compress the stream data when the document's property is set and this
	 * object is not marked as never compressed.
	 * 
	 * @param rc
	 *            The rendering context
	 * @param map
	 *            The PDF dictionary for this object
	 * @param stream
	 *            The data stored in this object
	 * @return The (optionally) compressed bytes
	 */
	protected byte[] compressIfNeeded(RenderingContext rc, PDFDictionary map,
		ByteArrayOutputStream stream)
	{
		if (_never_compress)
		{
			// No compression
		}
		else if (LogicalPage.getCompressed())
		{
			byte[] compressed = Flate.compress(stream.toByteArray());
			addEntry(Names.LENGTH, new PrimitiveInteger(
				compressed.length));

			// Add the stream's filter
			addEntry(Names.FILTER, Names.FLATEDECODE);

			return compressed;
		}

		long len = 0;
		if (stream != null)
		{
			len = stream.size();
		}

		addEntry(Names.LENGTH, new PrimitiveInteger(len));

		if (stream == null)
		{
			return null;
		}

		// no compression
		return stream.toByteArray();
	}
}
