package ibex4.imageloaders;

import ibex4.collections.GenericList;
import ibex4.exceptions.IbexException;
import ibex4.interfaces.SubsamplingImageLoader;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/** PNGImageLoader_Format32bppArgbLoader is a class for loading PNG which use a pixelformat 32bppArgb. Not only do we solve the transparency
 * problem by splitting transparency off to a separate image, we must also deal with subsampling  large images. 
 */
public class PNGImageLoader_Format32bppArgbLoader extends PNGImageLoaderBase implements SubsamplingImageLoader
{
	/** _subsample_threshold is the number of total pixels below which we will not use subsampling. */
	private int _subsample_threshold = 0;
	/** _subsample_size is the sub sample size to be applied (2,3,4). The default of 1 indicates to use no sub-sampling. */
	private int _subsample_size = 1;

	/** ctor */
	public PNGImageLoader_Format32bppArgbLoader(byte []data, String fileName)
	{
		super(data, fileName);
		 _image = new LogicalImagePNG_Format32bppArgb();
	}
	/** supports returns true if the data is a PNG image with four color components (RGB and alpha). */
	public static boolean supports(byte [] start)
	{
		if(!partialMatch(PNG, start))
		{
			return false;
		}
		//We have encountered a PNG image.
		// We need to see if we can load it or not.
		InputStream is = new ByteArrayInputStream(start);
		try
		{
			Image image = ImageIO.read(is);
			is = null;
			if(!(image instanceof BufferedImage))
			{
				return false;
			}
			BufferedImage buffered_image = (BufferedImage)image;
			ColorModel color_model = buffered_image.getColorModel();
			color_model.getColorSpace();
			int bits_per_pixel = color_model.getPixelSize();
			int num_color_components = color_model.getNumComponents();
			image = null;
			buffered_image = null;
			if(bits_per_pixel == 8 && num_color_components==4)
			{
				return true; // RGB and Alpha
			}
			if(bits_per_pixel == 32 && num_color_components==4)
			{
				return true; // RGB and Alpha. no index
			}
			return false;
		}
		catch(Exception ex)
		{
			return false;
		}
	}
	/**
	*  We assume the stream index points to the start of the file. We will load the
	* PNG image and wrap it up in a LogicalImage.
	@param rc Current rendering context.
	@param convertPNGToJPEG Ignored.
	@param pageNumber Ignored.
	@return Returns a list containing a LogicalImage. The alpha channel is split off into a mask:
	the first item is the main PNG image, while the second item, if present, is the mask.
	*/
	public ibex4.collections.GenericList Load(RenderingContext rc, boolean convertPNGToJPEG, int pageNumber)
	{
		if(_data == null)
		{
			return null;
		}
		// read the resolution (pHYs) of the original PNG: the PNG made without alpha has none
		_offset = PNG.length;
		iterateOverSegments();
		_idat_segments_in_stream.reset();
		try
		{
			makeNonAlphaImageAndGetAlphaBytes(rc);
		}
		catch(Exception ex)
		{
			throw new IbexException(ex);
		}
		//first, iterate over the png segments of the stream and perform a load.
		_offset = PNG.length;
		iterateOverSegments();
		if(_xDPI <= 0)
		{
			_xDPI = 96;
		}
		if(_yDPI <= 0)
		{
			_yDPI = 96;
		}
		InputStream is = new ByteArrayInputStream(_data);
		try
		{
			Image image = ImageIO.read(is);
			is = null;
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
				_image.setIsIndexed(true);
				cm.getPixelSize();
				_image.setBitsPerSample(_bitsPerSample);
				_image.setData(_idat_segments_in_stream.toByteArray());
				_image.setPaletteUsed(_paletteUsed);
				_image.setIsColor(_colorUsed);
                if(!_colorUsed)
                {
                    Logger.getLogger().warning("Failed to load PNG image, not RGB");
                }
    			if(0!=(_flags&FLAGS_GRAYSCALE))
				{
					_image.setIsColor(false);
					_image.setIsGrayScale(true);
					_image.setColorSpace(2);
				}
				else if(0!=(_flags&FLAGS_CYMK))
				{
					_image.setIsColor(true);
					_image.setIsGrayScale(false);
					_image.setColorSpace(4);
				}
				else
				{
					_image.setIsColor(true);
					_image.setColorSpace(3);
				}
			}
		}
		catch(IOException e)
		{
			throw new RuntimeException(e);
		}
		if(_image == null)
			return null;
		GenericList list = new GenericList();
		list.push_back(_image);
		SMask_ImageLoader alpha_loader = new SMask_ImageLoader(_image, this.getFileName(), _xDPI, _yDPI, _raw_alpha_bytes );
		GenericList alpha_list = alpha_loader.Load(rc, false, 1);
		if(! GenericList.empty(alpha_list) )
		{
			LogicalImageSMask mask_image = (LogicalImageSMask)alpha_list.getAt(0);
			_image.setSMask(mask_image);
			list.push_back(mask_image);
		}
		return list;
	}
	/** setSampleSize sets the sub sample size applied to images above the threshold */
	public void setSampleSize(int size)
	{
		_subsample_size = size;
	}
	/** setThreshold sets the number of total pixels above which sub-sampling is applied */
	public void setThreshold(int threshold)
	{
		_subsample_threshold=threshold;
	}
	/**
	* makeNonAlphaImageAndGetAlphaBytes reads the PNG image (sub-sampled if it is larger than the threshold),
	* stores its alpha channel in _raw_alpha_bytes, one byte per pixel, and replaces _data with
	* a PNG of the image without the alpha channel.
	*/
	private void makeNonAlphaImageAndGetAlphaBytes(RenderingContext rc) throws IOException
	{
		Iterator rs = ImageIO.getImageReadersByFormatName("png");
		if( ! rs.hasNext() )
		{
			Logger.getLogger().severe("no image reader for png");
			return;
		}
		ImageReader image_reader = (ImageReader)rs.next();
		ByteArrayInputStream bais = new ByteArrayInputStream(_data);
		ImageInputStream input_stream = ImageIO.createImageInputStream(bais);
		image_reader.setInput(input_stream);
		try
		{
		
		//here we get a read param and using it we will control sub-sampling.
		ImageReadParam param = image_reader.getDefaultReadParam();

		int subsample_size = 1; // no sub-sampling unless the image exceeds the threshold
	
		int bitmap_height = image_reader.getHeight(0);
        	int bitmap_width = image_reader.getWidth(0);
        	if(bitmap_width * bitmap_height > _subsample_threshold)
        	{
			subsample_size = _subsample_size;
		}
		param.setSourceSubsampling(subsample_size, subsample_size, 0, 0);
		 BufferedImage buffered_image = image_reader.read(0, param); 

            //the sub-sampled image may have different dimensions
            bitmap_height = buffered_image.getHeight();
            bitmap_width = buffered_image.getWidth();
		boolean debug = "true".equals(System.getProperty("xmlpdf.debug"));
		if(debug)
		{
			Logger.getLogger().info("bitmap_height = " + bitmap_height);
		}

            _raw_alpha_bytes = new byte[bitmap_height * bitmap_width];
            int[] pixels = new int[bitmap_width * bitmap_height];
            buffered_image.getRGB(0, 0, bitmap_width, bitmap_height, pixels, 0, bitmap_width);
	
		// we have extracted all we needed from 'buffered_image'. Now create a new image which is not a 32bpp ARGB
		BufferedImage twenty_four_bit_image = new BufferedImage(bitmap_width, bitmap_height,  BufferedImage.TYPE_3BYTE_BGR);

		boolean copied_using_drawimage=false;
		if(bitmap_height * bitmap_width < (3*1024*1024)) // below 3M pixels copy with drawImage
		{
			Graphics g = twenty_four_bit_image.createGraphics();
			g.drawImage(buffered_image, 0, 0, null);
			g.dispose();
			copied_using_drawimage = true;
		}
		// brute force way
		for(int row=0; row < bitmap_height; row++)
		{
			int index  = row * bitmap_width;
			for(int col = 0; col < bitmap_width; col++)
			{
				if(!copied_using_drawimage)
				{
					twenty_four_bit_image.setRGB(col, row, pixels[index + col]);
				}
				_raw_alpha_bytes[index+col] = (byte)(pixels[index+col] >> 24);
			}
		}
		ByteArrayOutputStream as_png = new ByteArrayOutputStream();
		ImageIO.write(twenty_four_bit_image, "png", as_png);
		_data = as_png.toByteArray();// Replace the byte data from the file with the new image data
		}
		finally
		{
			image_reader.dispose();
			input_stream.close();
		}
    	}
}
