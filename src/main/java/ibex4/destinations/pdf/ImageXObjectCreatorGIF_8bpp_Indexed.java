/*
 * Writes an 8-bit GIF as a non-indexed image in the ICC default color space. It clears the indexed
 * flag that addBasicElements copied and attaches any soft mask.
 */
package ibex4.destinations.pdf;

import ibex4.imageloaders.LogicalImageGIF;
import ibex4.renderer.RenderingContext;

public class ImageXObjectCreatorGIF_8bpp_Indexed extends ImageXObjectCreator
{

	public BitmapImageXObject create(
		RenderingContext rc,
		LogicalImageGIF image)
	{
		BitmapImageXObject xo = new BitmapImageXObject(0);
		addBasicElements(xo, image);

		xo.setIsIndexed(false);
		xo.setColorSpaceToICCDefaultColorSpace(rc);
		
		writeSMask(rc, image,xo);

		return xo;
	}
}
