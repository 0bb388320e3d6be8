/*
 * Holds one image's data and properties as a mutable bean: pixel and Mps sizes, bit depth, color
 * flags, masks, clipping area and the XObject it has been turned into. Setting a pixel size
 * together with a dpi also derives the matching Mps size. The masks feed into whether
 * interpolation is reported and whether a transparency group is needed. Several setters return
 * this so calls can be chained.
 */
package ibex4.logical;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.XObject;
import ibex4.formattingobjects.FOExternalGraphic;
import ibex4.imageloaders.LogicalImageSMask;
import ibex4.renderer.RenderingContext;
import ibex4.utils.ClipRect;

public class LogicalImage
{
	public void setColorUsed(boolean color)
    {
        _colorUsed = color;
    }
    
    public boolean getColorUsed()
    {
        return _colorUsed;
    }

	private boolean _interpolate = true;
	private int _pixelFormat;
    private boolean _colorUsed;
    public void setColorMask(ImageMask mask)
    {
        _colorMask = mask;
    }
    public void setAlphaMask(AlphaMask mask)
    {
        _alphaMask = mask;
    }
    
    /**
     * A color mask and an alpha mask are tracked separately; each has its own presence test.
     */
    public boolean hasColorMask()
    {
        return _colorMask != null;
    }
    
    public boolean getHasAlphaMask()
    {
        return _alphaMask != null;
    }
    
    public ImageMask getColorMask()
    {
        return _colorMask;
    }
    
    public AlphaMask getAlphaMask()
    {
        return _alphaMask;
    }

	/**
	 * Interpolation is reported off whenever a color mask is set, whatever setInterpolate stored.
	 */
	public boolean getInterpolate()
	{
		return _interpolate && _colorMask == null;
	}
	    
	public void setInterpolate(boolean interpolate)
	{
		_interpolate = interpolate;
	}

	public void setLogicalName(String name)
	{
		_logicalName = name;
	}

	public String getLogicalName()
	{
		return _logicalName;
	}
		
	private String _logicalName;

    private int filter = 0;
    private int _colorSpace = 0;
	private boolean _is_gray_scale;
	private boolean _is_color;
	private boolean _indexed;

	private int _widthMps;
	private int _heightMps;
	private int _widthPixels;
	private int _heightPixels;
	private int _bitsPerComponent;
	private String _name;
	private String _fileName;
	private byte[] _data;
	private ImageMask _colorMask;
	private AlphaMask _alphaMask;
	private LogicalImageSMask _smask;
	private ClipRect _clippingArea;
    
    // the XObject this image has been decoded to
    
    private XObject _image_xobject;
    
    // logical images nested within this one
    
    private GenericList _nested_logical_images;
    
    public void computeDimensions(RenderingContext rc, FOExternalGraphic g)
    {}  
    
    public int getWidthMps()
    {
        return _widthMps;
    }
    
    /**
     * Same value as getWidthMps, widened to float.
     */
    public float getWidthMpsF()
    {
        return _widthMps;
    }
    
    public float getHeightMpsF()
    {
        return _heightMps;
    }
    
    public int getBitsPerComponent()
    {
        return _bitsPerComponent;
    }
    
    /**
     * Stores the pixel height and derives the Mps height as 1000 × height × 72 / dpi, truncated.
     * For example, 300 px at 150 dpi gives 144000, and at 72 dpi gives 300000. A dpi of 0 is
     * treated like 72, giving 1000 per pixel.
     */
    public void setHeightPixels(int height,float dpi)
    {
        _heightPixels = height;
        if (dpi == 0)
            setHeightMps(height * 1000);
        else
            setHeightMps((int)(1000 * height * 72.0f / dpi));
    }
    
    /**
     * Same conversion as setHeightPixels, applied to the width.
     */
    public void setWidthPixels(int width,float dpi)
    {
        _widthPixels = width;
        if (dpi == 0)
            setWidthMps(width * 1000);
        else
            setWidthMps((int)(1000 * width * 72.0f / dpi));
    }
    
    public void setHeightMps(int heightMps)
    {
        _heightMps = heightMps;
    }
    
