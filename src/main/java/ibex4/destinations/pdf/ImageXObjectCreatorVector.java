/*
 * Wraps a vector image's content in a form XObject that carries its used fonts and, only when the
 * image reports any, its resource usage.
 */
package ibex4.destinations.pdf;

import ibex4.imageloaders.VectorImage;
import ibex4.renderer.RenderingContext;
import ibex4.utils.ResourceUsage;

public class ImageXObjectCreatorVector extends ImageXObjectCreator
{
	
	public XObject create(RenderingContext rc, VectorImage image)
	{	
		VectorImageFormXObject dict = new VectorImageFormXObject();
		dict.setUsedFonts(image.getUsedFonts());
		dict.append(image.getVectorData());
		ResourceUsage ru = image.getResources();
		if (ru != null)
		{
			dict.setResourceUsage(image.getResources());
		}
		return dict;

	}
}
