/*
 * Configures a four-part expander for border-style. Its first four ids, 45, 54, 48 and 51, are the
 * style ids that border-top, border-right, border-bottom and border-left pass.
 */
package ibex4.properties.shorthand;

import ibex4.constants.PrecisionLevels;

public class BorderStyleProperty extends FourPartPropertyExpander {
	public String getName() {
		return getPropertyName();
	}

	public static String getPropertyName() {
		return "border-style"; //$NON-NLS-1$
	}

	public BorderStyleProperty() {
		super((short) 45,
				(short) 54,
				(short) 48,
				(short) 51,
				(short) 33, (short) 42,
				(short) 36, (short) 39,
				PrecisionLevels.BORDER_STYLE);
	}

}
