/*
 * Writes a type 4 (PostScript calculator) PDF function: the dictionary gives Domain and Range, and
 * the program text goes out as the function stream.
 */
package ibex4.destinations.pdf.maths.functions;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.renderer.RenderingContext;

public class PostscriptCalculatorFunction extends AbstractFunction {
  public PostscriptCalculatorFunction( int theFunctionType
                                     , GenericList domain, GenericList range
                                     , ibex4.utils.StringBuilder functionDataStream )
  {
    _functionDataStream = functionDataStream;
    _domain = domain;
    _range = range;
  }

  protected void addEntries( RenderingContext rc )
  {
    addEntry( Names.FUNCTION_TYPE, new PrimitiveInteger( 4 ) );
    appendDomain();
    appendRange();
    // The stream is added last, after the dictionary keys it belongs with.
    appendStreamAndLength( rc );
  }
}
