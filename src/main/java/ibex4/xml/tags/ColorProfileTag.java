/*
 * Registers an fo:color-profile with the rendering context under its color-profile-name, and
 * accepts only 'rgb' and 'cmyk'. A cmyk profile also switches the document to the CMYK colour
 * space.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.formattingobjects.FOColorProfile;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class ColorProfileTag extends Tag {

    public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {

        String name = attrs.getString("color-profile-name");
        // A missing or unsupported name is logged and skipped rather than thrown, so the document
        // goes on without that profile.
        if (name == null || name.length() == 0) {
            Logger.getLogger().warning("found a color-profile with no color-profile-name attribute");
            return;
        } 
        if (!"rgb".equals(name)
            && !"cmyk".equals(name)) {
                Logger.getLogger().warning("the only color-profile-name values supported are 'rgb' and 'cmyk'");    
                return;
        }
        // The properties come from createProperties, and because nothing is pushed, end stays
        // empty.
        FOColorProfile profile = new FOColorProfile(rc);
        profile.createProperties(context, attrs);
        rc.addColorProfile(name, profile);
        if ("cmyk".equals(name)) {
            context.document.setColorSpaceCMYK();
        }
    }

    public void end(RenderingContext rc, XMLContext context) {

    }

}
