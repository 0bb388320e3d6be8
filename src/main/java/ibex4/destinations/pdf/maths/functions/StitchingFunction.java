/*
 * Writes a type 3 (stitching) PDF function, which combines sub-functions over sub-ranges of its
 * domain. Each sub-function is referenced indirectly, so each element of the function list must be
 * a PDFObject. Encode falls back to one [0 1] pair per sub-function, and Bounds to an even split
 * when none is given.
 */
package ibex4.destinations.pdf.maths.functions;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.PDFObject;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.PrimitiveArrayExpandable;
import ibex4.destinations.pdf.primitives.PrimitiveArrayOfFloats;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

public class StitchingFunction extends EncodingFunction {
  protected GenericList _bounds;

  public StitchingFunction( GenericList domain, GenericList range
                          , GenericList functions, GenericList bounds, GenericList encodes )
  {
      _functions = functions;
      _bounds = bounds;
      _encode = encodes;
    _domain = domain;
    _range = range;
  }

  protected void addEntries( RenderingContext rc )
  {
      addEntry(Names.FUNCTION_TYPE, new PrimitiveInteger(3));
      appendDomain();
      appendRange();
      // With no function list, neither Functions nor the default Bounds is written.
      if ( _functions != null )
      {
          PrimitiveArrayExpandable fns = new PrimitiveArrayExpandable();
          Iterator objitr = _functions.iterator();
          while ( objitr.hasNext() )
          {
              PDFObject obj = (PDFObject) objitr.next();
            // The Functions array holds indirect references, so each sub-function is written as
            // its own PDF object.
            fns.add( new IndirectReference( obj ) );
          }
          addEntry( Names.FUNCTIONS, fns );
      }
      appendEncode();
      if ( _bounds != null )
      {
          appendArray(Names.BOUNDS, _bounds );
      }
      else if ( _functions != null && _functions.size() > 0 )
      {
          // Split the unit interval evenly between the functions.
          float numberOfFunctions = _functions.size();
          // n functions need n - 1 bounds. Four functions give 0.25, 0.5 and 0.75, and a single
          // function gives an empty array.
          float values[] = new float[ (int) numberOfFunctions - 1 ];
          for ( int i = 0 ; i + 1 < numberOfFunctions ; i++ )
          {
            values[i] = (i + 1) / (numberOfFunctions);
          }
          addEntry( Names.BOUNDS, new PrimitiveArrayOfFloats( values) );
      }
  }
}
