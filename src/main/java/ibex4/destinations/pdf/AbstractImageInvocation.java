/*
 * Base for one placement of an image on a page. It holds the logical image, the resource name used
 * to invoke it, an optional transparency-group wrapper, the z-index and whether the image is a
 * background. Transform, scaled size and clipping area are set after construction, and subclasses
 * use them in writeAsPDF to draw through the page's text state.
 */
package ibex4.destinations.pdf;

import ibex4.destinations.pdf.primitives.Name;
import ibex4.interfaces.IWriteable_NeedsPageState;
import ibex4.logical.LogicalImage;
import ibex4.renderer.RenderingContext;
import ibex4.utils.ClipRect;

/**
 * Abstract base class 
 */
public abstract class AbstractImageInvocation implements IWriteable_NeedsPageState {
    private boolean _is_background_image;
    private int _z_index;
    private Transform _transform;
    protected PDFTransparencyGroupXObject _group;
    protected Name _image_name_pointer;
    protected LogicalImage _logical_image;
    protected ClipRect _clippingArea;
    /**
     * Scaled size; BitmapInvocation treats zero as unset and falls back to the group's size.
     */
    protected int _scaled_width,_scaled_height;
    
	public AbstractImageInvocation(LogicalImage image,
			            Name image_name_pointer,
			            PDFTransparencyGroupXObject group,
			            int z_index, boolean is_background_image) {
		super();
		_logical_image = image;
		_image_name_pointer = image_name_pointer;
		_group = group;
		_z_index = z_index;
		_is_background_image = is_background_image;
	}

	public boolean getIsBackgroundImage() {
	    return _is_background_image;
	}
	
    public int getZIndex() {
        return _z_index;
    }
    
	public abstract void writeAsPDF(RenderingContext rc, final TextState pts);

	public void setScaledWidthAndHeight(int w,int h) {
	    _scaled_width = w;
	    _scaled_height = h;
	}
	
	public AbstractImageInvocation setScaledWidth(int width) {
	    _scaled_width = width;
	    return this;
	}
	
	public AbstractImageInvocation setScaledHeight(int height) {
	    _scaled_height = height;
	    return this;
	}
	
	public int getScaledHeight() {
	    return _scaled_height;
	}
	
	public void setTransform(Transform t) { 
		_transform = t;
	}
	
	public Transform getTransform() {
		return _transform;
	}
	
	public void setClippingArea(ClipRect cr) {
	    _clippingArea = cr;
	}
	
	public PDFTransparencyGroupXObject getTransparencyGroupWrapper() {
	    return _group;
	}
	
	/**
	 * The name comes from the transparency-group wrapper, not from _image_name_pointer, so it is
	 * null whenever no group is attached.
	 */
	public Name getUniqueName() {
	    if (_group!=null) {
	        return _group.getName();
	    }
	    else {
	        return null;
	    }
	}
	
	/**
	 * Null without a logical image; otherwise that image's XObject.
	 */
	public XObject getImageXObject() {
	    if (_logical_image!=null) {
	        return _logical_image.getXObject();
	    }
	    else {
	        return null;
	    }
	}
	
	public LogicalImage getLogicalImage() {
		return _logical_image;
	}
}