    public void setWidthMps(int widthMps)
    {
        _widthMps = widthMps;
    }
    
    public int getHeightPixels()
    {
        return _heightPixels;
    }
    
    public int getWidthPixels()
    {
        return _widthPixels;
    }
        
    public byte[] getData()
    {
        return _data;
    }
    
    public void setFilter(int filter)
    {
        this.filter = filter;
    }
    
    public int getFilter()
    {        
        return filter;
    }
    
    /**
     * Fills the value that getBitsPerComponent returns.
     */
    public void setBitsPerSample(int bits)
    {
        _bitsPerComponent = bits;
    }
    
    /**
     * Returns this so flag setters can be chained.
     */
    public LogicalImage setIsGrayScale(boolean is_gray)
    {
        _is_gray_scale = is_gray;
        return this;
    }
    
    public LogicalImage setIsColor(boolean is_color)
    {
        _is_color = is_color;
        return this;
    }
    
    public boolean getIsColor()
    {
        return _is_color;
    }
    
    public boolean getIsGrayScale()
    {
        return _is_gray_scale;
    }
    
    /**
     * _width and _height are kept apart from the pixel and Mps sizes; no setter here links them.
     */
    public void setWidth(int width)
    {
        _width = width;
    }    
    
    public void setHeight(int height)
    {
        _height = height;
    }
    
    public int getWidth()
    {
        return _width;
    }

    public int getHeightMps()
    {
        return _heightMps;
    }

    public int getHeight()
    {
        return _height;
    }
    
    public LogicalImage setIsIndexed(boolean is_indexed)
    {
        _indexed = is_indexed;
        return this;
    }    
    
    public boolean getIsIndexed()
    {
        return _indexed;
    }
    
    public LogicalImage setPixelFormat(int pixel_format)
    {
        _pixelFormat = pixel_format;
        return this;
    }
    
    public int getPixelFormat()
    {
        return _pixelFormat;
    }
    
	/**
	 * Width divided by height in pixels; for example, 400×200 gives 2.0. Returns 0 when the height
	 * is not positive, which avoids dividing by zero.
	 */
	public float getAspectRatio()
	{
        float r = 0;
        
        if (_heightPixels > 0)
        	r = (float)((float) _widthPixels / (float) _heightPixels);
        
    	return r;
	}
	
	public ClipRect getClippingArea()
	{
		return _clippingArea;
	}
	
	public void setImageClippingArea(ClipRect area)
	{
		_clippingArea = area;
	}

	public void setSMask(LogicalImageSMask sm)
	{
		_smask = sm;
	}
	
	public LogicalImageSMask getSMask()
	{
		return _smask;
	}
	
	/**
	 * True when there is a soft mask, an alpha mask, or the explicit flag; clearing the flag does
	 * not turn this off while a mask exists.
	 */
	public boolean getUseTransparencyGroup()
	{
	    if (_smask != null)
	        return true;
	    if (getHasAlphaMask())
	        return true;
	    if (_use_transparency_group)
	        return true;
	    return false;
	}
	private boolean _use_transparency_group;
	public void setUseTransparencyGroup(boolean use_transparency_group)
	{
		_use_transparency_group = use_transparency_group;
	}

    private int _width, _height;
	
	public void setColorSpace(int color_space)
	{
		_colorSpace = color_space;
	}
	
	public int getColorSpace()
	{
		return _colorSpace;
	}

    public void setData(byte[] data)
    {
        _data = data;
    }

    public void setName(String name)
    {
        _name = name;
    }
    
    public void setFileName(String name)
    {
        _fileName = name;
    }
    
    public String getFileName()
    {        
        return _fileName;
    }
    
    public String getName()
    {        
        return _name;
    }
    
    public XObject getXObject()
    {
    	return _image_xobject;
    }
    
    public void setXObject(XObject xo)
    {
    	_image_xobject = xo;
    }
   
   /**
    * The list is created on first use, so an image with no nested images keeps a null list.
    */
   public void addNestedLogicalImage(LogicalImage nestedImage)
   {
	   if (_nested_logical_images == null)
		   _nested_logical_images = new GenericList();
	   _nested_logical_images.push_back(nestedImage);
   }
}
