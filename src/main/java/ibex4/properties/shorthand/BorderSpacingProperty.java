/*
 * Splits a border-spacing value of one or two tokens into the inline and block parts of the
 * container's border separation property. If the container lacks that property, it is created and
 * attached first. Null, empty and "inherit" values write nothing, and "inherit" is logged.
 */
package ibex4.properties.shorthand;

import ibex4.constants.Ids;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.regularex.RegexWrapper;
import ibex4.renderer.RenderingContext;

public class BorderSpacingProperty extends ShortHandPropertyExpander {
    public void createRealProperties(RenderingContext rc,
            ObjectWithAttributes container, String value) {
        if (value == null) {
            return;
        }
        if (value.length() == 0) {
            return;
        }
        if ("inherit".equals(value)) {
            Logger.getLogger().info(
                    "border-spacing using 'inherit' is not supported");
            return;
        }

        String[] parts = RegexWrapper.Split(value, " ");

        // The property is found or created before the token count is checked, so a value with
        // three tokens still leaves a border separation property on the container.
        Property prop = null;
        if (container.getHasProperty(Ids.BORDER_SEPARATION)) {
            prop = container.get(Ids.BORDER_SEPARATION);
        } else {
            prop = rc.getFactory().makeNew(194);
            container.addProperty(Ids.BORDER_SEPARATION, prop);
        }
        // The two components are read by id from the separation property, which the factory
        // created or the container already held.
        Property inlineProp = prop
                .get(259);
        Property blockProp = prop
                .get(260);

        // A single token such as "2pt" goes to both parts; "2pt 4pt" gives inline "2pt" and block
        // "4pt".
        if (parts.length == 1) {
            inlineProp.setSpecified(rc, value);
            blockProp.setSpecified(rc, value);
        } else if (parts.length == 2) {
            inlineProp.setSpecified(rc, parts[0]);
            blockProp.setSpecified(rc, parts[1]);
        } else {
            Logger
                    .getLogger()
                    .info(
                            "border-spacing using '" + value
                                    + "' is not supported, should be one or two values");
        }
    }

    public String getName() {
        return getPropertyName();
    }

    public static String getPropertyName() {
        return "border-spacing";
    }

}
