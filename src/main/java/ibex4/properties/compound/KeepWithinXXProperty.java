/*
 * Integer-valued keep part shared by the within-line, within-column and within-page properties.
 */
package ibex4.properties.compound;

import ibex4.logging.Logger;
import ibex4.properties.bases.IntegerInherit;
import ibex4.renderer.RenderingContext;

public abstract class KeepWithinXXProperty extends IntegerInherit {

    public KeepWithinXXProperty(RenderingContext rc) {
        super(rc);
    }

    public void setSpecified(RenderingContext rc, String s) {
        // After the warning, true is still handed to IntegerInherit unchanged; only the log
        // differs.
        if ("true".equals(s)) {
            Logger.getLogger().warning("a keep-together attribute has a value of 'true'. This should be 'always'");
        }
        super.setSpecified(rc, s);
    }

}
