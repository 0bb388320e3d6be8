/*
 * Space property made of minimum, maximum and optimum lengths plus conditionality and precedence
 * parts. The constructor builds and initialises each part, giving the three lengths the compound's
 * percentage reference. A whole value sets the compound itself and copies into the three lengths,
 * leaving conditionality and precedence alone. get reaches any part by id.
 * postSetSortingOfMinOptMax adjusts the optimum after a maximum is set on its own.
 */
package ibex4.properties.compound;

import ibex4.exceptions.IbexException;
import ibex4.properties.Property;
import ibex4.properties.generated.SpaceMaximumProperty;
import ibex4.properties.generated.SpaceMinimumProperty;
import ibex4.properties.generated.SpaceOptimumProperty;
import ibex4.properties.generated.SpacePrecedenceProperty;
import ibex4.properties.generated.SpaceRetainProperty;
import ibex4.renderer.RenderingContext;
import ibex4.utils.TypeHelper;

public abstract class Space extends Property {
 
    private SpaceMinimumProperty _minimum;
    private SpaceMaximumProperty _maximum;
    private SpaceOptimumProperty _optimum;
    private SpaceRetainProperty _conditionality;
    private SpacePrecedenceProperty _precedence;

    public Space(RenderingContext rc, int refers) {
        super(rc);

        _minimum = new SpaceMinimumProperty(rc);
        _minimum.setRefersTo(refers);
        _minimum.initialise(rc);

        _maximum = new SpaceMaximumProperty(rc);
        _maximum.setRefersTo(refers);
        _maximum.initialise(rc);

        _optimum = new SpaceOptimumProperty(rc);
        _optimum.setRefersTo(refers);
        _optimum.initialise(rc);

        _conditionality = new SpaceRetainProperty(rc);
        _conditionality.initialise(rc);

        _precedence = new SpacePrecedenceProperty(rc);
        _precedence.initialise(rc);
    }

    public Property getMimimum() {
        return _minimum;
    }

    public Property getMaximum() {
        return _maximum;
    }

    public Property getOptimum() {
        return _optimum;
    }

    /**
     * Ids 281 to 284 select minimum, maximum, optimum and conditionality, and 188 selects
     * precedence; any other id throws IbexException.
     */
    public Property get(int id) {
        switch (id) {
            case 281:
                return _minimum;
            case 282:
                return _maximum;
            case 283:
                return _optimum;
            case 284:
                return _conditionality;
            case 188:
                return _precedence;
        }
        throw new IbexException("No such attribute '" + id + "'");
    }

    public void setSpecified(RenderingContext rc, String s) {
        super.setSpecified(rc, s);
        _minimum.setSpecified(rc, s);
        _maximum.setSpecified(rc, s);
        _optimum.setSpecified(rc, s);
     }

    /**
     * Any Exception from the reads or the set is caught and dropped, so this method never throws
     * one.
     */
    public void postSetSortingOfMinOptMax(RenderingContext rc, Property wasJustSet) {
        try {
            _minimum.getString(null);
            String opt = _optimum.getString(null);
            String max = _maximum.getString(null);

            // Runs only when wasJustSet is the very _maximum object, compared by reference. For
            // example, a maximum of -2pt with an optimum of 0 sets the optimum to -2pt. A maximum
            // of 2pt, or an optimum of 1pt, leaves the optimum alone.
            if (!TypeHelper.ReferenceEquals(wasJustSet, _optimum)
                    && TypeHelper.ReferenceEquals(wasJustSet, _maximum)) {
                // a negative maximum replaces an optimum of 0
                if ("0".equals(opt)) {
                    if (max != null) {
                        if (max.startsWith("-")) {
                            _optimum.setSpecified(rc, max);
                         }
                    }
                }
            }

        }
        catch (Exception e) {
            // do nothing here
        }
    }
}
