/*
 * Configures the shared border-side expander for border-bottom, passing ids in width, style, color
 * order with PrecisionLevels.BORDER_BOTTOM. A value such as "thin solid red" therefore fills those
 * three attributes.
 */
package ibex4.properties.shorthand;

import ibex4.constants.PrecisionLevels;

public class BorderBottomProperty extends
        AnyBorderShorthandPropertyExpander {
    public String getName() {
        return getPropertyName();
    }

    public static String getPropertyName() {
        return "border-bottom"; //$NON-NLS-1$
    }

    public BorderBottomProperty() {
        super((short) 49,
                (short) 48,
                (short) 47,
                PrecisionLevels.BORDER_BOTTOM);
    }
}
