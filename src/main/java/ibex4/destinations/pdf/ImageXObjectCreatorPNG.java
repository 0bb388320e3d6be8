/*
 * Builds a bitmap XObject for a PNG image whose data is decoded with PNG predictors. DecodeParms
 * describe the row layout. An Indexed color space array with the palette stream is used when the
 * image has a palette; otherwise the ICC default space or DeviceGray is chosen.
 */
package ibex4.destinations.pdf;

import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.PrimitiveArrayExpandable;
import ibex4.destinations.pdf.primitives.PrimitiveDictionary;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.imageloaders.LogicalImagePNG;
import ibex4.renderer.RenderingContext;

public class ImageXObjectCreatorPNG extends ImageXObjectCreator
{
	
	public BitmapImageXObject create(RenderingContext rc, LogicalImagePNG image)
	{
		BitmapImageXObject xo = new BitmapImageXObject(0);
			
		addBasicElements(xo,image);
	
		PrimitiveDictionary pdecodeparms = new PrimitiveDictionary();
		// Predictor 15 tells the reader that each row carries its own PNG filter type byte.
		// Columns, BitsPerComponent and Colors must match the pixel layout for unfiltering to
		// work; Colors is 3 only for direct color without a palette.
		pdecodeparms.addEntry(Names.PREDICTOR,new PrimitiveInteger(15));//HARDCODED!
		pdecodeparms.addEntry(Names.COLUMNS,new PrimitiveInteger(image.getWidth()));
		pdecodeparms.addEntry( Names.NAME_BITSPERCOMPONENT,new PrimitiveInteger(image.getBitsPerComponent()));
		// /Colors is 3 for direct color, otherwise 1
		if (image.getColorUsed() && ! image.getPaletteUsed() )
			pdecodeparms.addEntry(Names.COLORS,new PrimitiveInteger(3));
		else
			pdecodeparms.addEntry(Names.COLORS,new PrimitiveInteger(1));
			
			
		xo.addEntry(Names.DECODEPARMS, pdecodeparms);

		PrimitiveArrayExpandable colorTypeArray = new PrimitiveArrayExpandable();
		colorTypeArray.add(Names.INDEXED);
		
		colorTypeArray.add(Names.DEVICERGB);
		// The highest palette index is the PLTE length divided by three bytes per entry, minus
		// one, so a 768-byte PLTE gives 255.
		colorTypeArray.add(new PrimitiveInteger(image.getPLTESegmentLength() / 3 - 1));

		ImageColorSpace imageColorSpace = new ImageColorSpace();
		colorTypeArray.add(new IndirectReference(imageColorSpace));
			
		byte[] colorData = image.getColorData();
		if (colorData != null)
			(imageColorSpace).append(image.getColorData());

		
		if (image.getPaletteUsed() ) {
			//This condition means Indexed.
			xo.addEntry(Names.COLORSPACE, colorTypeArray);
			xo.addAdditionalObject(imageColorSpace);
		}
		else if (image.getColorUsed())
		{
			//This condition means that Direct mapping is in force
			xo.setColorSpaceToICCDefaultColorSpace(rc);
		}

		else if ( ! image.getPaletteUsed()  && ! image.getColorUsed() )
		{
			//simplest case: All we need is to say DeviceGray
			xo.addEntry(Names.COLORSPACE, Names.DEVICEGRAY);
		}

		return xo;
	}
}
