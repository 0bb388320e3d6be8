/*
 * Declares merge-ranges-across-index-key-references as a StringProperty starting at "merge"; only
 * the name, constant id and default are defined here.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

/**
 * Generated class for the merge-ranges-across-index-key-references property.
 */
public class MergeRangesAcrossIndexKeyReferencesProperty extends StringProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "merge-ranges-across-index-key-references";
    }

    public short getId() {
        // Constant id 230; the two sibling merge properties use 228 and 229.
        return 230;
    }

    public void initialise (ibex4.renderer.RenderingContext rc) {
        // Same "merge" literal as getDefault, so keep them matched or new instances and the static
        // default would disagree.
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
     * Creates a new MergeRangesAcrossIndexKeyReferencesProperty Property.
     */
    public MergeRangesAcrossIndexKeyReferencesProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
