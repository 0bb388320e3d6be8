/*
 * Builds a bitmap XObject for a 32-bit ARGB PNG. It uses the same predictor DecodeParms as the PNG
 * creator, the ICC default color space, and a soft mask when the image supplies one.
 */
package ibex4.destinations.pdf;

import ibex4.destinations.pdf.primitives.PrimitiveDictionary;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.imageloaders.LogicalImagePNG_Format32bppArgb;
import ibex4.renderer.RenderingContext;

public class ImageXObjectCreatorPNG_Format32bppArgb_Creator extends ImageXObjectCreator
{
	
	public BitmapImageXObject create(RenderingContext rc, LogicalImagePNG_Format32bppArgb image)
	{
		BitmapImageXObject xo = new BitmapImageXObject(0);
			
		addBasicElements(xo,image);
	
		PrimitiveDictionary pdecodeparms = new PrimitiveDictionary();
		pdecodeparms.addEntry(Names.PREDICTOR,new PrimitiveInteger(15));//HARDCODED!
		pdecodeparms.addEntry(Names.COLUMNS,new PrimitiveInteger(image.getWidth()));
		pdecodeparms.addEntry( Names.NAME_BITSPERCOMPONENT,new PrimitiveInteger(image.getBitsPerComponent()));
		// /Colors is 3 for direct color, otherwise 1
		if (image.getColorUsed() && ! image.getPaletteUsed() )
			pdecodeparms.addEntry(Names.COLORS,new PrimitiveInteger(3));
		else
			pdecodeparms.addEntry(Names.COLORS,new PrimitiveInteger(1));
			
			
		// Colors follows the same rule as the PNG creator: 3 for direct color without a palette,
		// otherwise 1.
		xo.addEntry(Names.DECODEPARMS, pdecodeparms);

		xo.setColorSpaceToICCDefaultColorSpace(rc);
		writeSMask(rc, image,xo);

		return xo;
	}
}
