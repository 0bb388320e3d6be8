package ibex4.destinations.pdf;

import ibex4.destinations.pdf.primitives.Name;
import ibex4.destinations.pdf.primitives.PrimitiveArrayOfInts;
import ibex4.imageloaders.LogicalImageJPEG;
import ibex4.renderer.RenderingContext;

public class ImageXObjectCreatorJPEG extends ImageXObjectCreator
{	

	public BitmapImageXObject create(RenderingContext rc, LogicalImageJPEG image)
	{
		BitmapImageXObject xo = new BitmapImageXObject(0);

		addBasicElements(xo, image);
		
		
		Name colorspace = null;
		switch(image.getColorSpace())
		{
			case 2: // gray
				colorspace = Names.DEVICEGRAY;
				break;
			case 3: // RGB
				colorspace = Names.DEVICERGB;
				break;
			case 4: // CMYK
				colorspace = Names.DEVICECMYK;
				break;
			default:
				colorspace = Names.DEVICERGB;
				break;
		}

		if (image.getColorSpace() == 4) {
			// invert the CMYK color values through /Decode
			int[] ints = {1,0,1,0,1,0,1,0}; 
			PrimitiveArrayOfInts pdfints = new PrimitiveArrayOfInts(ints);
			xo.addEntry( Names.DECODE,pdfints);
		}
		
		
		image.getMapSize();
		ImageColorSpace imageColorSpace = new ImageColorSpace();
		byte[] colorData = image.getColorData();
		if (colorData != null)
			(imageColorSpace).append(image.getColorData());

		if (image.getPaletteUsed() ) {
			//This condition means Indexed.
			xo.addEntry(Names.COLORSPACE, colorspace);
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
