package ibex4.imageloaders;

import ibex4.collections.GenericList;
import ibex4.formattingobjects.FOExternalGraphic;
import ibex4.logical.LogicalImage;
import ibex4.logical.UsedFontCollection;
import ibex4.renderer.RenderingContext;
import ibex4.utils.ResourceUsage;

import java.io.ByteArrayOutputStream;

/** VectorImage is used to hold vector based images which are not raster
  * images but rather instructions for making an image can go here. For example,
  * .svg or mathml would go here. */
public class VectorImage extends LogicalImage
{
	/** _resources indicates which resources the image is using and requires */
	private ResourceUsage _resources = new ResourceUsage();
	/** _nested_images contains a list of nested images which were loaded from handled classes such as text. */
	private GenericList _nested_images = new GenericList();
	/** _usedFonts Fonts used in the vector artwork go here */
	private UsedFontCollection _usedFonts;
	/** Data which contains instructions on how to make the vector image */
	private byte [] _vectorData;
	/** setUsedFonts captures a set of fonts used in the vector artwork */
	public void setUsedFonts(UsedFontCollection fonts)
	{
		_usedFonts=fonts;
	}
	/** getUsedFonts returns a set of fonts used in the vector artwork */
	public UsedFontCollection getUsedFonts()
	{
		return _usedFonts;
	}
	/**
	  * setVectorData captures the instructions for making the vector image.
	  * @param stream instructions for making an image from vector data */
	public void setVectorData(ByteArrayOutputStream stream)
	{
		_vectorData = stream.toByteArray();
	}
	/**
	  * setVectorData captures the instructions for making the vector image.
	  * @param bytes instructions for making an image from vector data */
	public void setVectorData(byte [] bytes)
	{
		_vectorData = bytes;
	}
	/**
	  * getVectorData returns the instructions for making the vector image.
	  * @return instructions for making an image or null. */
	public byte [] getVectorData()
	{
		return _vectorData;
	}
	/** getResources returns data about which resources are being used. */
	public ResourceUsage getResources()
	{
		return _resources;
	}
	/**
	  * computeDimensions does nothing in this class.
	  * @param rc Current rendering context.
	  * @param word The external graphic which refers to this image. */
	public void computeDimensions(RenderingContext rc, FOExternalGraphic word)
	{
	}
	/** setResourceUsage */
	public void setResourceUsage(ResourceUsage usage)
	{
		_resources = usage;
	}
	/** setNestedImages captures a list of nested images which were loaded from handled classes such as text. 
	  * @param nested are the nested images to capture. */
	public void setNestedImages(GenericList nested)
	{
		_nested_images = nested;
	}
	/** getNestedImages returns a list of nested images which were loaded from handled classes such as text */
	public GenericList getNestedImages()
	{
		return _nested_images;
	}
}
