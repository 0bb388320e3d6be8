/*
 * Describes a function-based shading (ShadingType 1), whose colour comes from a function evaluated
 * over a rectangular domain. addEntries writes the type, then Domain (defaulting to [0 1]), an
 * optional Matrix and the Function.
 */
package ibex4.destinations.pdf.maths.shading;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.maths.functions.AbstractFunction;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.renderer.RenderingContext;

public class FunctionBasedShadingPattern extends AbstractShadingPattern
{

    
    public FunctionBasedShadingPattern(
        GenericList background,
        GenericList bbox,
        boolean antiAlia,
        GenericList domain,
        GenericList matrix,
        AbstractFunction function
    ) {           
        _background = background;
        _bBox = bbox;
        _antiAlia = antiAlia;
        _domain = domain;
        // The matrix argument is kept in _transformationMatrix, the field addEntries writes as
        // Matrix.
        _transformationMatrix = matrix;
        _function = function;
    }
    protected void addEntries(RenderingContext context)
    {
        addEntry(Names.SHADING_TYPE, new PrimitiveInteger(ShadingTypes.FUNCTION_BASED));
        
        //Array of four numbers (x0, y0, x1, y1) specifying the rectangular domain 
        //of coordinates over which the colour function(s) are defined.
        appendDomain();
        // Matrix is omitted entirely when no matrix was passed in.
        if(_transformationMatrix != null)
        {
            appendArray(Names.MATRIX, _transformationMatrix);
        }
        appendFunction();
    }

}
