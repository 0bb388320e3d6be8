/*
 * Configures the border-side expander for border-right, passing width, style and color ids in that
 * order with PrecisionLevels.BORDER_RIGHT.
 */
package ibex4.properties.shorthand;

import ibex4.constants.PrecisionLevels;

public class BorderRightProperty extends
        AnyBorderShorthandPropertyExpander {
	public BorderRightProperty() {
		super((short) 55,
				(short) 54,
				(short) 53,
				PrecisionLevels.BORDER_RIGHT);
	}

	public String getName() {
		return getPropertyName();
	}

	public static String getPropertyName() {
		return "border-right"; //$NON-NLS-1$
	}
}
