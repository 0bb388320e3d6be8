/*
 * Writes a type 2 (exponential interpolation) PDF function. Its dictionary holds Domain, optional
 * Range, the output values C0 and C1, and exponent N, and it has no stream.
 */
package ibex4.destinations.pdf.maths.functions;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.primitives.PrimitiveFloat;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.renderer.RenderingContext;

public class ExponentialInterpolationFunction extends AbstractFunction {
  protected GenericList _cZero, _cOne;
  /**
   * The default exponent of 1 (linear interpolation) is always replaced by the constructor
   * argument.
   */
  protected double _interpolationExponentN = 1f;

  public ExponentialInterpolationFunction( GenericList domain, GenericList range, GenericList CZero, GenericList COne
                                         , double interpolationExponentN )
  {
    _cZero = CZero;
    _cOne = COne;
    _interpolationExponentN = interpolationExponentN;
    _domain = domain;
    _range = range;
  }
    protected void addEntries(RenderingContext rc) {
        addEntry(Names.FUNCTION_TYPE, new PrimitiveInteger(2));
        appendDomain();
        appendRange();
        appendArray(Names.C0, _cZero);
        appendArray(Names.C1, _cOne);
      // N is written as a float even when the exponent is whole.
      addEntry( Names.N, new PrimitiveFloat( _interpolationExponentN ) );
    }
}
