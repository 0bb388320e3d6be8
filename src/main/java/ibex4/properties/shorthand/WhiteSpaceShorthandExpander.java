package ibex4.properties.shorthand;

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
        if ("normal".equals(white_space)) {
            setAttributeIfNotAlreadySet(rc,container, (short) 108, "treat-as-space", PrecisionLevels.WHITE_SPACE);
            setAttributeIfNotAlreadySet(rc,container, (short) 113, "true", PrecisionLevels.WHITE_SPACE);
            setAttributeIfNotAlreadySet(rc,container, (short) 109, 
                                  "ignore-if-surrounding-linefeed",PrecisionLevels.WHITE_SPACE);
            setAttributeIfNotAlreadySet(rc,container, (short) 114, "wrap",PrecisionLevels.WHITE_SPACE);
        } else if ("pre".equals(white_space)) {
            setAttributeIfNotAlreadySet(rc,container, (short) 108, "preserve", PrecisionLevels.WHITE_SPACE);
            setAttributeIfNotAlreadySet(rc,container, (short) 113, "false", PrecisionLevels.WHITE_SPACE);
            setAttributeIfNotAlreadySet(rc,container, (short) 109, "preserve",PrecisionLevels.WHITE_SPACE);
            setAttributeIfNotAlreadySet(rc,container, (short) 114, "no-wrap",PrecisionLevels.WHITE_SPACE);
        } else if ("nowrap".equals(white_space) || "no-wrap".equals(white_space)) {
            setAttributeIfNotAlreadySet(rc,container, (short) 108, "treat-as-space",PrecisionLevels.WHITE_SPACE);
            setAttributeIfNotAlreadySet(rc,container, (short) 113, "true", PrecisionLevels.WHITE_SPACE);
            setAttributeIfNotAlreadySet(rc,container, (short) 109, 
                                  "ignore-if-surrounding-linefeed",PrecisionLevels.WHITE_SPACE);
            setAttributeIfNotAlreadySet(rc,container, (short) 114, "no-wrap",PrecisionLevels.WHITE_SPACE);
        }
    }
}
