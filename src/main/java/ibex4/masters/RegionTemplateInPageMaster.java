/*
 * Region template inside a page master that can point to two other templates of the same type, one
 * for the start extension and one for the end extension. Each link has its own setter and getter
 * and stays null until it is set.
 */
package ibex4.masters;

import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public class RegionTemplateInPageMaster extends ObjectWithAttributes
{

    private RegionTemplateInPageMaster _extension_region_start;
    private RegionTemplateInPageMaster _extension_region_end;

    public RegionTemplateInPageMaster(RenderingContext rc)
    {
        super(rc);
    }

    public void setExtensionRegionStartTemplate(RegionTemplateInPageMaster extension)
    {
       _extension_region_start = extension;
    }

    public void setExtensionRegionEndTemplate(RegionTemplateInPageMaster extension)
    {
        _extension_region_end = extension;
    }

    public RegionTemplateInPageMaster getExtensionRegionTemplateStart()
    {
        return _extension_region_start;
    }
    public RegionTemplateInPageMaster getExtensionRegionTemplateEnd()
    {
        return _extension_region_end;
    }

}
