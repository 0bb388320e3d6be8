/*
 * Fetches image bytes from a chain of sources, picks a format loader by matching the leading
 * bytes, configures the loader with DPI and subsampling settings, and returns the pages it
 * produces. load handles the flow. It skips paths already marked bad, calls getImageDataFromURL,
 * and wraps any failure in IbexException. getImageDataFromURL tries each source in turn, logs its
 * own failures and returns null rather than throwing. After a fetch, getLastMimeType reports the
 * type recorded by the fetch helper.
 */
package ibex4.imageloaders;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.constants.RE;
import ibex4.exceptions.IbexException;
import ibex4.interfaces.SubsamplingImageLoader;
import ibex4.logging.Logger;
import ibex4.logical.DocumentBase;
import ibex4.regularex.RegexWrapper;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.IOHelper;
import ibex4.utils.helpers.IntHelper;

import java.util.Iterator;

public class ImageLoader {

	
	/**
	 * This is set at the end of each getImageDataFromURL call that finishes without an exception.
	 */
	private String _lastMimeType;

	private float _userSpecifiedQuality = DEFLT_QUALITY;
	private int _userSpecifiedDPI = 0;
	private GenericMap _raw_attributes_from_XML;

	public static final String DATA_URL_INMEMORY_PREFIX = "data:application/ibex-image,";
	public static final String DATA_URL_INLINE_PREFIX = "data:image/";
	private static final int BUFFER_SIZE = (1024 * 10);

	public static final float DEFLT_QUALITY = 100F;

	public ImageLoader(final float quality, final int dpi,
			final GenericMap rawAttributes) {

		_userSpecifiedQuality = quality;
		_userSpecifiedDPI = dpi;
		_raw_attributes_from_XML = rawAttributes;

	}




	/**
	 * As written, loader is null on every path, so both PNG branches in load go on to construct a
	 * PNG loader.
	 */
	private BaseImageLoader getPossibleJpegLoaderForPNGImage(
			final RenderingContext rc) {

		
		BaseImageLoader loader = null;

		// we know it's a PNG at this point

		// check if transparency is overridden as an attribute in the src XML
		if (_raw_attributes_from_XML != null
				&& _raw_attributes_from_XML.containsKey("ibex:transparency")) {

			final String transparency = _raw_attributes_from_XML
					.getString("ibex:transparency");

			if ("false".equals(transparency)) {

				if (rc.Settings.ConvertPNGToJPEG) {

					// no alternative loader is currently provided

				}

			}

		}

		return loader;

	}

	/**
	 * @param rc
	 * @param fileName
	 * @param selectedPage
	 * @return resulting page(s)
	 */
	public GenericList load(final RenderingContext rc,
			final String fileName, final int selectedPage) {

		final String url = fileName;

		if (url == null || url.length() == 0) {

			Logger.getLogger().warning(
					"external-graphic element has empty or missing src attribute");

			return null;
		}

		// avoid repeat attempts to load a missing file
		if (rc != null && rc.getIsKnownBadImagePath(url)) {
			return null;
		}

		try {

			// Fetch failures arrive here as null or an empty array, not as exceptions.
			final byte[] memory = getImageDataFromURL(rc, url);

			if (memory == null || memory.length == 0) {
				// mark fail to avoid repeating
				rc.addBadImagePath(url);
				return null;
			}

			BaseImageLoader loader = null;

			// The format comes from the content, not the file name. The first matching test wins,
			// so the 32-bit ARGB PNG loader is tried before the general PNG loader.
			if (JPEGImageLoader.supports(memory)) {

				loader = new JPEGImageLoader(memory, fileName);

			} else if (PNGImageLoader_Format32bppArgbLoader.supports(memory)) {

				loader = this.getPossibleJpegLoaderForPNGImage(rc);
				if (loader == null) {
					loader = new PNGImageLoader_Format32bppArgbLoader(memory, fileName);
				}

			} else if (PNGImageLoader.supports(memory)
					) {

				loader = this.getPossibleJpegLoaderForPNGImage(rc);
				if (loader == null) {
					loader = new PNGImageLoader(memory, fileName);
				}

			} else if (GIFImageLoader.supports(memory)) {

				loader = new GIFImageLoader(memory, fileName);

			} else if (BMPImageLoader.supports(memory)){

				loader = new BMPImageLoader(memory, fileName);

			} else if (TIFImageLoader.supports(memory)){

				loader = new TIFImageLoader(memory, fileName);

			}

			if (loader != null) {

				// settings not exposed via the loader constructors

				if (loader instanceof VariableQualityImageLoader) {

					final VariableQualityImageLoader qualityLoader = (VariableQualityImageLoader) loader;

					// The DPI from the constructor, 0 unless set, reaches quality-aware loaders
					// only through this setter.
					qualityLoader.setDPI(_userSpecifiedDPI);
				}

				if (loader instanceof SubsamplingImageLoader) {
					final SubsamplingImageLoader subsamplingLoader = (SubsamplingImageLoader) loader;

					// Without the XML attributes the defaults are threshold 0 and sample size 1.
					// Attribute values are parsed with IntHelper.
					int threshold = 0;
					int sample_size = 1;

					if (_raw_attributes_from_XML != null
							&& _raw_attributes_from_XML
									.containsKey("ibex:subsample-threshold")) {
						final String str = _raw_attributes_from_XML
								.getString("ibex:subsample-threshold");
						threshold = IntHelper.intFromString(str);
					}

					if (_raw_attributes_from_XML != null
							&& _raw_attributes_from_XML
									.containsKey("ibex:subsample-size")) {
						final String str = _raw_attributes_from_XML
								.getString("ibex:subsample-size");
						sample_size = IntHelper.intFromString(str);
					}

					subsamplingLoader.setSampleSize(sample_size);
					subsamplingLoader.setThreshold(threshold);

				}

				// The page number is passed through unchanged, and the PNG-to-JPEG setting comes
				// from the rendering settings.
				return loader.Load(rc, rc.Settings.ConvertPNGToJPEG, selectedPage);

			}

			
			Logger.getLogger().severe(
					"No loader can be found for image file " + fileName);

			return null;

		} catch (final Exception e) {

			// Any exception, including one from the chosen loader, is logged with its cause and
			// rethrown as IbexException.
			Logger
					.getLogger()
					.severe(
							"Exception loading image [" + fileName + "] "
									+ e.getMessage(), e);

			throw new IbexException(e);

		}

	}

	
	public static String RESOURCE_PREFIX = "resource:";
	
