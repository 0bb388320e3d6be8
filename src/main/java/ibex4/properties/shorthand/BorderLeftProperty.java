/*
 * Configures the border-side expander for border-left with width, style and color ids in that
 * order and PrecisionLevels.BORDER_LEFT. Its color id, 50, is the fourth id that border-color
 * passes.
 */
package ibex4.properties.shorthand;

import ibex4.constants.PrecisionLevels;

public class BorderLeftProperty extends
        AnyBorderShorthandPropertyExpander {
    public BorderLeftProperty() {
        super((short) 52,
                (short) 51,
                (short) 50,
                PrecisionLevels.BORDER_LEFT);
    }

    public String getName() {
        return getPropertyName();
    }

    public static String getPropertyName() {
        return "border-left"; //$NON-NLS-1$
    }
}
