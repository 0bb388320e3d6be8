/*
 * Runs a keyword through a table supplied by the subclass, and the length-percentage parser sees
 * the translated text.
 */
package ibex4.properties.bases;

import ibex4.collections.GenericMap;
import ibex4.renderer.RenderingContext;

public abstract class TranslatedLengthPercentage
       extends LengthPercentage {

    protected abstract GenericMap getMap();

    public TranslatedLengthPercentage(RenderingContext rc) {
        super(rc);
    }

    public void setSpecified(RenderingContext rc, String s) {
        GenericMap map = getMap();
        // A null lookup means s is not a key, so s itself is parsed unchanged.
        String value = map.getString(s);
        if (value != null) {
            super.setSpecified(rc, value);
        }
        else {
            super.setSpecified(rc, s);
        }
    }
}