	public String getLastMimeType() {
		return _lastMimeType;
	}



	/**
	 * @param rc
	 * @param fileName
	 * @return all raw bytes of image found at the path/URI
	 */
	protected byte[] getImageDataFromURL(final RenderingContext rc,
			final String fileName) {

		final String url = fileName;
		byte[] bytes = null;

		final LanguageSpecificImageLoader languageSpecificLoader = new LanguageSpecificImageLoader();

		try {

			// check with URI Resolver
			bytes = rc.getBytesUsingURIResolver(url);

			// The URI resolver gets the first attempt, and the other sources are tried only when
			// it returns null.
			if (bytes == null) {

				final RegexWrapper regexQualified_HTTP_OR_HTTPS_OR_FILE = rc
						.getRegexWrapperFactory().make(
								RE.qualifiedURL_HTTP_OR_HTTPS_OR_FILE);

				// The remaining sources are tried in this order: qualified http, https or file
				// URLs, then resource: paths, in-memory data URLs, inline data: image URLs, an
				// existing local path, and finally the document's base URIs.
				if (regexQualified_HTTP_OR_HTTPS_OR_FILE.IsMatch(url)) {

					bytes = languageSpecificLoader.loadFromHttpOrHttps(rc, url);

				} else {

					if (url.startsWith(RESOURCE_PREFIX)) {
						bytes = languageSpecificLoader.loadFromResource(url);
					} else if (url != null && url.startsWith(DATA_URL_INMEMORY_PREFIX)) {

						bytes = languageSpecificLoader.loadFromMemory(rc, url);

					} else if (url != null
							&& url.startsWith(DATA_URL_INLINE_PREFIX)) {

						bytes = languageSpecificLoader.loadFromInline(rc, url);

					} else if (IOHelper.FileExists(url)) {

						bytes = languageSpecificLoader.loadLocalFile(rc, url);

					} else {

						boolean resourceLocated = false;

						final GenericList locationsTried = new GenericList();

						// try a relative resource path against each base URI

						final DocumentBase doc = rc.getDocument();

						if (doc != null) {

							final GenericList uris = doc.getBaseUri_XML();

							final Iterator uriIterator = uris.iterator();

							while (uriIterator.hasNext()) {

								// Base URIs are tried in list order, and the first non-null result
								// ends the loop. An exception from one base URI is swallowed so
								// the next can still be tried.
								final String uri = (String) uriIterator.next();

								try {
									bytes = languageSpecificLoader
											.loadFromBaseURI(rc,
													locationsTried, uri, url);

									if (bytes != null) {
										resourceLocated = true;
										break;
									}
								} catch (final Exception e) {
									// eat it
								}

							}

						}

						// locationsTried was passed to each loadFromBaseURI call, and its entries
						// are logged here one per line. Nothing is thrown, so bytes stays null.
						if (!resourceLocated) {
							// only warn, don't throw
							Logger.getLogger().warning(
									"Could not load image '" + url + "'");

							final Iterator locationIterator = locationsTried
									.iterator();

							while (locationIterator.hasNext()) {

								final String str = (String) locationIterator
										.next();
								Logger.getLogger().warning(
										"image not found at " + str);

							}
						}

					}

				}

			}
			
			_lastMimeType = languageSpecificLoader.getLastMimeType();

		} catch (final Exception e) {

			// Errors from any source are logged as warnings, and bytes is returned as it stood,
			// which is null if nothing was read.
			Logger.getLogger().warning(
					"Failed to load image from '" + fileName + "' error is ["
							+ e.getMessage() + "]", e);

		}

		return bytes;
	}

}
