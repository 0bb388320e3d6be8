package ibex4.destinations.pdf;

import ibex4.destinations.pdf.primitives.Name;
import ibex4.imageloaders.VectorImage;
import ibex4.renderer.RenderingContext;

/**
 * Places a vector image form XObject on a page, scaled from its raw size.
 */
public class VectorImageInvocation extends AbstractImageInvocation {
	private float _raw_to_scaled_ratio_width = 1.0f;
	private float _raw_to_scaled_ratio_height = 1.0f;

	public VectorImageInvocation(VectorImage image,
            Name image_name_pointer,
            PDFTransparencyGroupXObject group,
            int z_index, boolean is_background_image) {
		super(image,image_name_pointer,group,z_index,is_background_image);
	}

	public VectorImageInvocation setRawToScaledRatioWidth(float ratio) {
		_raw_to_scaled_ratio_width = ratio;
		return this;
	}

	public VectorImageInvocation setRawToScaledRatioHeight(float ratio) {
		_raw_to_scaled_ratio_height = ratio;
		return this;
	}

	public void writeAsPDF(RenderingContext rc, final TextState pts) {
		// the form is drawn in its raw units: scale it by the ratios (a unit of 1000 mps is a factor of 1)
		float ratio_width = _raw_to_scaled_ratio_width == 0 ? 1.0f : _raw_to_scaled_ratio_width;
		float ratio_height = _raw_to_scaled_ratio_height == 0 ? 1.0f : _raw_to_scaled_ratio_height;
		pts.invokePossiblyClippedImage(rc, _image_name_pointer, getTransform(),
				Math.round(ratio_width * 1000), Math.round(ratio_height * 1000), _clippingArea);
	}
}
