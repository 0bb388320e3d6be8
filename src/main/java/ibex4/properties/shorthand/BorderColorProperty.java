/*
 * Configures a four-part expander for border-color with two groups of four ids. The first four,
 * 44, 53, 47 and 50, are the color ids that border-top, border-right, border-bottom and
 * border-left pass.
 */
package ibex4.properties.shorthand;

import ibex4.constants.PrecisionLevels;

/**
 * Shorthand for border-color.
 */
public class BorderColorProperty extends FourPartPropertyExpander {
	public String getName() {
		return getPropertyName();
	}

	public static String getPropertyName() {
		return "border-color"; //$NON-NLS-1$
	}

	public BorderColorProperty() {
		super((short) 44,
				(short) 53,
				(short) 47,
				(short) 50,
				(short) 32, (short) 41,
				(short) 35, (short) 38,
				PrecisionLevels.BORDER_COLOR);
	}
}
