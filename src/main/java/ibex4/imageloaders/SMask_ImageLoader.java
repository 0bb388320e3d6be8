package ibex4.imageloaders;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Flate;
import ibex4.logical.LogicalImage;
import ibex4.renderer.RenderingContext;

/** SMask_ImageLoader is used to load images which were originally PNG with an alpha channel. It is
* used by PNGImageLoader_Format32bppArgbLoader. */
public class SMask_ImageLoader extends BaseImageLoader
{
	/** _image is the mask image being built */
	private LogicalImageSMask _image;
	/** _parent_image is the image that this is the mask for */
	private LogicalImage _parent_image;

	/** _parent_dpi_y_axis */
	private int _parent_dpi_y_axis;

	/** _parent_dpi_x_axis */
	private int _parent_dpi_x_axis;

	/** ctor */
	public SMask_ImageLoader( LogicalImage parent_image, String fileName, int parent_dps_x, int parent_dps_y, byte []raw_alpha_bytes)
	{
		super(null, fileName + "shadow" );
		_parent_image = parent_image;
		_parent_dpi_x_axis = parent_dps_x;
		_parent_dpi_y_axis = parent_dps_y;
		_raw_alpha_bytes=raw_alpha_bytes;
	}
	/**
	* Load builds the mask image from the raw alpha bytes, using the dimensions of the parent image.
	* Returns null if there are no alpha bytes.
	*/
	public GenericList Load(RenderingContext rc, boolean convertPNGToJPEG, int selectedPage)
	{
		if(null == _raw_alpha_bytes)
			return null;
        	_image = new LogicalImageSMask(); 
		_image.setHeightPixels(_parent_image.getHeightPixels(), _parent_dpi_y_axis);
		_image.setWidthPixels(_parent_image.getWidthPixels(), _parent_dpi_x_axis);
		_image.setBitsPerSample(_parent_image.getBitsPerComponent());
		_image.setData(Flate.compress(_raw_alpha_bytes));
		_image.setFilter(2);
		_image.setIsColor(false);
        	GenericList list = new GenericList();
		list.push_back(_image);
		return list;
	}
}
