/*
 * Expands a border-side shorthand such as "thin solid blue" into separate width, style and color
 * attributes. It uses the three property ids and the precision level that a subclass fixes in its
 * constructor. createRealProperties first rejoins any rgb-icc color into a single token and splits
 * the value on spaces. It then sorts each token into a slot by pattern and writes all three slots
 * through setAttributeIfNotAlreadySet.
 */
package ibex4.properties.shorthand;

import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.bases.ColorInherit;
import ibex4.regularex.RegexWrapper;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.StringHelper;

public abstract class AnyBorderShorthandPropertyExpander extends
        ShortHandPropertyExpander {
    /**
     * Id of the attribute that receives the width token; the style and color ids below are set the
     * same way, and none of the four fields changes after construction.
     */
    private short _idOfWidthProperty;

    private short _idOfStyleProperty;

    private short _idOfColorProperty;

    /**
     * Precision level passed with each of the three attribute writes.
     */
    private short _precisionLevel;

    public AnyBorderShorthandPropertyExpander(short idOfWidthProperty,
            short idOfStyleProperty, short idOfColorProperty,
            short precisionLevel) {
        _precisionLevel = precisionLevel;
        _idOfWidthProperty = idOfWidthProperty;
        _idOfStyleProperty = idOfStyleProperty;
        _idOfColorProperty = idOfColorProperty;
    }

    /**
     * Removes the spaces between the end of the first "rgb-icc" and the next ')' so the color
     * stays one token after the split on spaces; for example "thin rgb-icc(0, 0, 1)" becomes "thin
     * rgb-icc(0,0,1)". Null input comes back as null, and input with no "rgb-icc", or with no ')'
     * after it, comes back unchanged.
     */
    private String removeSpacesInRGBICC(String specified) {
        if (specified == null) {
            return specified;
        }

        int indexRGBICC = specified.indexOf("rgb-icc");
        if (indexRGBICC < 0) {
            return specified;
        }

        int closing = specified.indexOf(')', indexRGBICC);
        if (closing < 0)
            return specified;

        int indexRGBICC_End = indexRGBICC + StringHelper.length("rgb-icc");
        ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();
        buff.append(specified.substring(0, indexRGBICC_End));
        for (int i = indexRGBICC_End; i < closing; i++) {
            if (specified.charAt(i) != ' ') {
                buff.append(specified.charAt(i));
            }
        }
        // keep counts the characters from the ')' to the end, so this appends the closing bracket
        // and everything after it exactly as given.
        int keep = specified.length() - closing;
        String tmp = specified.substring(closing, keep + closing);
        buff.append(tmp);
        return buff.toString();
    }

    public void createRealProperties(RenderingContext rc,
            ObjectWithAttributes container, String specified) {

        specified = removeSpacesInRGBICC(specified);

        String[] parts = RegexWrapper.Split(specified, " ");
        String width = null;
        String style = null;
        String color = null;

        // Patterns are built from the context's factory on every call.
        RegexWrapper regexWidth = rc.getRegexWrapperFactory().make(
                "^thin$|^medium$|^thick$|^-?\\d+(\\.\\d*)?|\\.\\d+$|^-?\\d+(\\.\\d*)?|\\.\\d+pt$|^-?\\d+(\\.\\d*)?|\\.\\d+mm$|^-?\\d+(\\.\\d*)?|\\.\\d+cm$|^-?\\d+(\\.\\d*)?|\\.\\d+px$|^-?\\d+(\\.\\d*)?|\\.\\d+pc$");

        RegexWrapper regexStyle = rc.getRegexWrapperFactory().make(
                "none|hidden|dotted|dashed|solid|double|groove|ridge|inset|outset");

        RegexWrapper regexColorRGB = rc.getRegexWrapperFactory().make(
                "black|silver|gray|white|maroon|red|purple|fuchsia|green|lime|navy|olive|blue|teal|aqua|lightgray|lightgrey|pink|orange|magenta|cyan|transparent|yellow|#[0-9a-fA-F]+|rgb\\(.*\\)");
        RegexWrapper regexColorCMYK = rc.getRegexWrapperFactory().make(
                "rgb-icc\\(.*\\)");

        // Each token goes to the first slot, tested in width, style, color order, whose pattern
        // matches and which is still empty; a second token of a kind already filled is dropped.
        // "thin solid blue" yields width "thin", style "solid" and color "blue".
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            if ((width == null) && (regexWidth.IsMatch(part))) {
                width = part;
            } else if ((style == null) && (regexStyle.IsMatch(part))) {
                style = part;
            } else if ((color == null) && (regexColorRGB.IsMatch(part))) {
                color = part;
            } else if ((color == null) && (regexColorCMYK.IsMatch(part))) {
                color = part;
            }
        }
        // A "none" style or a color equal to ColorInherit.TRANSPARENT replaces any width found
        // with "0"; a slot that no token filled is passed on as null.
        if ("none".equals(style)) { //$NON-NLS-1$
            width = "0"; //$NON-NLS-1$
        }
        if (ColorInherit.TRANSPARENT.equals(color)) {
            width = "0"; //$NON-NLS-1$
        }
        setAttributeIfNotAlreadySet(rc, container, _idOfWidthProperty, width,
                _precisionLevel);
        setAttributeIfNotAlreadySet(rc, container, _idOfStyleProperty, style,
                _precisionLevel);
        setAttributeIfNotAlreadySet(rc, container, _idOfColorProperty, color,
                _precisionLevel);
    }
}
