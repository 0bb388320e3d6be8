package ibex4.imageloaders;

import ibex4.collections.GenericList;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/** TIFImageLoader is a class for loading TIFF images. The selected page is converted to JPEG or PNG and loaded by that loader. */
public class TIFImageLoader extends BaseImageLoader
{
	/** FIRST_PAGE_INDEX is the page number used when a negative page number is given. */
	private static int FIRST_PAGE_INDEX = 1;
	/** II is only used for verifying streams during import (supports(...)). */
	protected final static byte [] II = new byte [] { 0x49, 0x49 };
	/** MM is only used for verifying streams during import (supports(...)). */
	protected final static byte [] MM = new byte [] { 0x4D, 0x4D };
	/** ctor */
	public TIFImageLoader(byte []data, String fileName)
	{
		super(data, fileName);
	}
	/** supports will look only for the headers. No other checks will be made */
	public static boolean supports(byte [] stream)
	{
		return partialMatch(II, stream) || partialMatch(MM, stream);
	}
	/**
	*  We assume the stream index points to the start of the file. We will load the
	* TIFF image and wrap it up in a LogicalImage.
	@param rc Current rendering context.
	@param convertPNGToJPEG Ignored.
	@param selected_page_number The one-based number of the TIFF page to load.
	@return Returns a list containing a LogicalImage.
	*/
	public GenericList Load(RenderingContext rc, boolean convertPNGToJPEG, int selected_page_number)
	{
	int width=0;
	int height=0;
		boolean usePNG = !rc.Settings.TIFFAsJPEGNotPNG;
		ImageReader image_reader = null;
		ImageInputStream input_stream = null;
		if(selected_page_number < 0)
			selected_page_number = FIRST_PAGE_INDEX; 
		try
		{
			Iterator rs = ImageIO.getImageReadersByFormatName("tiff");
			if( ! rs.hasNext() )
			{
				Logger.getLogger().severe("no image reader for tiff, TIFF image support is not installed?");
				return null;
			}
			image_reader = (ImageReader)rs.next();
			ByteArrayInputStream bais = new ByteArrayInputStream(_data);
			input_stream = ImageIO.createImageInputStream(bais);
			image_reader.setInput(input_stream);

			Logger.getLogger().info("TIFF file " + getFileName() + " contains " + image_reader.getNumImages(true) + " pages");
			BufferedImage buffered_image = selected_page_number < 1 || selected_page_number > image_reader.getNumImages(true) ? null : image_reader.read(selected_page_number - 1); // page numbers are one-based
			if(buffered_image == null)
			{
				// a wrong page number is logged rather than thrown
				Logger.getLogger().warning("Cannot read page "+ selected_page_number + " of " + "image");
				return null;
			}
			// convert the page to JPEG or PNG as the settings ask
			height = buffered_image.getHeight();
			width = buffered_image.getWidth();
			BaseImageLoader sub_loader = null;
			ByteArrayOutputStream the_jpeg = new ByteArrayOutputStream();
			if(rc.Settings.TIFFAsJPEGNotPNG)
			{
				ImageIO.write(buffered_image, "jpeg", the_jpeg);
				_data = the_jpeg.toByteArray();
				sub_loader = new JPEGImageLoader(_data, null);
			}
			else
			{
				ImageIO.write(buffered_image, "png", the_jpeg);
				_data = the_jpeg.toByteArray();
				sub_loader = new PNGImageLoader(_data, null);// don't pass filename here
			}
			return sub_loader.Load(rc, false, 0);
		}
		catch(IOException e)
		{
			throw new RuntimeException(e);
		}
		finally
		{
			if(image_reader != null)
				image_reader.dispose();
			if(input_stream != null)
			{
				try { input_stream.close(); } catch(IOException e) { }
			}
		}
	}
}
