/*
 * Range property base whose constructor always marks its minimum, optimum and maximum parts as
 * subcomponent_of_bpd.
 */
package ibex4.properties.compound;

import ibex4.renderer.RenderingContext;

public abstract class BlockProgressionBase 
          extends LengthPercentageRangeAutoInherit {
              
    public BlockProgressionBase(RenderingContext rc, int percent_refers_to) { 
        super(rc, percent_refers_to, true);
    }
}
