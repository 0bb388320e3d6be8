/*
 * Attaches a colour mask to the fo:external-graphic on top of the context stack when an ibex:mask
 * element starts. start builds a CMYK mask when the rendering context reports colour space 2 and
 * an RGB mask otherwise. Each builder starts every channel at the full range 0 to 255, overrides
 * bounds from the matching min and max attributes, and always hands the mask to the graphic. The
 * same attributes then go to the document's property and page mode setters when a document exists.
 */
package ibex4.xml.tags.ibex;

import ibex4.collections.GenericMap;
import ibex4.formattingobjects.FOExternalGraphic;
import ibex4.logging.Logger;
import ibex4.logical.ImageMaskCMYK;
import ibex4.logical.ImageMaskRGB;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.Convert;
import ibex4.xml.XMLContext;
import ibex4.xml.tags.Tag;

// <ibex:mask/>
public class IbexMaskTag extends Tag {

    /**
     * Builds an RGB mask whose bounds default to 0..255; for example, red-min="10" alone yields
     * red 10..255 with green and blue left at 0..255.
     */
    private void addRGBMask(FOExternalGraphic ext_graphic, GenericMap attrs) {

        ImageMaskRGB mask = new ImageMaskRGB();

        mask.redMax = 0xff;
        mask.greenMax = 0xff;
        mask.blueMax = 0xff;
        mask.redMin = 0x00;
        mask.greenMin = 0x00;
        mask.blueMin = 0x00;

        // When GenericMap.empty reports no attributes, parsing is skipped and the defaults stand.
        if (!GenericMap.empty(attrs)) {

            // One try covers all six attributes, read in red, green, blue order; if a conversion
            // throws, bounds already parsed keep their values, later ones keep their defaults, and
            // only a warning is logged.
            try {

                String temp;

                // RED

                temp = attrs.getString("red-min");

                // Null or empty strings are skipped, so an absent attribute keeps its default
                // instead of reaching the converter.
                if (temp != null && temp.length() > 0) {
                    mask.redMin = Convert.ToInt32(temp);
                }

                temp = attrs.getString("red-max");

                if (temp != null && temp.length() > 0) {
                    mask.redMax = Convert.ToInt32(temp);
                }

                // GREEN

                temp = attrs.getString("green-min");

                if (temp != null && temp.length() > 0) {
                    mask.greenMin = Convert.ToInt32(temp);
                }

                temp = attrs.getString("green-max");

                if (temp != null && temp.length() > 0) {
                    mask.greenMax = Convert.ToInt32(temp);
                }

                // BLUE

                temp = attrs.getString("blue-min");

                if (temp != null && temp.length() > 0) {
                    mask.blueMin = Convert.ToInt32(temp);
                }

                temp = attrs.getString("blue-max");

                if (temp != null && temp.length() > 0) {
                    mask.blueMax = Convert.ToInt32(temp);
                }

            }
            catch (Exception ex) {
                Logger.getLogger().warning("exception setting attribute of mask from ibex:mask element", ex);
            }
        }

        // Reached even after a caught exception, so the graphic always receives a mask, possibly
        // only partly parsed.
        ext_graphic.setColorMask(mask);
    }

    /**
     * Same scheme as the RGB builder for four channels, each defaulting to 0..255 and overridden
     * by its c-, m-, y- or k- min or max attribute.
     */
    private void addCMYKColorMask(FOExternalGraphic ext_graphic, GenericMap attrs) {

        ImageMaskCMYK mask = new ImageMaskCMYK();

        mask.k_max = 0xff;
        mask.y_max = 0xff;
        mask.m_max = 0xff;
        mask.c_max = 0xff;
        mask.k_min = 0x00;
        mask.y_min = 0x00;
        mask.m_min = 0x00;
        mask.c_min = 0x00;

        if (!GenericMap.empty(attrs)) {

            // Read in cyan, magenta, yellow, black order; a throw on m-max, say, keeps c-min,
            // c-max and m-min as parsed and leaves the rest at defaults.
            try {

                String temp;

                // Cyan

                temp = attrs.getString("c-min");

                if (temp != null && temp.length() > 0) {
                    mask.c_min = Convert.ToInt32(temp);
                }

                temp = attrs.getString("c-max");

                if (temp != null && temp.length() > 0) {
                    mask.c_max = Convert.ToInt32(temp);
                }

                // MAGENTA

                temp = attrs.getString("m-min");

                if (temp != null && temp.length() > 0) {
                    mask.m_min = Convert.ToInt32(temp);
                }

                temp = attrs.getString("m-max");

                if (temp != null && temp.length() > 0) {
                    mask.m_max = Convert.ToInt32(temp);
                }

                // YELLOW

                temp = attrs.getString("y-min");

                if (temp != null && temp.length() > 0) {
                    mask.y_min = Convert.ToInt32(temp);
                }

                temp = attrs.getString("y-max");

                if (temp != null && temp.length() > 0) {
                    mask.y_max = Convert.ToInt32(temp);
                }

                // BLACK

                temp = attrs.getString("k-min");

                if (temp != null && temp.length() > 0) {
                    mask.k_min = Convert.ToInt32(temp);
                }

                temp = attrs.getString("k-max");

                if (temp != null && temp.length() > 0) {
                    mask.k_max = Convert.ToInt32(temp);
                }

            }
            catch (Exception ex) {
                Logger.getLogger().warning("exception setting attribute of mask from ibex:mask element", ex);
            }
        }

        ext_graphic.setColorMask(mask);
    }





    /**
     * Acts only when the object on top of the context stack is an external graphic; otherwise it
     * warns and returns without building a mask or touching the document.
     */
    public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {

        ObjectWithAttributes top = context.peek();

        if (!(top instanceof FOExternalGraphic)) {
            Logger.getLogger().warning("found an ibex:mask element not inside an fo:external-graphic element");
            return;
        }

        FOExternalGraphic ext_graphic = (FOExternalGraphic) top;

        // 2 is the CMYK document colour space
        if (rc.getDocumentColorSpace() == 2) {
            addCMYKColorMask( ext_graphic, attrs );
        }
        else {
            addRGBMask( ext_graphic, attrs);
        }

        // Skipped when the context has no document; the mask is already attached by this point.
        if (context.document != null) {
            context.document.createProperties(context, attrs);
            context.document.setPageMode(attrs);
        }

    }


    /**
     * start pushes nothing onto the context, so there is nothing to undo here.
     */
    public void end(RenderingContext rc, XMLContext context) {

    	// EMPTY
    }
}
