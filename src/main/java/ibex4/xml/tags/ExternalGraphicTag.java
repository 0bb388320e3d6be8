/*
 * Builds an FOExternalGraphic for fo:external-graphic, resolves property 221 to a file name and
 * loads the image through the rendering context. When an image comes back, it is attached and the
 * graphic is appended as inline content. The node is pushed in every case, so each start adds
 * exactly one entry to the stack.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOExternalGraphic;
import ibex4.logging.Logger;
import ibex4.logical.LogicalImage;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regularex.RegexWrapper;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

/**
 * 
 * For the fo:external-graphic element.
 *
 */
public class ExternalGraphicTag extends Tag {

    public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {
        FOExternalGraphic inlineGraphic = new FOExternalGraphic(rc);
        inlineGraphic.setProperties_ZOrder_Parent(attrs, context, true);
        
        ObjectWithAttributes anyBlock = context.getContainingBlock();
        // A graphic with no containing block is only logged, and processing continues.
        if (anyBlock == null) {
            Logger.getLogger().warning("found an fo:external-graphic not inside an fo:block");
        }
        
        
        String src = inlineGraphic.get(Ids.SRC).getString(inlineGraphic);
        if (src == null) {
            String msg = "external-graphic element at " + inlineGraphic.getXMLLocation()
                + " has no " + Ids.names[221] + " attribute";
            Logger.getLogger().warning(msg);
        } else {
            // strip an optional url( ... ) wrapper and quotes from the src value
            RegexWrapper regex = rc.getRegexWrapperFactory().make("^url\\(\\s*(['|\"]?)(.*)\\1\\s*\\)$");
            // Example: for url('a.png'), group 1 captures the quote and group 2 captures a.png,
            // which becomes the file name. A plain a.png does not match and is used as it stands.
            String fileName = "";
            if (regex.IsMatch(src)) {
                fileName = regex.execute(src).value(0, 2);
            } else {
                fileName = src;
            }
            
            // -1 is passed when no dpi property is set, and also when the value cannot be read as
            // an integer, because that exception is swallowed.
            int dpi = -1;
            if (inlineGraphic.getHasProperty(Ids.DPI)) {
                try {
                    dpi = inlineGraphic.get(Ids.DPI).getInteger(inlineGraphic);
                } catch (Exception dontcare) {
                    // do nothing
                }
            }
            
            GenericList list = rc.getImage(fileName, dpi, attrs);
            // Only the first image in the list is used. An empty list leaves the graphic with no
            // image and out of the text, though it is still pushed below.
            if (!GenericList.empty(list)) {
                LogicalImage image = (LogicalImage) list.get(0);
                inlineGraphic.setImage(image);
                image.setLogicalName(fileName);
                image.setFileName(fileName);
                appendInlineToCurrentTextDestination(context, inlineGraphic);
            } // else do nothing
    
        }

        context.push(inlineGraphic);        
    }

}
