/*
 * Keep property built from within-line, within-column and within-page parts. A value given to the
 * whole keep is copied into all three parts. get and the three getters let callers reach one part
 * by id or directly.
 */
package ibex4.properties.compound;

import ibex4.exceptions.IbexException;
import ibex4.properties.Property;
import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public abstract class KeepInherit extends StringProperty {

    private KeepWithinLineProperty _withinLine;
    private KeepWithinColumnProperty _withinColumn;
    private KeepWithinPageProperty _withinPage;

    public KeepInherit(RenderingContext rc) {
        super(rc);
        _withinLine = new KeepWithinLineProperty(rc);
        _withinColumn = new KeepWithinColumnProperty(rc);
        _withinPage = new KeepWithinPageProperty(rc);
        _type = 1;

        // The parts are initialised only after all three exist and the keep's own type code is
        // set.
        _withinLine.initialise(rc);
        _withinColumn.initialise(rc);
        _withinPage.initialise(rc);
    }

    /**
     * Ids 278, 279 and 280 select column, page and line. Any other id falls out of the switch and
     * throws IbexException.
     */
    public Property get(int id) {
        switch (id) {
            case 278:
                return _withinColumn;
            case 279:
                return _withinPage;
            case 280:
                return _withinLine;
        }
        throw new IbexException("No such attribute '" + id + "'");
    }

    /**
     * Each part parses s on its own, so a value of true logs the KeepWithinXXProperty warning
     * three times, once per part.
     */
    public void setSpecified(RenderingContext rc, String s) {
        _withinLine.setSpecified(rc, s);
        _withinPage.setSpecified(rc, s);
        _withinColumn.setSpecified(rc, s);
    }

    public KeepWithinLineProperty getWithinLine() {
        return _withinLine;
    }

    public KeepWithinColumnProperty getWithinColumn() {
        return _withinColumn;
    }

    public KeepWithinPageProperty getWithinPage() {
        return _withinPage;
    }

}
