/*
 * Gives tag subclasses protected shortcuts that forward a folio offset and the context to
 * FolioPrefixHelper's matching prefix or suffix reader.
 */
package ibex4.xml.tags;

import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public abstract class TagWithFolioPrefixSupport extends Tag
{
    /**
     * Delegates to FolioPrefixHelper.
     */
    protected void readXMLFromFolioPrefix(RenderingContext rc, long folio_offset, XMLContext context)
    {
        FolioPrefixHelper.readXMLFromFolioPrefix(rc, folio_offset, context);
    }

    /**
     * Delegates to FolioPrefixHelper.
     */
    protected void readXMLFromFolioSuffix(RenderingContext rc, long folio_offset, XMLContext context)
    {
        FolioPrefixHelper.readXMLFromFolioSuffix(rc, folio_offset, context);
    }
}
