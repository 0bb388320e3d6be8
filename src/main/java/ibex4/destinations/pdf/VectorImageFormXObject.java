package ibex4.destinations.pdf;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.logical.UsedFontCollection;
import ibex4.interfaces.IEnumerateUsedFonts;
import ibex4.renderer.RenderingContext;
import ibex4.utils.ResourceClass;

/**
 * A form XObject holding the content stream of a vector image.
 */
public class VectorImageFormXObject extends FormXObject implements IEnumerateUsedFonts
{
	/**
	 * Fonts shown by the vector artwork.
	 */
	private UsedFontCollection _usedFonts;

	public VectorImageFormXObject()
	{
		super(0);
	}

	public void setUsedFonts(UsedFontCollection fonts)
	{
		_usedFonts = fonts;
	}

	protected boolean getUsesFonts()
	{
		return _usedFonts != null && !_usedFonts.isEmpty();
	}

	public void getFonts(RenderingContext rc, GenericMap fonts)
	{
		if (_usedFonts != null)
		{
			fonts.putAll(_usedFonts.getMap());
		}
	}

	/**
	 * The patterns the vector artwork uses, which the page names in its resources too.
	 */
	public GenericList getPatternPDFObjects()
	{
		return _resources == null ? null : (GenericList)_resources.getResources().getObject(ResourceClass.PATTERN);
	}

	/**
	 * The shadings the vector artwork uses, which the page names in its resources too.
	 */
	public GenericList getShadingPDFObjects()
	{
		return _resources == null ? null : (GenericList)_resources.getResources().getObject(ResourceClass.SHADING);
	}
}
