/*
 * Expands a background-position value into separate horizontal and vertical attributes.
 * createRealProperties builds its patterns from the context's factory on every call and tries them
 * in a fixed order, acting only on the first that matches. Numeric forms pass their tokens
 * through, and a single keyword or number fills the horizontal slot with "50%" set vertically.
 * Keyword pairs map to fixed percentages. Every write uses PrecisionLevels.BACKGROUND_POSITION,
 * and a value that matches nothing is only logged.
 */
package ibex4.properties.shorthand;

import ibex4.constants.Ids;
import ibex4.constants.PrecisionLevels;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regularex.RegexWrapper;
import ibex4.regularex.RegexWrapperFactory;
import ibex4.renderer.RenderingContext;

public class BackgroundPositionProperty extends ShortHandPropertyExpander {
	/**
	 * Reports the same name as the static getPropertyName, so instance and static lookups agree.
	 */
	public String getName() {
		return getPropertyName();
	}

	public static String getPropertyName() {
		return "background-position"; //$NON-NLS-1$
	}

	@Override
	public void createRealProperties(RenderingContext rc,
			ObjectWithAttributes container, String value) {
		RegexWrapperFactory factory = rc.getRegexWrapperFactory();
		// The order of the tests below matters, since a branch is reached only after every pattern
		// before it has failed on the same value.
		final RegexWrapper regexSinglePercentage = factory
				.make("^(-?\\d+(\\.\\d*)?|\\.\\d+)%$");
		final RegexWrapper regexPercentagePercentage = factory
				.make("(-?\\d+(\\.\\d*)?|\\.\\d+)%\\s+(-?\\d+(\\.\\d*)?|\\.\\d+)%");
		final RegexWrapper regexSingleLength = factory
				.make("^(-?\\d+(\\.\\d*)?|\\.\\d+)\\S*$");
		final RegexWrapper regexLengthLength = factory
				.make("[0-9\\.]+|[0-9\\.]+pt|[0-9\\.]+mm|[0-9\\.]+cm|[0-9\\.]+pc|[0-9\\.]+px\\s+[0-9\\.]+|[0-9\\.]+pt|[0-9\\.]+mm|[0-9\\.]+cm|[0-9\\.]+pc|[0-9\\.]+px");
		final RegexWrapper regexLengthPercentage = factory
				.make("[0-9\\.]+|[0-9\\.]+pt|[0-9\\.]+mm|[0-9\\.]+cm|[0-9\\.]+pc|[0-9\\.]+px\\s+-?\\d+(\\.\\d*)?|\\.\\d+%");
		final RegexWrapper regexPercentageLength = factory
				.make("-?\\d+(\\.\\d*)?|\\.\\d+%\\s+[0-9\\.]+|[0-9\\.]+pt|[0-9\\.]+mm|[0-9\\.]+cm|[0-9\\.]+pc|[0-9\\.]+px");
		final RegexWrapper regexTopLeftOrLeftTop = factory
				.make("^top\\s+left$|^left\\s+top$");
		final RegexWrapper regexLeft = factory
				.make("^left$");
		final RegexWrapper regexRight = factory
				.make("^right$");
		final RegexWrapper regexCenter = factory
				.make("^center$");
		final RegexWrapper regexTopOrTopCenterOrCenterTop = factory
				.make("^top$|^top\\s+center$|^center\\s+top$");
		final RegexWrapper regexTopRightOrRightTop = factory
				.make("^top\\s+right$|^right\\s+top$");
		final RegexWrapper regexLeftOrLeftCenterOrCenterLeft = factory
				.make("^left$|left\\s+center|center\\s+left");
		final RegexWrapper regexCenterOrCenterCenter = factory
				.make("^center$|center\\s+center");
		final RegexWrapper regexRightOrRightCenterOrCenterRight = factory
				.make("^right$|right\\s+center|center\\s+right");
		final RegexWrapper regexBottomLeftOrLeftBottom = factory
				.make("bottom\\s+left|left\\s+bottom");
		final RegexWrapper regexBottomOrBottomCenterOrCenterBottom = factory
				.make("^bottom$|bottom\\s+center|center\\s+bottom");
		final RegexWrapper regexBottomRightOrRightBottom = factory
				.make("bottom\\s+right|right\\s+bottom");

		// 30 is the horizontal position, 31 the vertical position
		if (regexSinglePercentage.IsMatch(value)) {
			// A lone percentage such as "25%" becomes horizontal "25%" with vertical "50%". This
			// test must come before the single-length one, whose pattern also accepts "25%".
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_HORIZONTAL,
					value, PrecisionLevels.BACKGROUND_POSITION);
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_VERTICAL,
					"50%",
					PrecisionLevels.BACKGROUND_POSITION);
		} else if (regexPercentagePercentage.IsMatch(value)) {
			// Two percentages such as "10% 90%" are split on a space: token 0 becomes the
			// horizontal value and token 1 the vertical value.
			String[] parts = RegexWrapper.Split(value, " ");
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_HORIZONTAL,
					parts[0], PrecisionLevels.BACKGROUND_POSITION);
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_VERTICAL,
					parts[1], PrecisionLevels.BACKGROUND_POSITION);

		} else if (regexSingleLength.IsMatch(value)) {
			// A number followed by any suffix without spaces, such as "12pt", is kept whole as the
			// horizontal value, with vertical "50%".
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_HORIZONTAL,
					value,
					PrecisionLevels.BACKGROUND_POSITION);
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_VERTICAL,
					"50%",
					PrecisionLevels.BACKGROUND_POSITION);
		} else if (regexLengthLength.IsMatch(value)) {
			// The length pair, length-then-percentage and percentage-then-length branches all
			// split the same way as the percentage pair, token 0 horizontal and token 1 vertical.
			String[] parts = RegexWrapper.Split(value, " ");
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_HORIZONTAL,
					parts[0], PrecisionLevels.BACKGROUND_POSITION);
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_VERTICAL,
					parts[1], PrecisionLevels.BACKGROUND_POSITION);
		} else if (regexLengthPercentage.IsMatch(value)) {
			String[] parts = RegexWrapper.Split(value, " ");
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_HORIZONTAL,
					parts[0], PrecisionLevels.BACKGROUND_POSITION);
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_VERTICAL,
					parts[1], PrecisionLevels.BACKGROUND_POSITION);
		} else if (regexPercentageLength.IsMatch(value)) {
			String[] parts = RegexWrapper.Split(value, " ");
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_HORIZONTAL,
					parts[0], PrecisionLevels.BACKGROUND_POSITION);
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_VERTICAL,
					parts[1], PrecisionLevels.BACKGROUND_POSITION);
		} else if (regexLeft.IsMatch(value)) {
			// Because these single-keyword tests come before the keyword table, a lone "left",
			// "right" or "center" is stored as the keyword itself rather than converted to a
			// percentage, with vertical "50%".
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_HORIZONTAL,
					value,
					PrecisionLevels.BACKGROUND_POSITION);
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_VERTICAL,
					"50%",
					PrecisionLevels.BACKGROUND_POSITION);
		} else if (regexRight.IsMatch(value)) {
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_HORIZONTAL,
					value,
					PrecisionLevels.BACKGROUND_POSITION);
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_VERTICAL,
					"50%",
					PrecisionLevels.BACKGROUND_POSITION);
		} else if (regexCenter.IsMatch(value)) {
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_HORIZONTAL,
					value,
					PrecisionLevels.BACKGROUND_POSITION);
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_VERTICAL,
					"50%",
					PrecisionLevels.BACKGROUND_POSITION);
		} else if (regexTopLeftOrLeftTop.IsMatch(value)) {
			// From here on, keyword combinations map to percentages: 0% for left or top, 50% for
			// center, and 100% for right or bottom. For example, "top left" gives "0%" on both
			// axes.
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_HORIZONTAL,
					"0%",
					PrecisionLevels.BACKGROUND_POSITION);
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_VERTICAL,
					"0%",
					PrecisionLevels.BACKGROUND_POSITION);
		} else if (regexTopOrTopCenterOrCenterTop.IsMatch(value)) {
			// "top", "top center" or "center top" centers the image horizontally at the top edge,
			// giving horizontal "50%" and vertical "0%".
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_HORIZONTAL,
					"50%",
					PrecisionLevels.BACKGROUND_POSITION);
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_VERTICAL,
					"0%",
					PrecisionLevels.BACKGROUND_POSITION);
		} else if (regexTopRightOrRightTop.IsMatch(value)) {
			// "top right" or "right top" gives horizontal "100%" and vertical "0%".
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_HORIZONTAL,
					"100%",
					PrecisionLevels.BACKGROUND_POSITION);
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_VERTICAL,
					"0%",
					PrecisionLevels.BACKGROUND_POSITION);
		} else if (regexLeftOrLeftCenterOrCenterLeft.IsMatch(value)) {
			// Only "left center" or "center left" can reach this branch, because a lone "left" was
			// already caught by the single-keyword test.
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_HORIZONTAL,
					"0%",
					PrecisionLevels.BACKGROUND_POSITION);

			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_VERTICAL,
					"50%",
					PrecisionLevels.BACKGROUND_POSITION);
		} else if (regexCenterOrCenterCenter.IsMatch(value)) {
			// "center center" lands here; a lone "center" was taken earlier and kept as the
			// keyword.
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_HORIZONTAL,
					"50%",
					PrecisionLevels.BACKGROUND_POSITION);
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_VERTICAL,
					"50%",
					PrecisionLevels.BACKGROUND_POSITION);
		} else if (regexRightOrRightCenterOrCenterRight.IsMatch(value)) {
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_HORIZONTAL,
					"100%",
					PrecisionLevels.BACKGROUND_POSITION);
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_VERTICAL,
					"50%",
					PrecisionLevels.BACKGROUND_POSITION);
		} else if (regexBottomLeftOrLeftBottom.IsMatch(value)) {
			// "bottom left" or "left bottom" places the image at horizontal "0%" and vertical
			// "100%".
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_HORIZONTAL,
					"0%",
					PrecisionLevels.BACKGROUND_POSITION);
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_VERTICAL,
					"100%",
					PrecisionLevels.BACKGROUND_POSITION);
		} else if (regexBottomOrBottomCenterOrCenterBottom.IsMatch(value)) {
			// "bottom", "bottom center" or "center bottom" gives horizontal "50%" and vertical
			// "100%".
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_HORIZONTAL,
					"50%",
					PrecisionLevels.BACKGROUND_POSITION);
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_VERTICAL,
					"100%",
					PrecisionLevels.BACKGROUND_POSITION);
		} else if (regexBottomRightOrRightBottom.IsMatch(value)) {
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_HORIZONTAL,
					"100%",
					PrecisionLevels.BACKGROUND_POSITION);
			setAttributeIfNotAlreadySet(rc, container,
					Ids.BACKGROUND_POSITION_VERTICAL,
					"100%",
					PrecisionLevels.BACKGROUND_POSITION);
		} else {
			// When no pattern matches, no attribute is written; the value is only logged as a
			// warning.
			Logger.getLogger().warning(
					"No match for background position '" + value + "'"); //$NON-NLS-1$//$NON-NLS-2$
		}
	}
}
