/*
 * Expands a white-space shorthand value into four separate attributes on the container: linefeed
 * treatment, white-space collapse, white-space treatment and wrap option. Each recognised keyword
 * maps to one fixed set of four values. Every value is passed at the WHITE_SPACE precision level
 * through the inherited setAttributeIfNotAlreadySet.
 */
package ibex4.properties.shorthand;

import ibex4.constants.Ids;
import ibex4.constants.PrecisionLevels;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

public class WhiteSpaceShorthandExpander extends UnimplementedShortHandProperty {
    public WhiteSpaceShorthandExpander() {
        super();
    }

    public String getName() {
        return WhiteSpaceShorthandExpander.getPropertyName();
    }

    public static String getPropertyName() {
        return "white-space";
    }

    // 108 = linefeed-treatment, 113 = white-space-collapse,
    // 109 = white-space-treatment, 114 = wrap-option
    public void createRealProperties(RenderingContext rc,
                                     ObjectWithAttributes container,
                                     String white_space) {
        // normal collapses runs of white space, turns linefeeds into spaces and allows lines to
        // wrap.
        if ("normal".equals(white_space)) {
            setAttributeIfNotAlreadySet(rc,container, Ids.LINEFEED_TREATMENT, "treat-as-space", PrecisionLevels.WHITE_SPACE);
            setAttributeIfNotAlreadySet(rc,container, Ids.WHITE_SPACE_COLLAPSE, "true", PrecisionLevels.WHITE_SPACE);
            setAttributeIfNotAlreadySet(rc,container, Ids.WHITE_SPACE_TREATMENT, 
                                  "ignore-if-surrounding-linefeed",PrecisionLevels.WHITE_SPACE);
            setAttributeIfNotAlreadySet(rc,container, Ids.WRAP_OPTION, "wrap",PrecisionLevels.WHITE_SPACE);
        } else if ("pre".equals(white_space)) {
            setAttributeIfNotAlreadySet(rc,container, Ids.LINEFEED_TREATMENT, "preserve", PrecisionLevels.WHITE_SPACE);
            setAttributeIfNotAlreadySet(rc,container, Ids.WHITE_SPACE_COLLAPSE, "false", PrecisionLevels.WHITE_SPACE);
            setAttributeIfNotAlreadySet(rc,container, Ids.WHITE_SPACE_TREATMENT, "preserve",PrecisionLevels.WHITE_SPACE);
            setAttributeIfNotAlreadySet(rc,container, Ids.WRAP_OPTION, "no-wrap",PrecisionLevels.WHITE_SPACE);
        } else if ("nowrap".equals(white_space) || "no-wrap".equals(white_space)) {
            setAttributeIfNotAlreadySet(rc,container, Ids.LINEFEED_TREATMENT, "treat-as-space",PrecisionLevels.WHITE_SPACE);
            setAttributeIfNotAlreadySet(rc,container, Ids.WHITE_SPACE_COLLAPSE, "true", PrecisionLevels.WHITE_SPACE);
            setAttributeIfNotAlreadySet(rc,container, Ids.WHITE_SPACE_TREATMENT, 
                                  "ignore-if-surrounding-linefeed",PrecisionLevels.WHITE_SPACE);
            setAttributeIfNotAlreadySet(rc,container, Ids.WRAP_OPTION, "no-wrap",PrecisionLevels.WHITE_SPACE);
        }
    }
}
