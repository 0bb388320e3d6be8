/*
 * Shared base for the image creators. addBasicElements fills the entries every bitmap image
 * XObject needs: Type, Subtype, optional Interpolate, color-key or alpha Mask, Width, Height,
 * BitsPerComponent and Filter. It also copies the pixel data and color flags onto the object.
 * Subclasses call it first and then add their own ColorSpace and decode entries. writeSMask builds
 * a separate soft-mask image through ImageXObjectCreator_SMask and attaches it as an extra object
 * referenced by SMask.
 */
package ibex4.destinations.pdf;

import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.PrimitiveArrayOfInts;
import ibex4.destinations.pdf.primitives.PrimitiveBoolean;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.imageloaders.LogicalImageSMask;
import ibex4.logging.Logger;
import ibex4.logical.AlphaMask;
import ibex4.logical.ImageMask;
import ibex4.logical.ImageMaskCMYK;
import ibex4.logical.ImageMaskRGB;
import ibex4.logical.LogicalImage;
import ibex4.renderer.RenderingContext;

public abstract class ImageXObjectCreator
{

	//PDF image mask
		private static final int RED_MIN = 0;
		/**
		 * Positions of each channel's lower and upper bound in the Mask array: six entries for
		 * RGB, eight for the CMYK set below.
		 */
		private static final int RED_MAX = 1;
		private static final int GREEN_MIN = 2;
		private static final int GREEN_MAX = 3;
		private static final int BLUE_MIN = 4;
		private static final int BLUE_MAX = 5;
	//PDF CMYK image mask
		private static final int C_MIN = 0;
		private static final int C_MAX = 1;
		private static final int M_MIN = 2;
		private static final int M_MAX = 3;
		private static final int Y_MIN = 4;
		private static final int Y_MAX = 5;
		private static final int K_MIN = 6;
		private static final int K_MAX = 7;
	
	
	/**
	 * Writes a color-key Mask array of min/max pairs per channel, only for 8-bit components; other
	 * depths log a warning and add nothing. A max below its min is raised to the min on the mask
	 * object itself, so the change persists. Example: redMin 40 and redMax 10 give the pair [40
	 * 40], masking only the value 40.
	 */
	private void addColorMask(
		BitmapImageXObject xo,
		LogicalImage image,
		int bitsPer)
	{
		if (image.hasColorMask())
		{
			ImageMask mask = image.getColorMask();
			if (bitsPer != 8)
			{
				Logger.getLogger().warning(
					"image does not have 8 bits per pixel, cannot use mask");
			}
			else if (mask instanceof ImageMaskRGB)
			{
				ImageMaskRGB rgb_mask = (ImageMaskRGB) mask;
				int[] values = new int[6];
				if (rgb_mask.redMax < rgb_mask.redMin)
				{
					rgb_mask.redMax = rgb_mask.redMin;
				}
				values[0] = rgb_mask.redMin;
				values[1] = rgb_mask.redMax;
				if (rgb_mask.greenMax < rgb_mask.greenMin)
				{
					rgb_mask.greenMax = rgb_mask.greenMin;
				}
				values[2] = rgb_mask.greenMin;
				values[3] = rgb_mask.greenMax;
				if (rgb_mask.blueMax < rgb_mask.blueMin)
				{
					rgb_mask.blueMax = rgb_mask.blueMin;
				}
				values[4] = rgb_mask.blueMin;
				values[5] = rgb_mask.blueMax;

				PrimitiveArrayOfInts avals = new PrimitiveArrayOfInts(values);
				xo.addEntry(Names.MASK, avals);
			}
			else if (mask instanceof ImageMaskCMYK)
			{
				ImageMaskCMYK cmyk_mask = (ImageMaskCMYK) mask;
				int[] values = new int[8];
				
				// Math.max applies the same raise-to-min rule as the RGB branch.
				cmyk_mask.c_max = Math.max(cmyk_mask.c_max , cmyk_mask.c_min);
				cmyk_mask.m_max = Math.max(cmyk_mask.m_max , cmyk_mask.m_min);
				cmyk_mask.y_max = Math.max(cmyk_mask.y_max , cmyk_mask.y_min);
				cmyk_mask.k_max = Math.max(cmyk_mask.k_max , cmyk_mask.k_min);
				
				values[C_MIN] = cmyk_mask.c_min;
				values[C_MAX] = cmyk_mask.c_max;
				values[M_MIN] = cmyk_mask.m_min;
				values[M_MAX] = cmyk_mask.m_max;
				values[Y_MIN] = cmyk_mask.y_min;
				values[Y_MAX] = cmyk_mask.y_max;
				values[K_MIN] = cmyk_mask.k_min;
				values[K_MAX] = cmyk_mask.k_max;

				PrimitiveArrayOfInts avals = new PrimitiveArrayOfInts(values);
				xo.addEntry(Names.MASK, avals);
				
			}
		}
	}

