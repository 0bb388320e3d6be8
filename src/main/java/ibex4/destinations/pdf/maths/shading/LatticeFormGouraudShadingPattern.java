/*
 * Describes a lattice-form Gouraud triangle mesh shading (ShadingType 5), whose vertices form rows
 * of a grid. addEntries writes the type, bit widths, an optional Decode, the Function and
 * VerticesPerRow.
 */
package ibex4.destinations.pdf.maths.shading;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.maths.functions.AbstractFunction;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.renderer.RenderingContext;

public class LatticeFormGouraudShadingPattern extends AbstractShadingPattern
{

    public LatticeFormGouraudShadingPattern(
        GenericList background,
        GenericList bbox,
        boolean antiAlia,       
        int bitsPerCoordinate,
        int bitsPerComponent,      
        GenericList decode, 
        int theVerticesPerRow,
        AbstractFunction function
    ) {           
        _background = background;
        _bBox = bbox;
        _antiAlia = antiAlia;      
        _bitsPerCoordinate = bitsPerCoordinate;           
        _bitsPerComponent = bitsPerComponent;          
        _decode = decode;     
        // The constructor takes no flag width, so _bitsPerFlag stays 0 and appendBitsPerValues
        // writes BitsPerFlag 1.
        _verticesPerRow = theVerticesPerRow;
        _function = function;
    }
    
    protected void addEntries(RenderingContext context)
    {
        addEntry(Names.SHADING_TYPE,new PrimitiveInteger(ShadingTypes.LATTICE_FORM_GOURAUD_SHADED_TRIANGLE_MESHES)); //must be value 5
        appendBitsPerValues();
        
        if(_decode != null)
        {
            appendArray(Names.DECODE, _decode);
        }
        appendFunction();
        
        // A row count of 0 or less falls back to 2; for example, 0 writes VerticesPerRow 2, while
        // 5 is written as 5.
        if(_verticesPerRow > 0)
        {
            addEntry(Names.VERTICESPERROW, new PrimitiveInteger(_verticesPerRow));
        }
        else
        {
            addEntry(Names.VERTICESPERROW, new PrimitiveInteger(2));
        }
    }
}
