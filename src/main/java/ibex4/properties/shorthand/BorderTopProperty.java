/*
 * Configures the border-side expander for border-top with width, style and color ids and
 * PrecisionLevels.BORDER_TOP. Its color id, 44, is the first id in border-color's list.
 */
package ibex4.properties.shorthand;

import ibex4.constants.PrecisionLevels;

public class BorderTopProperty extends
        AnyBorderShorthandPropertyExpander {
    public BorderTopProperty() {
        super((short) 46,
                (short) 45,
                (short) 44,
                PrecisionLevels.BORDER_TOP);
    }

    public String getName() {
        return getPropertyName();
    }

    public static String getPropertyName() {
        return "border-top"; //$NON-NLS-1$
    }
}
