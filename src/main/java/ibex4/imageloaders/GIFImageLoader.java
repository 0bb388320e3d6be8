/*
 * Decodes GIF bytes with ImageIO, repacks the pixels into an 8-bit-per-channel RGB buffer,
 * Flate-compresses it and stores it in a LogicalImageGIF. Load runs postLoad and returns the
 * shared _image as a one-element list. postLoad first takes DPI from ImageInfo, then decodes the
 * pixels, then sets size, filter, colour flags and data on _image. It overwrites _data with the
 * compressed result, so it expects the raw file bytes on entry.
 */
package ibex4.imageloaders;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Flate;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;

import java.awt.Image;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class GIFImageLoader extends BaseImageLoader {

	private static final int BITS_PER_SAMPLE = 8;
	private int _xDPI;
	private int _yDPI;
	private int _flags;

	private static final int FLAGS_GRAYSCALE = 1; // B/W
	private static final int FLAGS_CYMK = 2;
	private static final int FLAGS_RGB = 4;

	public static final int JPEG_COLORSPACE_GRAYSCALE = 1;
	public static final int JPEG_COLORSPACE_RBG = 3;
	public static final int JPEG_COLORSPACE_CMYK = 4;

	protected LogicalImageGIF _image = new LogicalImageGIF();

	private static final byte[] GIF87 = { 71, 73, 70, 56, 55 }; // 'GIF87'
	private static final byte[] GIF89a = { 71, 73, 70, 56, 57, 97 }; // 'GIF89a'

	public GIFImageLoader(final byte[] data, final String fileName) {
		super(data, fileName);
	}

	/**
	 * Either GIF signature is accepted when it matches the start of the data.
	 */
	public static boolean supports(final byte[] stream) {
		return BaseImageLoader.partialMatch(GIF87, stream)
				|| BaseImageLoader.partialMatch(GIF89a, stream);
	}

	public GenericList Load(final RenderingContext rc,
			final boolean convertPNGToJPEG, final int pageNumber) {

		this.postLoad();

		// for now, separate page images not supported
		final GenericList list = new GenericList();
		list.push_back(_image);
		return list;

	}

	protected void postLoad() {

		int width = 0;
		int height = 0;

		// This stream is kept apart from the ImageInfo stream so that ImageIO reads from offset 0.
		InputStream is = new ByteArrayInputStream(_data);

		try {
			final ImageInfo info = new ImageInfo();
			final ByteArrayInputStream stream = new ByteArrayInputStream(_data);

			info.setInput(stream);
			boolean defaulted = false;
			// A -1 from ImageInfo means no physical resolution, and 96 DPI is used instead. If
			// check fails, both fields keep their earlier values.
			if (info.check()) {
				_xDPI = info.getPhysicalWidthDpi();
				if (_xDPI == -1) {
					defaulted = true;
					_xDPI = 96;
				}
				_yDPI = info.getPhysicalHeightDpi();
				if (_yDPI == -1) {
					defaulted = true;
					_yDPI = 96;
				}
			}

			// ImageIO.read returns null when it cannot decode the data. In that case the block is
			// skipped and the raw GIF bytes are compressed unchanged.
			final Image image = ImageIO.read(is);

			if (image instanceof BufferedImage) {
				final BufferedImage bi = (BufferedImage) image;

				final ColorModel colorModel = bi.getColorModel();

				width = bi.getWidth();
				height = bi.getHeight();

				_image.setHeightPixels(bi.getHeight(), this._yDPI);
				_image.setWidthPixels(bi.getWidth(), this._xDPI);
				_image.setFilter(2);

				final ColorSpace colorSpace = colorModel.getColorSpace();

				// For example, an 8-bit indexed model with 3 components gives 8 / 3 = 2 here. The
				// value is replaced further down once the buffer is known to be 8 bits per
				// channel.
				final int bitsPerComponent = colorModel.getPixelSize()
						/ colorModel.getNumComponents();
				_image.setBitsPerSample(bitsPerComponent);

				// получаем значения RGB пикселей.
				final int[] pixels = new int[width * height];
				this._data = new byte[width * height * 3]; // 3 bytes per pixel
															// (rgb);
				for (int i = 0; i < height; i++) {
					for (int j = 0; j < width; j++) {

						// Pixels are row-major at 3 bytes each, so in a 10-pixel-wide image the
						// pixel at row 2, column 5 has offset 25 and starts at byte 75.
						final int offset = i * width + j; // tell the position
															// we are in within
															// the image

						final int p = bi.getRGB(j, i); // pixel value as
														// integer

						final int r = ((p >> 16) & 0xff);
						// getRGB converts palette entries to default sRGB ARGB. For 0xFF102030
						// this gives r 0x10, g 0x20 and b 0x30, with the alpha discarded.
						final int g = ((p >> 8) & 0xff);
						final int b = (p & 0xff);

						this._data[3 * offset] = (byte) (r & 0xff);
						this._data[3 * offset + 1] = (byte) (g & 0xff);
						this._data[3 * offset + 2] = (byte) (b & 0xff);

					}
				}

				// A non-sRGB colour space only produces a warning, and the repacked RGB data is
				// kept.
				if (colorSpace.isCS_sRGB()) {

					_image.setIsColor(true);
				} else {

					Logger
							.getLogger()
							.warning(
									"Failed to load progressive JPEG, only RGB colorspace is supported");
				}

				_image.setIsColor(true);
				this._image.setBitsPerSample(BITS_PER_SAMPLE);

				// _flags is never assigned in this class, so with its default of 0 the RGB colour
				// space branch applies.
				if (0 != (_flags & FLAGS_GRAYSCALE)) {
					this._image.setIsColor(false);
					this._image.setIsGrayScale(true);
					this._image.setColorSpace(2);
				} else if (0 != (_flags & FLAGS_CYMK)) {
					this._image.setIsColor(true);
					this._image.setIsGrayScale(false);
					this._image.setColorSpace(JPEG_COLORSPACE_CMYK);
				} else {
					this._image.setIsColor(true);
					this._image.setColorSpace(JPEG_COLORSPACE_RBG);
				}

			}

		} catch (final IOException ex) {
			throw new RuntimeException(ex);
		}

		// The compressed buffer replaces _data before it is handed to the image, so _image and the
		// loader share the same array.
		this._data = Flate.compress(this._data);

		this._image.setData(this._data);

	}

}