	/**
	 * Adds a two-value Mask from the alpha mask's min and max, again only at 8 bits per component.
	 * It runs after addColorMask, so if both masks exist, the alpha range is the later Mask entry
	 * added.
	 */
	private void addAlphaMask(
		BitmapImageXObject xo,
		LogicalImage image,
		int bitsPer)
	{
		if (image.getHasAlphaMask())
		{
			AlphaMask mask = image.getAlphaMask();
			if (bitsPer != 8 )
			{
				Logger.getLogger().warning(
					"image does not have 8 bits per pixel, cannot use mask");
			}
			else 
			{
				int[] values = new int[2];
				values[0] = mask.min;
				values[1] = mask.max;

				PrimitiveArrayOfInts avals = new PrimitiveArrayOfInts(values);
				xo.addEntry(Names.MASK, avals);
			}
		}
	}
	
	
	protected void addBasicElements(BitmapImageXObject xo, LogicalImage image)
	{
		xo.addEntry(Names.TYPE, Names.NAME_XOBJECT);
		xo.addEntry(Names.SUBTYPE, Names.NAME_IMAGE);
		if (image.getInterpolate())
		{
			xo.addEntry(Names.INTERPOLATE, PrimitiveBoolean.True);
		}
		
		int bitsPer = image.getBitsPerComponent();
		
		addColorMask(xo,image,bitsPer);
		addAlphaMask(xo,image,bitsPer);
		
		xo.addEntry(Names.NAME_WIDTH, new PrimitiveInteger(image.getWidthPixels()));
		xo.addEntry(Names.NAME_HEIGHT,new PrimitiveInteger(image.getHeightPixels()));
		xo.addEntry(Names.NAME_BITSPERCOMPONENT,new PrimitiveInteger(bitsPer));
		
		// Filter code 1 selects DCTDecode and code 2 selects FlateDecode. Any other code adds no
		// Filter entry.
		int filter = image.getFilter();
		switch(filter)
		{
			case 1: // DCT
				xo.addEntry(Names.FILTER, Names.DCTDECODE);
				break;
			case 2: // Flate
				xo.addEntry(Names.FILTER, Names.FLATEDECODE);
				break;
			default:
				break;
		}
		
		// The data is cast to byte[], so getData must return a byte array or this throws
		// ClassCastException.
		xo.setData((byte[])image.getData());
		xo.setIsColor(image.getIsColor());
		xo.setIsGrayScale(image.getIsGrayScale());
		xo.setIsIndexed(image.getIsIndexed());
	}
	
	/**
	 * Does nothing when the image has no soft mask or the mask creator returns null.
	 */
	protected void writeSMask(RenderingContext rc,LogicalImage image,BitmapImageXObject xo)
	{
		LogicalImageSMask mask_image= image.getSMask();
		if (mask_image != null)
		{
			PDFDictionaryWithStream mask_xobject= new ImageXObjectCreator_SMask().create(rc,mask_image );
			if (mask_xobject != null)
			{
				// The mask object is given a number if it has none before the indirect reference
				// to it is made. It is then added to xo so it is written along with the image.
				mask_xobject.setNumberIfZero(rc.getObjectNumberer());
				xo.addEntry(Names.SMASK , new IndirectReference(mask_xobject));
				xo.addAdditionalObject(mask_xobject);
			}
		}
	}
}
