package ibex4.imageloaders;

import ibex4.exceptions.PNGFormatException;
import ibex4.logging.Logger;

import java.io.ByteArrayOutputStream;

/** PNGImageLoaderBase is a base class for PNGImageLoader and PNGImageLoader_Format32bppArgbLoader. This class
* contains DPI logic which is present in both image loader subclasses. */
public abstract class PNGImageLoaderBase extends BaseImageLoader
{
	/** allow_interlaced Interlaced PNG files will be allowed (true). Set to false to throw exceptions for interlaced PNG files. */
	protected boolean _allow_interlaced = true;
	/** _xDPI The horizontal dpi extracted from meta-data or <=0. */
	protected int _xDPI;
	/** _yDPI The vertical dpi extracted from meta-data or <=0. */
	protected int _yDPI;
	/** _flags holds the FLAGS_* color flags */
	protected int _flags;
	/** _image is the logical image data which we will hold onto */
	protected LogicalImagePNG _image;
	/** _bitsPerSample will hold the number of bits per color as indicated in IHDR. This is usually 8 but 
	  * can be 1, 2, 4, or 16. */
	protected int _bitsPerSample;
	/** _paletteUsed true if the IHDR color type indicates a palette */
	protected boolean _paletteUsed;
	/** _colorUsed will hold info about which color types were specified. */
	protected boolean _colorUsed;
	/** _alphaChannelUsed will hold info about which color types were specified. */
	protected boolean _alphaChannelUsed;
	/** _idat_segments_in_stream The segments labeled IDAT in a PNG file will be aggregated into this byte stream */
	protected ByteArrayOutputStream _idat_segments_in_stream = new ByteArrayOutputStream();

	protected static final int FLAGS_GRAYSCALE=1;
	protected static final int FLAGS_CYMK=2;
	protected static final int FLAGS_RGB=4;
	/** PNG file format signature */
	protected final static byte [] PNG = new byte [] { (byte)0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A };

	/** ctor */
	public PNGImageLoaderBase(byte []data, String fileName)
	{
		super(data,fileName);
	}
	/** Parse the segments in the PNG data stream. When this is called, we also parse the PNG DPI
	  * properties and the bit-depth. This is for use by both sub classes. When this is called
	  * the stream offset points to the segment data (after the signature). All info is stored
	  * into our data members. */
	protected void iterateOverSegments()
	{
		int SIZEOF_DESCRIPTION=4;
		int SIZEOF_LEN=4;
		int SIZEOF_CRC=4;
		boolean done=false;
		while(!done)
		{
			int startOfSegment=_offset;
			//get the segment length 	
			int segDataLen = (int)readSignedLong32();
			//are we out of data?
			if(_offset >= (_data.length - 1))
				return;
			//the segment type and data must lie within the stream
			if(segDataLen < 0 || segDataLen > _data.length - _offset - SIZEOF_DESCRIPTION)
			{
				throw new PNGFormatException(getFileName(),"PNG file has a segment length which exceeds the data in the file");
			}
			// keep track of where we will be when we resume iteration
			int nextSegLocation=startOfSegment + SIZEOF_LEN + SIZEOF_DESCRIPTION + segDataLen + SIZEOF_CRC;
			//get the segment raw data type
			char []chunkType=new char[SIZEOF_DESCRIPTION];
			for(int i=0; i < chunkType.length; i++)
				chunkType[i] = (char)_data[ _offset++ ];
			String cType = new String(chunkType);
			if(cType.equals("IHDR"))
			{
				grabIHDR();	
			}
			else if(cType.equals("IEND"))
			{
				done=true;
			}
			else if(cType.equals("IDAT"))
			{
				grabIDAT(segDataLen);
			}
			else if(cType.equals("PLTE"))
			{
				grabPLTE(segDataLen);
			}
			else if(cType.equals("pHYs"))
			{
				grabPHYS(segDataLen);
			}
			_offset = nextSegLocation; //resume at next segment
		}
	}
	/** grabPLTE is called to grab palette data seen in the appropriate PNG section. */
	private void grabPLTE(int segLen)
	{
		_image.setPLTESegmentLength(segLen);
		// we make a local copy of the palette color data
		byte [] colorData = new byte[segLen];
		System.arraycopy(_data, _offset, colorData, 0, segLen);
		_image.setColorData(colorData);
	}
	/** grabIDAT is called to grab data out of IDAT segments */
	private void grabIDAT(int segLen)
	{
		// append the segment data to the aggregated IDAT stream
		_idat_segments_in_stream.write(_data, _offset, segLen);
	}
	/**
	bitDepth: Allowed values are 1, 2, 4, 8, and 16.
	colorType: Allowed values are 0, 2, 3, 4, and 6.
	Bit depth restrictions for each color type are imposed to simplify implementations and
	prohibit combinations that do not compress well. Decoders must support all
	legal combinations of bit depth and color type. The allowed combinations are:
	Color    Allowed   Interpretation
	Type    Bit Depths
	0       1,2,4,8,16  Each pixel is a grayscale sample.
	2       8,16        Each pixel is an R,G,B triple.
	3       1,2,4,8     Each pixel is a palette index; A PLTE chunk shall appear.
	4       8,16        Each pixel is a grayscale sample, followed by an alpha sample.
	6       8,16        Each pixel is an R,G,B triple, followed by an alpha sample.
	*/
	private void grabIHDR()
	{
		_image.setWidth( (int)readUnsignedLong32());
		_image.setHeight( (int)readUnsignedLong32());
		_bitsPerSample = readByte();
		if( _bitsPerSample != 1 &&
			_bitsPerSample != 2 &&
			_bitsPerSample != 4 &&
			_bitsPerSample != 8 &&
			_bitsPerSample != 16)
		{
			throw new PNGFormatException(getFileName(),"PNG file cannot have bit depth not one of( 1,2,4,8,16) in IHDR section");
		}
		int colorType = readByte();
		_paletteUsed =  (colorType & 0x01) != 0; // palette chunk available
		_colorUsed = 	(colorType & 0x02) != 0; // rgb color in use
		_alphaChannelUsed = (colorType & 0x04) != 0;//png has alpha channel
		_image.setPaletteUsed(_paletteUsed);
		_image.setColorUsed(_colorUsed);	
		_image.setAlphaChannelUsed(_alphaChannelUsed);	
		int compressionMethod=readByte();
		if(compressionMethod != 0)
		{
			throw new PNGFormatException(getFileName(),"PNG file cannot compression method which is not 0");
		}
		int filterMethod=readByte();
		if(filterMethod != 0)
		{
			throw new PNGFormatException(getFileName(),"PNG file cannot filter method which is not 0");
		}
		int interlaceMethod=readByte();
		if(_allow_interlaced == false && interlaceMethod != 0)
		{
			throw new PNGFormatException(getFileName(),"PNG files which are interlaced are not supported");
		}
	}
	/** grabPHYS delves into the pysical chunk, and may capture dpi data for the image. */
	private void grabPHYS(int dataLen)
	{
		double dpmXaxis = (double) readUnsignedLong32();
		double dpmYaxis = (double) readUnsignedLong32();
		int unitSpecifier = (int)readByte();

		if(unitSpecifier == 1)
		{
			// Unit is meters. Convert dpm to dpi
			_xDPI =(int)Math.round(dpmXaxis * .0254);
			_yDPI =(int)Math.round(dpmYaxis * .0254);
		}
		else
		{
			Logger.getLogger().info("png file '" +  getFileName() + "' does not contain a dpi value");
		}
	}
}
