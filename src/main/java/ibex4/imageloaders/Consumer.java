/*
 * Gathers an image producer's metadata (size, colour model, hints, properties) through the
 * ImageConsumer callbacks and records when production ends. On request it grabs the pixels with a
 * PixelGrabber built from that metadata. Pixel deliveries to this consumer are ignored. Callers
 * poll imageStillLoading until it returns false and only then call grabPixels. Before
 * setDimensions runs, width and height are 0 and grabPixels returns an empty array.
 */
package ibex4.imageloaders;

import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.awt.image.PixelGrabber;
import java.util.Hashtable;

public class Consumer implements ImageConsumer {

	private int height_;
	private int width_;
	private int hints_;
	private ImageProducer producer_;
	private Hashtable properties_;
	private ColorModel colorModel_;
	private volatile int status_;
	/**
	 * This zero-length array serves only as the monitor guarding status_.
	 */
	private final byte[] statusLock_ = new byte[0];

	public Consumer(final ImageProducer imageProducer) {

		this.producer_ = imageProducer;

	}

	public void setDimensions(final int width, final int height) {

		this.width_ = width;
		this.height_ = height;
	}

	public void setProperties(final Hashtable props) {

		this.properties_ = props;

	}

	public void setColorModel(final ColorModel colorModel) {

		this.colorModel_ = colorModel;
	}

	public void setHints(final int hints) {

		this.hints_ = hints;
	}

	public void setPixels(final int x, final int y, final int w, final int h,
						  final ColorModel model, final byte pixels[], final int off,
						  final int scansize) {

		// intentionally left empty

	}

	public void setPixels(final int x, final int y, final int w, final int h,
						  final ColorModel model, final int[] pixels, final int off,
						  final int scansize) {

		// intentionally left empty

	}

	public void imageComplete(final int status) {

		// Only terminal states are stored. Frame-done statuses leave status_ unchanged, so a
		// producer that never reports one of these three keeps counting as loading.
		if (status == ImageConsumer.STATICIMAGEDONE
				|| status == ImageConsumer.IMAGEERROR
				|| status == ImageConsumer.IMAGEABORTED) {

			synchronized (statusLock_) {
				status_ = status;
			}

		}

	}

	/**
	 * A recorded abort or error becomes a RuntimeException. The method returns false only after
	 * STATICIMAGEDONE has arrived.
	 */
	public boolean imageStillLoading() {

		synchronized (statusLock_) {

			if (ImageConsumer.IMAGEABORTED == status_) {
				throw new RuntimeException("image loading aborted");
			}

			if (ImageConsumer.IMAGEERROR == status_) {
				throw new RuntimeException("image loading failed");
			}

			return status_ != ImageConsumer.STATICIMAGEDONE;

		}

	}

	public int getHeight() {

		return this.height_;

	}

	public int getWidth() {

		return this.width_;
	}

	/**
	 * The grabber pulls from the same producer into width*height ints, one row every width
	 * entries. grabPixels blocks until it finishes, and an interrupt is rethrown unchecked.
	 */
	public int[] grabPixels() {
		final int[] pixels = new int[width_ * height_];
		final PixelGrabber grabber = new PixelGrabber(producer_, 0, 0, width_,
				height_, pixels, 0, width_);
		grabber.setDimensions(width_, height_);
		grabber.setColorModel(this.colorModel_);
		grabber.setHints(this.hints_);
		grabber.setProperties(this.properties_);
		try {
			grabber.grabPixels();
			return pixels;
		} catch (final InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	public ColorModel getColorModel() {

		return this.colorModel_;

	}

}
