/*
 * Image placement for bitmaps, drawn through the text state's possibly clipped image invocation.
 */
package ibex4.destinations.pdf;

import ibex4.destinations.pdf.primitives.Name;
import ibex4.logical.LogicalImage;
import ibex4.renderer.RenderingContext;

public class BitmapInvocation extends AbstractImageInvocation {
	public BitmapInvocation(LogicalImage image,
            Name image_name_pointer,
            PDFTransparencyGroupXObject group,
            int z_index, boolean is_background_image) {
		super(image,image_name_pointer,group,z_index,is_background_image);
	}
	
	public void writeAsPDF(RenderingContext rc, final TextState pts) {
		//ensure height and width are set
		if (_scaled_height==0) { _scaled_height = _group.getHeightMps(); }
		if (_scaled_width==0) { _scaled_width = _group.getWidthMps(); }
		pts.invokePossiblyClippedImage(rc, _image_name_pointer,getTransform(),_scaled_width,_scaled_height,_clippingArea);
	}
}
