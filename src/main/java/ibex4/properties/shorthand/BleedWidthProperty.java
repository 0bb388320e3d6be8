/*
 * Maps the ibex:bleed-width shorthand onto a four-part expander. It passes the same four ids, 296,
 * 299, 298 and 297, for both groups of id parameters, with PrecisionLevels.BLEED_WIDTH.
 */
package ibex4.properties.shorthand;

import ibex4.constants.PrecisionLevels;

/**
 * Shorthand for bleed-width
 */
public class BleedWidthProperty extends FourPartPropertyExpander {
	public BleedWidthProperty() {
		super(
				(short) 296,
				(short) 299,
				(short) 298,
				(short) 297,
				(short) 296,
				(short) 299,
				(short) 298,
				(short) 297,
				PrecisionLevels.BLEED_WIDTH);
	}

	public String getName() {
		return getPropertyName();
	}

	public static String getPropertyName() {
		return "ibex:bleed-width"; //$NON-NLS-1$
	}
}
