/*
 * Builds a bitmap XObject for a GIF image, choosing the color space from the image's flags after
 * the shared entries. A palette gives a DeviceRGB array plus the color table as an extra stream
 * object. Direct color gives the ICC default space, and neither gives DeviceGray.
 */
package ibex4.destinations.pdf;

import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.PrimitiveArrayExpandable;
import ibex4.destinations.pdf.primitives.PrimitiveDictionary;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.imageloaders.LogicalImageGIF;
import ibex4.renderer.RenderingContext;

public class ImageXObjectCreatorGIF extends ImageXObjectCreator
{	

	public BitmapImageXObject create(RenderingContext rc, LogicalImageGIF image)
	{
		BitmapImageXObject xo = new BitmapImageXObject(0);

		addBasicElements(xo, image);

		PrimitiveDictionary pdecodeparms = new PrimitiveDictionary();
		PrimitiveArrayExpandable colorTypeArray = new PrimitiveArrayExpandable();

		//first value of colour type Array
		colorTypeArray.add(Names.DEVICERGB);
		
		int mapSize = image.getMapSize();
		boolean useIndexing = false;
		
		ImageColorSpace imageColorSpace = new ImageColorSpace();
		// useIndexing is false here, so the array holds only DeviceRGB and none of the Indexed
		// entries.
		if (useIndexing)
		{
			colorTypeArray.add(Names.INDEXED);

			colorTypeArray.add(new PrimitiveInteger(mapSize-1));
			colorTypeArray.add(new IndirectReference(imageColorSpace));
		}
		
		// The color table, when present, becomes the stream content of imageColorSpace. That
		// stream is attached to xo only in the palette case.
		byte[] colorData = image.getColorData();
		if (colorData != null)
			(imageColorSpace).append(colorData);

		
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
