/*
 * Declares last-line-end-indent on LengthPercentageInherit with a starting value of "0pt"; the
 * class adds only name, id and default, and length or percentage handling comes from the
 * superclass.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentageInherit;

/**
 * Generated class for the last-line-end-indent property.
 */
public class LastLineEndIndentProperty extends LengthPercentageInherit {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "last-line-end-indent";
    }

    public short getId() {
        // Constant id 104, the same for every instance.
        return 104;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Same "0pt" literal as getDefault, so initialisation and the static default agree.
        setSpecified (rc, "0pt");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "0pt";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new LastLineEndIndentProperty Property.
     */
    public LastLineEndIndentProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
