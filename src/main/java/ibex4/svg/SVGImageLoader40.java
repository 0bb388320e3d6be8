/*
 * Image loader for SVG content. supports decides from the URL alone, and the constructor passes
 * the bytes and URL straight to BaseImageLoader.
 */
package ibex4.svg;

import ibex4.collections.GenericList;
import ibex4.imageloaders.BaseImageLoader;
import ibex4.renderer.RenderingContext;

public class SVGImageLoader40 extends BaseImageLoader
{
	public SVGImageLoader40(byte[] imagebits, String imageurl)
	{
		super(imagebits, imageurl);
	}

	public static boolean supports(RenderingContext rc, String url, byte[] image_data)
	{
		// check using the suffix...
		if (url != null)
		{
			// A null URL falls through to false. The test is case-sensitive, so "logo.SVG" is
			// rejected.
			if (url.endsWith("svg") || (url.startsWith("inline-svg-")))
			{
				return true;
			}
		}

		// Otherwise can't
		return false;
	}

	public GenericList Load(RenderingContext rc, boolean convert_png_to_jpeg_for_ctf, int ctf_image_mode)
	{
        return null;
	}
}
