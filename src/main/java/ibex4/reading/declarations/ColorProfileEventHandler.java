/*
 * Builds an FOColorProfile for each fo:color-profile start tag, registers it by name in the
 * Declarations held on the rendering context, and pushes it onto the context stack. A profile
 * named cmyk also switches the document to a CMYK color space.
 */
package ibex4.reading.declarations;

import ibex4.formattingobjects.Declarations;
import ibex4.formattingobjects.FOColorProfile;
import ibex4.logging.Logger;
import ibex4.reading.XMLEvent;
import ibex4.reading.XMLEventHandler;
import ibex4.renderer.RenderingContext;

/**
 * An XMLEventHandler for color-profile declarations
 **/
public class ColorProfileEventHandler extends XMLEventHandler
{
	public void OnStart(RenderingContext rc, XMLEvent evnt)
	{
		String name = null;
		if (evnt.attrs == null)
		{
			Logger.getLogger().warning("found an fo:color-profile with no color-profile-name attribute");
		}
		else
		{
			name = evnt.attrs.getString("color-profile-name");
			if (name == null || name.length() == 0)
			{
				Logger.getLogger().warning("found an fo:color-profile with no color-profile-name attribute");
			}
			// A null or empty name also reaches this check, so it logs both warnings, because it
			// matches neither rgb nor cmyk; without attributes only the first warning is logged.
			if(!("rgb".equals(name)) && !("cmyk".equals(name)))
			{
				Logger.getLogger().warning("the only color-profile-name values supported are 'rgb' and 'cmyk'");
			}
		}
		FOColorProfile profile = new FOColorProfile(rc);
		profile.createProperties(evnt.context, evnt.attrs);
		Declarations dec = rc.getDeclarations();
		if(dec == null)
		{
			Logger.getLogger().info("found a fo:color-profile element but parent is not a fo:declarations element");
		}
		else
		{
			// The profile is added even when its name is null or unsupported.
			dec.addColorProfile(name, profile);
		}
		if ("cmyk".equals(name))
		{
			rc.getDocument().setColorSpaceCMYK();
		}
		evnt.context.push(profile);
	}
}
