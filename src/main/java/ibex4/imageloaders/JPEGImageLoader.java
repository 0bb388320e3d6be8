/*
 * Turns the loader's raw JPEG bytes into a LogicalImageJPEG that carries pixel size, DPI, bits per
 * sample, colour space and the bytes to embed. Load calls postLoad, which first takes DPI from
 * ImageInfo and then tries ImageIO. A decoded image goes through postLoad_NonCMYK, which may
 * downscale and re-encode it to a target DPI. An IIOException instead switches to
 * postLoad_PossibleCMYK, which walks the marker segments by hand through the shared _offset cursor
 * and reads the APP0 and frame headers. Separately, readImage and createJPEG4 convert Adobe
 * four-channel JPEGs into an sRGB BufferedImage.
 */
package ibex4.imageloaders;

import ibex4.collections.GenericList;
import ibex4.exceptions.JPEGFormatException;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.imageio.IIOException;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class JPEGImageLoader extends VariableQualityImageLoader
{
	private static final byte SEGMENT_START = (byte)0xFF;
	private static final byte SEGMENT_APP0 = (byte)0xE0;
	private static final byte SEGMENT_SOF0 = (byte)0xC0;
	private static final byte SEGMENT_SOF1 = (byte)0xC1;
	private static final byte SEGMENT_SOF2 = (byte)0xC1; //just treat same as sof1
	private static final byte END_OF_INFO = (byte)0xD9;
	private static final byte SEGMENT_PROGRESSIVE = (byte)0xC2;

	/**
	 * Resolution in dots per inch, first taken from ImageInfo (96 when it reports -1). readAPP0
	 * overwrites it on the segment-walk path, and a successful downscale sets it to the target
	 * DPI.
	 */
	private int _xDPI;
	private int _yDPI;
	private int _flags;

	private static final int FLAGS_GRAYSCALE = 0x1;
	private static final int FLAGS_CYMK = 0x2;
	private static final int FLAGS_RGB = 0x4;

	public static final int JPEG_COLORSPACE_GRAYSCALE = 1;
	public static final int JPEG_COLORSPACE_RBG = 3;
	public static final int JPEG_COLORSPACE_CMYK = 4;

	/**
	 * Result returned by Load; postLoad sets it to null when both the ImageIO decode and the
	 * segment walk fail, so Load then returns a list holding null.
	 */
	protected LogicalImageJPEG _image = new LogicalImageJPEG();

	/**
	 * Two-byte signature that supports matches against the start of the data and that
	 * postLoad_PossibleCMYK skips before reading the first marker.
	 */
	private static final byte[] MN = {(byte)0xFF, (byte)0xD8};

	// marker types that are not followed by a length and data
	private static Set __emptyTypes = new HashSet();

	/**
	 * Filled by readStartOfFrame0 and copied into _image by postLoad_PossibleCMYK; they keep
	 * earlier values when no frame header is read.
	 */
	private int _rawColorSpace;
	private int _rawHeight;
	private int _rawWidth;
	private int _rawBitsPerSample;

	/**
	 * Populated once at class load; the entries are Byte objects, so iterateOverSegments must box
	 * the segment type in a Byte for contains to match.
	 */
	static
	{
		__emptyTypes.add(new Byte((byte)0x01));
		__emptyTypes.add(new Byte((byte)0xd0));
		__emptyTypes.add(new Byte((byte)0xd1));
		__emptyTypes.add(new Byte((byte)0xd2));
		__emptyTypes.add(new Byte((byte)0xd3));
		__emptyTypes.add(new Byte((byte)0xd4));
		__emptyTypes.add(new Byte((byte)0xd5));
		__emptyTypes.add(new Byte((byte)0xd6));
		__emptyTypes.add(new Byte((byte)0xd7));
	}


	//----------------------------------------------------------------------------------------------
	public JPEGImageLoader(byte[] data, java.lang.String fileName)
	{
		super(data, fileName);
	}

	//----------------------------------------------------------------------------------------------
	public static boolean supports(byte[] stream)
	{
		return partialMatch(MN, stream);
	}

	//----------------------------------------------------------------------------------------------
	public GenericList Load(RenderingContext rc, boolean convertPNGToJPEG, int pageNumber)
	{
		postLoad();
		
		GenericList list = new GenericList();
		list.push_back(_image);

		return list;
	}

	//----------------------------------------------------------------------------------------------
	protected void postLoad()
	{
		ImageInfo info = new ImageInfo();
		ByteArrayInputStream stream = new ByteArrayInputStream(_data);
		info.setInput(stream);
		
		boolean defaulted = false;

		// When check fails the DPI fields keep their prior values, zero on a fresh loader, until
		// readAPP0 or a downscale sets them.
		if(info.check())
		{
            // imageinfo gives the JFIF Xdensity as the height dpi and Ydensity as the width dpi
            _xDPI = info.getPhysicalHeightDpi();
            if (_xDPI == -1) {
                defaulted = true;
                // Default to 96 DPI. The worst case scenario if this is wrong
                // is that the images will be rendered too large or too small.
                _xDPI = 96;
            }
            _yDPI = info.getPhysicalWidthDpi();
            if (_yDPI == -1) {
                defaulted = true;
                // Default to 96 DPI. The worst case scenario if this is wrong
                // is that the images will be rendered too large or too small.
                _yDPI = 96;
            }
		}
		info = null;
		stream = null;
		
		InputStream is = new ByteArrayInputStream(_data);

		try
		{
	        // ImageIO.read returns null when no registered reader accepts the data; then neither
	        // branch runs and _image keeps only what earlier calls set.
	        Image image = ImageIO.read(is);

	        if( image instanceof BufferedImage )
	        {
	        	postLoad_NonCMYK((BufferedImage)image);
	        }
		}
		catch(IIOException e)
		{
			// IIOException means ImageIO could not decode the data, so the segment walk gets a
			// try; if it returns false, _image is discarded.
			boolean worked = postLoad_PossibleCMYK();
			if( !worked )
			{
				_image = null;
			}
		}
		catch(IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	//----------------------------------------------------------------------------------------------
	public static BufferedImage readImage(File file) throws IOException
	{
		// Only the first reader is used. An image is produced only for a JPEG whose metadata has
		// an app14Adobe node: its transform attribute picks the conversion createJPEG4 applies to
		// the raw raster. Every other file ends in the RuntimeException below after the finally
		// block releases the reader and stream.
		ImageInputStream input = ImageIO.createImageInputStream(file);

		// Get the reader
		Iterator readers = ImageIO.getImageReaders(input);

		if( readers == null || !readers.hasNext())
		{
			throw new RuntimeException("No ImageReaders found");
		}

		BufferedImage image = null;

		ImageReader reader = (ImageReader)readers.next();
		reader.setInput(input);
		try
		{

		String format = reader.getFormatName();

		if("JPEG".equalsIgnoreCase(format) || "JPG".equalsIgnoreCase(format))
		{
			IIOMetadata metadata = reader.getImageMetadata(0);

			String metadataFormat = metadata.getNativeMetadataFormatName();
			IIOMetadataNode iioNode = (IIOMetadataNode) metadata.getAsTree(metadataFormat);

			NodeList children = iioNode.getElementsByTagName("app14Adobe");

			if (children.getLength() > 0)
			{
				iioNode = (IIOMetadataNode)children.item(0);
				int transform = Integer.parseInt(iioNode.getAttribute("transform"));

				Raster raster = reader.readRaster(0, reader.getDefaultReadParam());

				if( input != null )
				{
					input.close();
					input = null;
				}

				reader.dispose();

				image = createJPEG4(raster, transform);
			}
		}

		}
		finally
		{
			reader.dispose();
			if( input != null )
			{
				input.close();
			}
		}

		if( image == null )
		{
			throw new RuntimeException("No ImageReaders found");
		}

		return image;
	}

	//----------------------------------------------------------------------------------------------
	private static BufferedImage createJPEG4(Raster raster, int xform)
	{
		// Builds an 8-bit interleaved RGB array, three bytes per pixel in row order, from the
		// raster's four bands.
		int w = raster.getWidth();
		int h = raster.getHeight();

		byte[] rgb = new byte[w * h * 3];

		// Transform 2 treats the bands as YCCK; any other value treats them as CMYK. Both paths
		// invert each sample first (255 - v).
		if( xform == 2 )
		{
			float[] Y = raster.getSamples(0, 0, w, h, 0, (float[])null);

			float[] Cb = raster.getSamples(0, 0, w, h, 1, (float[])null);
			float[] Cr = raster.getSamples(0, 0, w, h, 2, (float[])null);
			float[] K = raster.getSamples(0, 0, w, h, 3, (float[])null);

			int i=0;
			int imax = Y.length;
			int base = 0;
			
			for(; i<imax; i++, base+=3)
			{
				// Assumed: 255 in Photoshop == 0
				float k = 220 - K[i];
				float y = 255 - Y[i];
				float cb = 255 - Cb[i];
				float cr = 255 - Cr[i];

				// k is subtracted from every channel. With K = 220, k = 0, so samples Y, Cb and Cr
				// of 127 become 128 each, and every output is (128 - 128) * 0.65 + 128 = 128, mid
				// grey.
				double val;

				// cr -> R
				val = ((y + 1.402*(cr-128) - k) - 128)*.65f + 128;
				// Each result is clamped to 0..255 and rounded by adding 0.5; 255 stored in a byte
				// reads back as -1, but the byte raster treats it as unsigned.
				rgb[base] = val < 0 ? 0 : val > 255 ? (byte) 255 : (byte) (val + 0.5);

				// cb -> G
				val = ((y - 0.34414*(cb-128) - 0.71414*(cr-128) - k) - 128)*.65f + 128;
				rgb[base+1] = val < 0 ? 0 : val > 255 ? (byte) 255 : (byte) (val + 0.5);

				// y -> B
				val = ((y + 1.772*(cb-128) - k) - 128)*.65f + 128;
				rgb[base+2] = val < 0 ? 0 : val > 255 ? (byte) 255 : (byte) (val + 0.5);
			}
		}
		else
		{
			int[] C = raster.getSamples(0, 0, w, h, 0, (int[])null);
			int[] M = raster.getSamples(0, 0, w, h, 1, (int[])null);
			int[] Y = raster.getSamples(0, 0, w, h, 2, (int[])null);
			int[] K = raster.getSamples(0, 0, w, h, 3, (int[])null);

			int i=0;
			int imax = C.length;
			int base = 0;

			for(; i<imax; i++, base += 3)
			{
				int c = 255-C[i];
				int m = 255-M[i];
				int y = 255-Y[i];
				int k = 255-K[i];
				
				// Each output is 255 - min(255, channel * k/255 + k). With K = 0, k = 255 and
				// every output is 0, black; with all four samples at 255 every inverted value is 0
				// and every output is 255, white.
				float kk = (float)k/255;

				rgb[base  ] = (byte) (255-Math.min(255, c * kk + k));
				rgb[base+1] = (byte) (255-Math.min(255, m * kk + k));
				rgb[base+2] = (byte) (255-Math.min(255, y * kk + k));
			}
		}

		// A pixel stride of 3, band offsets 0, 1, 2 and a row stride of w*3 match the layout
		// filled above; the sRGB colour model has no alpha and is opaque.
		raster = Raster.createInterleavedRaster(new DataBufferByte(rgb, rgb.length), w, h, w*3, 3, new int[]{0, 1, 2}, null);
		ColorSpace cs = ColorSpace.getInstance(ColorSpace.CS_sRGB);
		ColorModel cm = new ComponentColorModel(cs, false, true, Transparency.OPAQUE, DataBuffer.TYPE_BYTE);

		return new BufferedImage(cm, (WritableRaster)raster, true, null);
	}

	//----------------------------------------------------------------------------------------------
	private void postLoad_NonCMYK(BufferedImage originalBI)
	{
        // Captured from the decoded image before any downscale, so the bits per sample and colour
        // space set below describe the source, not the RGB buffer drawn while resizing.
        ColorModel colorModel = originalBI.getColorModel();
		int originalWidth = originalBI.getWidth();
        int originalHeight = originalBI.getHeight();
        
		// getDPI is inherited, and -1 means no target. Downscaling happens only when the target is
		// below _xDPI: a 3000 x 1500 image at 300 DPI with a target of 150 becomes 1500 x 750.
		// Height divides by _yDPI, so unequal densities scale each axis separately.
		int dpi = getDPI();
		int newWidth;
		int newHeight;
		
		//
		// Only resize jpegs if the dpi is less than the desired value.  Only do this to save memory
		// for large images.
		//
		if( dpi != -1 && dpi < _xDPI )
		{
	        newWidth = dpi*originalWidth / _xDPI;
	        newHeight = dpi*originalHeight / _yDPI;
	        
	        Iterator i = ImageIO.getImageWritersByFormatName("jpeg");
	        if (i.hasNext())
	        {
		        ImageWriter imageWriter = (ImageWriter)i.next();

		        ImageWriteParam param = imageWriter.getDefaultWriteParam();
		        ImageTypeSpecifier its = new ImageTypeSpecifier(originalBI.getColorModel(), originalBI.getSampleModel());

	    		// Metadata starts from the writer's defaults for the original colour and sample
	    		// model; its JFIF node is then edited so the new file declares the target density
	    		// with resUnits 1, dots per inch.
	    		IIOMetadata metadata = imageWriter.getDefaultImageMetadata(its, param);
		        String formatName = "javax_imageio_jpeg_image_1.0";
		        metadata.getMetadataFormat(formatName);

		        String metadataFormat = metadata.getNativeMetadataFormatName();
		        IIOMetadataNode iioNode = (IIOMetadataNode) metadata.getAsTree(metadataFormat);

		        NodeList children = iioNode.getElementsByTagName("app0JFIF");
		        if( children != null && children.getLength() > 0 )
		        {
		        	Node node = children.item(0);
		        	StringBuffer buff = new StringBuffer();
		        	buff.append(dpi);

		        	String dpiString = buff.toString();

		        	NamedNodeMap map = node.getAttributes();

		        	for(int x=0; x<map.getLength(); x++)
		        	{
		        		Node item = map.item(x);

		        		if( "resUnits".equals(item.getNodeName()))
		        		{
		        			item.setNodeValue("1");
		        		}
		        		else if("Xdensity".equals(item.getNodeName()))
			        	{
		        			item.setNodeValue(dpiString);
			        	}
		        		else if("Ydensity".equals(item.getNodeName()))
		        		{
		        			item.setNodeValue(dpiString);
		        		}
		        	}
		        }

		        try
		        {
					ByteArrayOutputStream smallerDPIStream = new ByteArrayOutputStream();
			        ImageOutputStream ios = ImageIO.createImageOutputStream(smallerDPIStream);
			        imageWriter.setOutput(ios);
	
					ImageWriteParam writeParam = imageWriter.getDefaultWriteParam();
					writeParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
					
			        metadata.setFromTree(metadataFormat, iioNode);
			        iioNode = (IIOMetadataNode) metadata.getAsTree(metadataFormat);
			        children = iioNode.getElementsByTagName("app0JFIF");
			        if( children != null && children.getLength() > 0 )
			        {
			        	Node node = children.item(0);
			        	NamedNodeMap map = node.getAttributes();
	
			        	for(int x=0; x<map.getLength(); x++)
			        	{
			        		Node item = map.item(x);
			        		
			        		System.out.println(item.getNodeName() + " " + item.getNodeValue());
			        	}
			        }
	
					BufferedImage newbuff = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_RGB);
					Graphics2D big = newbuff.createGraphics();
	
					double scale = (double)newWidth/originalBI.getWidth();
					AffineTransform at = AffineTransform.getScaleInstance(scale, (double)newHeight/originalBI.getHeight());
	
					BufferedImageOp op = new AffineTransformOp(at, null);
					big.drawImage(originalBI, op, 0, 0);
					big.dispose();
	
	                IIOImage newImage = new IIOImage(newbuff, null, metadata);
	                
		            // After the write, the scaled buffer replaces originalBI and the re-encoded
		            // bytes replace _data, so the size, DPI and data set below describe the
		            // smaller image. A failure before these assignments is logged and leaves the
		            // original image, DPI and data in place.
		            imageWriter.write(null, newImage, writeParam);
		            ios.close();
		            
					originalBI = (BufferedImage)newImage.getRenderedImage();

					_xDPI = dpi;
					_yDPI = dpi;
	
					_data = smallerDPIStream.toByteArray();
		        }
		        catch(IIOInvalidTreeException e)
		        {
		        	Logger.getLogger().warning(e);
		        }
		        catch(IOException e)
		        {
		        	Logger.getLogger().warning(e);
		        }
		        catch(Exception e)
		        {
		        	Logger.getLogger().warning(e);
		        }
		        finally
		        {
		        	imageWriter.dispose();
		        }
	        }
		}

		_image.setHeightPixels(originalBI.getHeight(), _yDPI);
		_image.setWidthPixels(originalBI.getWidth(), _xDPI);

		_image.setFilter(1);

		java.awt.color.ColorSpace cs = colorModel.getColorSpace();
		// Pixel size divided by component count, e.g. 24 / 3 = 8 for RGB or 8 / 1 = 8 for grey.
		int bitsPerComponent = colorModel.getPixelSize() / colorModel.getNumComponents();

		_image.setBitsPerSample(bitsPerComponent);
		_image.setData(_data);

		int cstype = cs.getType();

		// Any colour space type not listed only logs a warning and marks the image as not colour.
		switch(cstype)
		{
			case ColorSpace.TYPE_RGB :
			case 1000 :
			{
				_image.setIsColor(true);
				_image.setColorSpace( JPEG_COLORSPACE_RBG );
				break;
			}

			case ColorSpace.TYPE_GRAY :
			case 1003 : 
			{
				_image.setIsGrayScale(true);
				_image.setColorSpace( 2 );
				break;
			}

			case ColorSpace.TYPE_CMYK:
			{
				_image.setIsColor(true);
				_image.setIsGrayScale(false);
				_image.setColorSpace(JPEG_COLORSPACE_CMYK);
				break;
			}

			default:
				Logger.getLogger().warning("Failed to load JPEG, only RGB/CS_GRAY/TYPE_GRAY/TYPE_CMYK colorspaces are supported");
				_image.setIsColor(false);
				break;
		}
	}

	//----------------------------------------------------------------------------------------------
	private boolean postLoad_PossibleCMYK()
	{
		// Skipping the two signature bytes leaves _offset on the first marker, where
		// iterateOverSegments expects a 0xFF.
		_offset = MN.length;

		boolean formatOK = iterateOverSegments();
		if( !formatOK )
		{
			Logger.getLogger().warning("failed to parse cmyk image " + getFileName());
			return false;
		}

		_image.setHeightPixels(_rawHeight, _yDPI);
		_image.setWidthPixels(_rawWidth, _xDPI);
		_image.setBitsPerSample(_rawBitsPerSample);
		_image.setData(_data);

		_image.setFilter(1);

		// The switch value is the component-count byte of the frame header; a count other than 1,
		// 3 or 4 leaves the colour space unset but still returns true.
		switch(_rawColorSpace)
		{
			case 1 : //greyscale
				_image.setColorSpace( 2 );
				_image.setIsGrayScale(true);
				_image.setIsColor(false);
				break;

			case 3 : //color
				_image.setColorSpace( JPEG_COLORSPACE_RBG );
				_image.setIsColor(true);
				break;

			case 4 : //cmyk
				_image.setColorSpace( JPEG_COLORSPACE_CMYK );
				_image.setIsColor(true);
				break;
		}

		return true;
	}

	//----------------------------------------------------------------------------------------------
	private boolean scanForNextMarker()
	{
		// After readByte consumes a 0xFF, _offset points at the next byte. A non-zero byte there
		// is a real marker, and stepping back leaves _offset on the 0xFF for the caller to read. A
		// 0xFF as the very last byte makes _data[_offset] throw, which iterateOverSegments turns
		// into false.
		while( _offset < _data.length )
		{
			byte bb = readByte();
			
			// 0xFF followed by 0x00 is a stuffed byte, not a marker
			if(bb == SEGMENT_START)
			{
				if( _data[_offset] != 0 )
				{
					_offset--;
					return true;
				}
			}
		}

		return false;
	}

	//----------------------------------------------------------------------------------------------
	private boolean iterateOverSegments()
	{
		try
		{
			// The walk stops at the first SOF0/SOF1 header or at the end marker; reaching the end
			// marker first still returns true with the _raw fields untouched. Any exception,
			// including a bad offset or a read past the data, yields false.
			boolean startOfFrameRead = false;

			while( !startOfFrameRead )
			{
				byte bb = readByte();

				if( bb != SEGMENT_START )
				{
					if( !scanForNextMarker() )
					{
						Logger.getLogger().warning("Bad offset parsing JPEG image");
						throw new JPEGFormatException("Bad offset parsing JPEG image");
					}
					
					bb = readByte();
				}

				byte segmentType = readByte();
				int hex = segmentType & 0xFF;
				
				// skip fill bytes
				while( segmentType == SEGMENT_START )
				{
					segmentType = readByte();
				}

				if( segmentType == END_OF_INFO )
				{
					break;
				}

				if( segmentType == SEGMENT_PROGRESSIVE )
				{
					Logger.getLogger().info("progressive CMYK images cannot be loaded");
					return false;
				}

				boolean segmentHasData = !__emptyTypes.contains(new Byte(segmentType));
				if( segmentHasData )
				{
					// The length counts its own two bytes, so the next segment starts length - 2
					// bytes later: with _offset at 6 after the length and a value of 16,
					// nextOffset is 20. Jumping there ignores how far readAPP0 or
					// readStartOfFrame0 actually read.
					int length = readUnsignedShort();
					int nextOffset = _offset + length - 2;
					
					if( segmentType == SEGMENT_APP0 )
					{
						readAPP0();
					}
					else if( segmentType == SEGMENT_SOF0 || segmentType == SEGMENT_SOF1 )
					{
						readStartOfFrame0();
						startOfFrameRead = true;
					}
					_offset = nextOffset;
				}
			}

			return true;
		}
		catch(Exception ex)
		{
		}

		return false;
	}

	//----------------------------------------------------------------------------------------------
	private void readAPP0()
	{
		//identifier string
		_offset+=5;

		//version
		_offset++;
		_offset++;

		//Density units: 1 dots per inch, 2 dots per cm, 0 no resolution (an aspect ratio only)
		int units = readUnsignedByte();
		_xDPI = readUnsignedShort();
		_yDPI = readUnsignedShort();
		// Dots per centimetre are multiplied by 2.54 and truncated: 118 per cm becomes (int)299.72
		// = 299.
		if( units == 2 )
		{
			_xDPI = (int)(_xDPI * 2.54f);
			_yDPI = (int)(_yDPI * 2.54f);
		}
		else if( units != 1 )
		{
			// no resolution: the 96 DPI default of postLoad
			_xDPI = 96;
			_yDPI = 96;
		}
	}

	//----------------------------------------------------------------------------------------------
	private void readStartOfFrame0()
	{
		// Read in frame-header order, starting right after the length field: sample precision,
		// height, width, then component count.
		_rawBitsPerSample = readUnsignedByte();
		_rawHeight = readUnsignedShort();
		_rawWidth = readUnsignedShort();
		_rawColorSpace = readUnsignedByte();
	}
}
