/*
 * Holds an image's properties for PDF output: sizes, bit depth, color space, data and filter. The
 * image name is also kept as a PDF Name object.
 */
package ibex4.logical;

import ibex4.destinations.pdf.PDFDictionary;
import ibex4.destinations.pdf.primitives.Name;

public class PDFImage 
{
    private int              widthMps;
    private int              heightMps;
    private int              widthPixels;
    private int              heightPixels;
    private int              bitsPerComponent;
    private int              colorSpace;
    private String           name;
    private String           fileName;
    private Name             pdfName;
    private Name             colorSpaceName;
    /**
     * A per-image dictionary, open to callers, for entries specific to this image.
     */
    public PDFDictionary specificDictionary = new PDFDictionary();
    
    private byte[]           data;
    private Name             filter;

    /**
     * @param colorSpaceName The color space name to set.
     */
    
    public void setColorSpaceName(Name colorSpaceName)
    {
        this.colorSpaceName = colorSpaceName;
    }
    
    /**
     * @return Returns the color space name.
     */
    
    public Name getColorSpaceName()
    {
        return colorSpaceName;
    }

    public void setData(byte[] data)
    {
        this.data = data;
    }

    /**
     * Also rebuilds pdfName, so getPDFName matches the last name set; it is null until setName is
     * first called.
     */
    public void setName(String name)
    {
        this.name = name;
        pdfName = new Name(this.name);
    }
    
    public void setFileName(String name)
    {
        this.fileName = name;
    }
    
    public String getName()
    {        
        return name;
    }
    
    public int getWidthMps()
    {
        return widthMps;
    }

    public int getHeightMps()
    {
        return heightMps;
    }

    public int getBitsPerComponent()
    {
        return bitsPerComponent;
    }

    /**
     * The Mps height is simply 1000 per pixel, with no dpi scaling, unlike LogicalImage; for
     * example, 50 px gives 50000.
     */
    public void setHeightPixels(int height)
    {
        this.heightPixels = height;
        setHeightMps(height * 1000);
    }
    
    /**
     * Same 1000-per-pixel rule as setHeightPixels, applied to the width.
     */
    public void setWidthPixels(int width)
    {
        this.widthPixels = width;
        setWidthMps(width * 1000);
    }
    
    public void setHeightMps(int heightMps)
    {
        this.heightMps = heightMps;
    }
    
    public void setWidthMps(int widthMps)
    {
        this.widthMps = widthMps;
    }
    
    public int getHeightPixels()
    {
        return heightPixels;
    }

    public int getWidthPixels()
    {
        return widthPixels;
    }

    public byte[] getData()
    {
        return data;
    }

    public void setFilter(Name filter)
    {
        this.filter = filter;
    }
    
    public Name getFilter()
    {        
        return filter;
    }
	
	public void setColorSpace(int color_space)
	{
		this.colorSpace = color_space;
	}
	
	public int getColorSpace()
	{
		return this.colorSpace;
	}

    /**
     * Fills the value that getBitsPerComponent returns.
     */
    public void setBitsPerSample(int bits)
    {       
        this.bitsPerComponent = bits;
    }
    
    /**
     * @return Returns the pdfName.
     */
    public Name getPDFName() 
    {
        return pdfName;
    }  

}
