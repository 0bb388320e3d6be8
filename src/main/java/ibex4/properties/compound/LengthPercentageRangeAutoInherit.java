/*
 * Length-percentage-auto property whose value is a range of minimum, optimum and maximum parts.
 * Both constructors give every part the compound's percentage reference and then initialise it.
 * The three-argument form also marks each part as subcomponent_of_bpd. A whole value is copied
 * into all three parts, and get picks one part by id.
 */
package ibex4.properties.compound;

import ibex4.exceptions.IbexException;
import ibex4.properties.Property;
import ibex4.properties.bases.LengthPercentageAutoInherit;
import ibex4.properties.generated.RangeMaximumProperty;
import ibex4.properties.generated.RangeMinimumProperty;
import ibex4.properties.generated.RangeOptimumProperty;
import ibex4.renderer.RenderingContext;

public abstract class LengthPercentageRangeAutoInherit
      extends LengthPercentageAutoInherit {

    private RangeMaximumProperty _maximum;
    private RangeOptimumProperty _optimum;
    private RangeMinimumProperty _minimum;

    public LengthPercentageRangeAutoInherit(RenderingContext rc, int percent_refers_to) {
        super(rc, percent_refers_to);

        // Each part takes the compound's percentage reference before any part is initialised.
        _maximum = new RangeMaximumProperty(rc);
        _maximum.setRefersTo(percent_refers_to);
        _optimum = new RangeOptimumProperty(rc);
        _optimum.setRefersTo(percent_refers_to);
        _minimum = new RangeMinimumProperty(rc);
        _minimum.setRefersTo(percent_refers_to);

        _maximum.initialise(rc);
        _minimum.initialise(rc);
        _optimum.initialise(rc);
    }
    
    // for block related stuff - the components are marked as subcomponent_of_bpd
    public LengthPercentageRangeAutoInherit(RenderingContext rc, int percent_refers_to, boolean base_class_is_bpd) {
        super(rc, percent_refers_to);

        _maximum = new RangeMaximumProperty(rc);
        _maximum.setRefersTo(percent_refers_to);
        _maximum.subcomponent_of_bpd = true;

        _optimum = new RangeOptimumProperty(rc);
        _optimum.setRefersTo(percent_refers_to);
        _optimum.subcomponent_of_bpd = true;

        _minimum = new RangeMinimumProperty(rc);
        _minimum.setRefersTo(percent_refers_to);
        _minimum.subcomponent_of_bpd = true;

        _maximum.initialise(rc);
        _minimum.initialise(rc);
        _optimum.initialise(rc);
    }

    /**
     * Ids 281, 282 and 283 select minimum, maximum and optimum; any other id throws IbexException.
     */
    public Property get(int id) {
        switch (id) 
        {
            case 281:
                return _minimum;
                
            case 282:
                return _maximum;
                
            case 283:
                return _optimum;
        }
        
        throw new IbexException("No attribute is called '" + getName() + "." + id);
    }

    /**
     * Every part gets the same s, so 10pt gives a minimum, optimum and maximum of 10pt each. The
     * compound's own base value is not set here.
     */
    public void setSpecified(RenderingContext rc, String s) {
        _maximum.setSpecified(rc, s);
        _minimum.setSpecified(rc, s);
        _optimum.setSpecified(rc, s);
    }
}
