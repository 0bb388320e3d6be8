/*
 * Declares merge-pages-across-index-key-references as a StringProperty starting at "merge"; only
 * the name, constant id and default are defined here.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;

/**
 * Generated class for the merge-pages-across-index-key-references property.
 */
public class MergePagesAcrossIndexKeyReferencesProperty extends StringProperty {

    /**
     * Returns the Property name.
     */
    public static String getPropertyName () {
        return "merge-pages-across-index-key-references";
    }

    public short getId() {
        // Constant id 228; the two sibling merge properties use 229 and 230.
        return 228;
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
     * Creates a new MergePagesAcrossIndexKeyReferencesProperty Property.
     */
    public MergePagesAcrossIndexKeyReferencesProperty (ibex4.renderer.RenderingContext rc) {
        super (rc);
    }

}
