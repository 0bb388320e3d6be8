/*
 * Builds region templates for the region element handlers. It checks the parent page master, fills
 * in a default region name, builds the template and attaches it according to the index.
 */
package ibex4.reading.masterset;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.FOSimplePageMaster;
import ibex4.logging.Logger;
import ibex4.masters.RegionTemplateInPageMaster;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

/**
 * Base XMLEventHandler for the region elements of a simple-page-master.
 */
public class RegionEventHandler extends XMLEventHandler
{
	/**
	 * index goes to FOSimplePageMaster.addRegion unless it is -2 or -3. errMsgName only names the
	 * element in the error message.
	 */
	protected void createRegionTemplate(RenderingContext rc, XMLContext context, GenericMap attrs, int index, String defaultName, String errMsgName)
	{
		Object obj = context.peek();
		if(!(obj instanceof FOSimplePageMaster))
		{
			throw new IbexException(
					context.getXMLLocation()
					+ " Found " + errMsgName + " element "
					+ "not inside a " + "simple-page-master" + " element");
		}
		FOSimplePageMaster master = (FOSimplePageMaster)obj;
		String name = attrs.getString("region-name");
		// The default is written into the caller's attrs before the properties are built, so a
		// region-body with no region-name ends up named xsl-region-body. An empty name is kept as
		// it is.
		if(name == null)
		{
			attrs.setString("region-name", defaultName);
		}
		RegionTemplateInPageMaster region = new RegionTemplateInPageMaster(rc);
		region.setProperties_ZOrder_Parent(attrs, context, true);
		// -2 is extension-region-start, -3 is extension-region-end; both attach to the first body region
		if(index == -2)
		{
			GenericList bodies = master.getBodyRegionTemplates();
			// A body region must come before any extension region. Otherwise a severe message is
			// logged and the region is left unattached, although it is still pushed.
			if(GenericList.empty(bodies))
			{
				Logger.getLogger().severe("cannot have a fo:extension-region-* without first declaring a body region");
			}
			else
			{
				RegionTemplateInPageMaster first_body = (RegionTemplateInPageMaster)bodies.first();
				first_body.setExtensionRegionStartTemplate(region);
			}
		}
		else if(index == -3)
		{
			GenericList bodies = master.getBodyRegionTemplates();
			if(GenericList.empty(bodies))
			{
				Logger.getLogger().severe("cannot have a fo:extension-region-* without first declaring a body region");
			}
			else
			{
				RegionTemplateInPageMaster first_body = (RegionTemplateInPageMaster)bodies.first();
				first_body.setExtensionRegionEndTemplate(region);
			}
		}
		else
		{
			master.addRegion(index, region);
		}
		context.push(region);
	}
}
