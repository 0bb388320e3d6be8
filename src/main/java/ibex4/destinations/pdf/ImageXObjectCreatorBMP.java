package ibex4.destinations.pdf;

import ibex4.destinations.pdf.primitives.PrimitiveArrayExpandable;
import ibex4.imageloaders.LogicalImageBMP;
import ibex4.renderer.RenderingContext;

public class ImageXObjectCreatorBMP extends ImageXObjectCreator
{

	public BitmapImageXObject create(RenderingContext rc,LogicalImageBMP image)
	{
		BitmapImageXObject xo = new BitmapImageXObject(0);
	
		addBasicElements(xo,image);

		PrimitiveArrayExpandable colorTypeArray = new PrimitiveArrayExpandable();

		//first value of colour type Array
		if (image.getBitsPerComponent() == 1)
		{
			colorTypeArray.add(Names.DEVICEGRAY);
		}
		else
		{
			colorTypeArray.add(Names.DEVICERGB);
		}

		image.getMapSize();

		ImageColorSpace imageColorSpace = new ImageColorSpace();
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
