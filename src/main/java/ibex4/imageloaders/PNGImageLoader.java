package ibex4.imageloaders;

import ibex4.collections.GenericList;
import ibex4.renderer.RenderingContext;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/** PNGImageLoader is a class for loading PNG images. Width and height are determined using javax.imageio. */
public class PNGImageLoader extends PNGImageLoaderBase
{
	/** ctor */
	public PNGImageLoader(byte []data, String fileName)
	{
		super(data, fileName);
		_image = new LogicalImagePNG();
	}
	/** supports */
	public static boolean supports(byte [] stream)
	{
		return partialMatch(PNG, stream);
	}
	/**
	*  We assume the stream index points to the start of the file. We will load the
	* PNG image and wrap it up in a LogicalImage.
	@param rc Current rendering context.
	@param convertPNGToJPEG Ignored.
	@param pageNumber Ignored.
	@return Returns a list containing a single LogicalImage.
	*/
	public GenericList Load(RenderingContext rc, boolean convertPNGToJPEG, int pageNumber)
	{
		postLoad();
		GenericList list = new GenericList();
		list.push_back(_image);
		return list;
	}
	/** postLoad parses the PNG data and fills in the logical image. */
	protected void postLoad()
	{	
		//first, iterate over the png segments of the stream and perform a load.
		_offset = PNG.length;
		iterateOverSegments();
	
		// Now determine the dpi of the png if the segments did not supply it
		ImageInfo info = new ImageInfo();
		boolean defaulted = false;
		ByteArrayInputStream stream = new ByteArrayInputStream(_data);
		info.setInput(stream);
        if(_xDPI <=0 || _yDPI <= 0)
        {
        	if(info.check())
	        {
	            _xDPI = info.getPhysicalWidthDpi();
	            if (_xDPI == -1)
	            {
	            	defaulted = true;
	                _xDPI = 96;
	            }
	            _yDPI = info.getPhysicalHeightDpi();
	            if (_yDPI == -1)
	            {
	            	defaulted = true;
	                _yDPI = 96;
	            }
			}
		}
		info = null;
		stream = null;

		InputStream is = new ByteArrayInputStream(_data);
		try
		{
			Image image = ImageIO.read(is);
			if(image instanceof BufferedImage)
			{
				BufferedImage bi = (BufferedImage)image;
	            int w = bi.getWidth();
				int h = bi.getHeight();
	            _image.setHeightPixels(bi.getHeight(), _yDPI);
	            _image.setWidthPixels(bi.getWidth(), _xDPI);
				_image.setFilter(2);  // we do not preserve the filter of the original PNG
				ColorModel cm = bi.getColorModel();
				cm.getColorSpace();
				_image.setIsIndexed(_paletteUsed);
				cm.getPixelSize();
				_image.setBitsPerSample(_bitsPerSample);
				_image.setData(_idat_segments_in_stream.toByteArray());
				_image.setPaletteUsed(_paletteUsed);
				_image.setIsColor(_colorUsed);
			}
		}
		catch(IOException e)
		{
			throw new RuntimeException(e);
		}
		// PLTE color data is not handled here.
	}
}
