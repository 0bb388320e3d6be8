/*
 * Describes a PDF shading pattern (PatternType 2) that points at a separate shading object.
 * ComplexPattern.writeAsPDF adds Type Pattern, calls addChildEntries here, and only then writes
 * the dictionary.
 */
package ibex4.destinations.pdf.maths.patterns;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.maths.shading.AbstractShadingPattern;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.renderer.RenderingContext;

public class SmoothShadingPattern extends ComplexPattern 
{
    public SmoothShadingPattern ( AbstractShadingPattern shading, GenericList xuid, ibex4.utils.StringBuilder extgstate, GenericList matrix
    ) {
        super();
        _patternType = 2;     
	_shading = shading;
	_xUID = xuid;
	_matrix = matrix;
    }
    protected void addChildEntries(RenderingContext context) 
    {
        addEntry(Names.PATTERN_TYPE, new PrimitiveInteger(2));
        // The shading goes in as an indirect reference, so it is written as its own object; when
        // it is null no Shading key appears at all.
        if(_shading != null) {
            addEntry(Names.SHADING, new IndirectReference(_shading));
        }
        if(_xUID != null)
        {
            appendArray(Names.XUID, _xUID);
        }
        // Matrix precedence: an explicit matrix wins, else the cumulative SVG transform, else no
        // Matrix key. A pattern given both uses only _matrix.
        if(_matrix != null)
        {
            appendArray(Names.MATRIX , _matrix);
        }
        else if(_cumulative_transform_from_svg_base != null)
        {
            appendArray(Names.MATRIX , _cumulative_transform_from_svg_base);
        }
        
        
    }
    
}
