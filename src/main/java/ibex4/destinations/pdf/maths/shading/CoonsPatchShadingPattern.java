/*
 * Describes a Coons patch mesh shading (ShadingType 6). The constructor records bit widths, Decode
 * and Function, and addEntries writes them after the common entries that
 * AbstractShadingPattern.writeAsPDF has already added.
 */
package ibex4.destinations.pdf.maths.shading;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.maths.functions.AbstractFunction;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.renderer.RenderingContext;

public class CoonsPatchShadingPattern extends AbstractShadingPattern
{

    public CoonsPatchShadingPattern(
        GenericList background,
        GenericList bbox, 
        boolean antiAlia, 
        int bitsPerCoordinate, 
        int bitsPerComponent, 
        int bitsPerFla, 
        GenericList decode, 
        AbstractFunction function
    ) {           
        _background = background;
        _bBox = bbox;
        _antiAlia = antiAlia;      
        _bitsPerCoordinate = bitsPerCoordinate;           
        _bitsPerComponent = bitsPerComponent; 
        _bitsPerFlag = bitsPerFla;        
        _decode = decode;              
        _function = function;
    }
    
    protected void addEntries(RenderingContext context)
    {
        addEntry(Names.SHADING_TYPE,new PrimitiveInteger(ShadingTypes.COONS_PATCH_MESHES)); //must be value 6
        
        // Widths passed as 0 or less come out as 1; for example, bitsPerFla of 0 writes
        // BitsPerFlag 1.
        appendBitsPerValues();

        // Decode is only written when supplied; unlike Domain and Extend, no default is
        // substituted.
        if(_decode != null)
        {
            appendArray(Names.DECODE, _decode);
        }
        
 
        appendFunction();              
    }

}
