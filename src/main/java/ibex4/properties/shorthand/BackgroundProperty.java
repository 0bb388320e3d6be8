/*
 * Splits a background shorthand on spaces and writes each token to the background color, repeat,
 * image, attachment or position attribute, all at PrecisionLevels.BACKGROUND. Tokens are handled
 * one at a time and independently, so a value of several tokens produces one write per token.
 */
package ibex4.properties.shorthand;

import ibex4.constants.Ids;
import ibex4.constants.PrecisionLevels;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regularex.RegexWrapper;
import ibex4.regularex.RegexWrapperFactory;
import ibex4.renderer.RenderingContext;

public class BackgroundProperty extends ShortHandPropertyExpander {
	public String getName() {
		return getPropertyName();
	}

	public static String getPropertyName() {
		return "background"; //$NON-NLS-1$
	}

	public void createRealProperties(RenderingContext rc,
			ObjectWithAttributes container, String value) {
		// Each part is tried as color, repeat, image url and attachment;
		// anything else is taken as the position.
		RegexWrapperFactory factory = rc.getRegexWrapperFactory();
		// Patterns are built from the context's factory on each call. The RGB color list is tested
		// before the rgb-icc pattern, so a token matching both is treated as an RGB color.
		final RegexWrapper regexColorRGB = factory
				.make("black|silver|gray|white|maroon|red|purple|fuchsia|green|lime|navy|olive|blue|teal|aqua|lightgray|lightgrey|pink|orange|magenta|cyan|transparent|yellow|#[0-9a-fA-F]+|rgb\\(.*\\)");
		final RegexWrapper regexColorCMYK = factory.make("rgb-icc\\(.*\\)");
		final RegexWrapper regexRepeat = factory
				.make("repeat-x|repeat-y|no-repeat|repeat");
		final RegexWrapper regexURL = factory
				.make("^url\\(\\s*(['|\"]?)(.*)\\1\\s*\\)$");
		final RegexWrapper regexAttachment = factory.make("scroll|fixed");

		String[] parts = RegexWrapper.Split(value, " ");
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i];

			if (regexColorRGB.IsMatch(part)) {
				// Each branch re-runs execute on the token, takes value(0, 0) from the result, and
				// skips the write when that value is null.
				String color = regexColorRGB.execute(part).value(0, 0);
				if (color != null) {
					setAttributeIfNotAlreadySet(rc, container,
							Ids.BACKGROUND_COLOR,
							color,
							PrecisionLevels.BACKGROUND);
				}
			} else if (regexColorCMYK.IsMatch(part)) {
				String color = regexColorCMYK.execute(part).value(0, 0);
				if (color != null) {
					setAttributeIfNotAlreadySet(rc, container,
							Ids.BACKGROUND_COLOR,
							color,
							PrecisionLevels.BACKGROUND);
				}
			} else if (regexRepeat.IsMatch(part)) {
				String repeat = regexRepeat.execute(part).value(0, 0);
				if (repeat != null) {
					setAttributeIfNotAlreadySet(rc, container,
							Ids.BACKGROUND_REPEAT,
							repeat,
							PrecisionLevels.BACKGROUND);
				}
			} else if (regexURL.IsMatch(part)) {
				String image = regexURL.execute(part).value(0, 0);
				if (image != null) {
					setAttributeIfNotAlreadySet(rc, container,
							Ids.BACKGROUND_IMAGE,
							image,
							PrecisionLevels.BACKGROUND);
				}
			} else if (regexAttachment.IsMatch(part)) {
				String attachment = regexAttachment.execute(part).value(0, 0);
				if (attachment != null) {
					setAttributeIfNotAlreadySet(rc, container,
							Ids.BACKGROUND_ATTACHMENT,
							attachment,
							PrecisionLevels.BACKGROUND);
				}
			} else {
				// A token that none of the five patterns accepts goes to the position attribute
				// unchanged, so "top left" arrives as two separate writes, first "top" and then
				// "left".
				setAttributeIfNotAlreadySet(rc, container,
						Ids.BACKGROUND_POSITION, part,
						PrecisionLevels.BACKGROUND);
			}
		}
	}
}
