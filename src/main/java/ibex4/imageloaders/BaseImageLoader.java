package ibex4.imageloaders;

import ibex4.collections.GenericList;
import ibex4.fonts.LowLevelFile;
import ibex4.renderer.RenderingContext;

/** BaseImageLoader is the base class for all image loaders. It holds the raw image bytes (in _data,
* read through the LowLevelFile methods) and the name the image was loaded from. */
public abstract class BaseImageLoader extends LowLevelFile
{
	/** _fileName is the name or url of the image, used in messages. May be null. */
	private String _fileName;
	/** _raw_alpha_bytes holds the alpha channel of an image, one byte per pixel, or null if it has none. */
	protected byte [] _raw_alpha_bytes;

	/** ctor */
	public BaseImageLoader(byte []data, String fileName)
	{
		_data = data;
		_offset = 0;
		_fileName = fileName;
	}
	/** getFileName returns the name of the image file */
	public String getFileName()
	{
		return _fileName;
	}
	/** partialMatch returns true if data starts with the bytes of signature */
	public static boolean partialMatch(byte []signature, byte []data)
	{
		if(data == null || data.length < signature.length)
			return false;
		for(int i=0; i < signature.length; i++)
		{
			if(data[i] != signature[i])
				return false;
		}
		return true;
	}
	/** readSignedLong32 reads a big-endian signed 32-bit value */
	protected long readSignedLong32()
	{
		return (int)readLong();
	}
	/** readUnsignedLong32 reads a big-endian unsigned 32-bit value */
	protected long readUnsignedLong32()
	{
		return readUnsignedLong();
	}
	/**
	* Load parses the image data and returns a list of LogicalImage objects (one per page loaded),
	* or null if the image cannot be loaded.
	@param rc Current rendering context.
	@param convertPNGToJPEG True if PNG images may be converted to JPEG.
	@param selectedPage The page of a multi-page image to load.
	*/
	public abstract GenericList Load(RenderingContext rc, boolean convertPNGToJPEG, int selectedPage);
}
