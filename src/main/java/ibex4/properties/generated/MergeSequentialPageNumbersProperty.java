/*
 * Declares merge-sequential-page-numbers as a StringProperty starting at "merge"; only the name,
 * constant id and default are defined here.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

/**
 * Generated class for the merge-sequential-page-numbers property.
 */
public class MergeSequentialPageNumbersProperty extends StringProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "merge-sequential-page-numbers";
    }

    public short getId() {
        // Constant id 229; the two sibling merge properties use 228 and 230.
        return 229;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Same "merge" literal as getDefault, so keep them matched.
        setSpecified (rc, "merge");
    }

    /**
     * Returns the default specified value for the property.
     */
    public static String getDefault (ibex4.renderer.RenderingContext rc) {
        return "merge";
    }

    /**
     * Returns the Property name.
     */
    public String getName () {
        return getPropertyName ();
    }

    /**
     * Creates a new MergeSequentialPageNumbersProperty Property.
     */
    public MergeSequentialPageNumbersProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
