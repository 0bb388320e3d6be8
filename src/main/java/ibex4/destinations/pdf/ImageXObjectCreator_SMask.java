/*
 * Turns a soft-mask image into a DeviceGray image XObject, turning off interpolation before
 * addBasicElements reads that flag.
 */
package ibex4.destinations.pdf;

import ibex4.imageloaders.LogicalImageSMask;
import ibex4.renderer.RenderingContext;

public class ImageXObjectCreator_SMask extends ImageXObjectCreator
{

	
	public BitmapImageXObject create(RenderingContext rc,LogicalImageSMask image)
	{
		BitmapImageXObject xo = new BitmapImageXObject(0);
		image.setInterpolate(false);
		addBasicElements(xo,image);
		
		xo.addEntry(Names.COLORSPACE,Names.DEVICEGRAY);
		
		return xo;
	}
}
