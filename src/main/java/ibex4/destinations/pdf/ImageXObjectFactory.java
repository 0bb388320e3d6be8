/*
 * Chooses an image XObject builder by the runtime class of a loaded image, creates a new builder
 * and returns what it builds for the rendering context. The checks run in a fixed order and stop
 * at the first match. Any other kind of image yields null.
 */
package ibex4.destinations.pdf;

import ibex4.imageloaders.LogicalImageBMP;
import ibex4.imageloaders.LogicalImageGIF;
import ibex4.imageloaders.LogicalImageGIF_8bpp_Indexed;
import ibex4.imageloaders.LogicalImageJPEG;
import ibex4.imageloaders.LogicalImagePNG;
import ibex4.imageloaders.LogicalImagePNG_Format32bppArgb;
import ibex4.imageloaders.VectorImage;
import ibex4.logical.LogicalImage;
import ibex4.renderer.RenderingContext;

public class ImageXObjectFactory {

	/**
	 * Private, so the class is used only through its static method.
	 */
	private ImageXObjectFactory() {};
	
	
	public static XObject create(RenderingContext rc, LogicalImage image) {
		if (image instanceof LogicalImageJPEG)
			return new ImageXObjectCreatorJPEG().create(rc, (LogicalImageJPEG)image);
		if (image instanceof LogicalImagePNG_Format32bppArgb)
			return new ImageXObjectCreatorPNG_Format32bppArgb_Creator().create(rc, (LogicalImagePNG_Format32bppArgb)image);
		if (image instanceof LogicalImagePNG)
			return new ImageXObjectCreatorPNG().create(rc, (LogicalImagePNG)image);
		// Checked ahead of plain GIF because an instanceof chain stops at the first match. The
		// cast to LogicalImageGIF means this class is a kind of LogicalImageGIF.
		if (image instanceof LogicalImageGIF_8bpp_Indexed)
			return new ImageXObjectCreatorGIF_8bpp_Indexed().create(rc, (LogicalImageGIF)image);
		if (image instanceof LogicalImageGIF)
			return new ImageXObjectCreatorGIF().create(rc, (LogicalImageGIF)image);
		if (image instanceof LogicalImageBMP)
			return new ImageXObjectCreatorBMP().create(rc, (LogicalImageBMP)image);
		if (image instanceof VectorImage)
			return new ImageXObjectCreatorVector().create(rc, (VectorImage)image);
		
		return null;
	}

}
