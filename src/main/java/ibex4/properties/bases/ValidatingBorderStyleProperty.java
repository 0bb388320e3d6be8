/*
 * String property for border styles, tagged with type code 4. Its setter hands the specified text
 * on to StringProperty.
 */
package ibex4.properties.bases;

import ibex4.logging.Logger;
import ibex4.properties.StringProperty;
import ibex4.regularex.RegexWrapper;
import ibex4.renderer.RenderingContext;

public abstract class ValidatingBorderStyleProperty extends StringProperty {

    public ValidatingBorderStyleProperty(RenderingContext rc) {
        super(rc);
        _type = 4;
    }

    /**
     * The value reaches super.setSpecified exactly as given, so every string is passed through to
     * StringProperty.
     */
    public void setSpecified(RenderingContext rc, String s) {
        boolean validate = false;

        if (validate) {
            RegexWrapper valid = rc.getRegexWrapperFactory().make("^none$|^hidden$|^dotted$|^dashed$|^solid$|^double$|^groove$|^ridge$|^inset$|^outset$");
            if (!valid.IsMatch(s)) {
                Logger.getLogger().warning(getName() + " attribute has invalid value '" + s + "'");
                s = "solid";
            }
        }

        super.setSpecified(rc, s);
    }
}
