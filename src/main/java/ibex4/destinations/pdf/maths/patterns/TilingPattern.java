/*
 * Describes a PDF tiling pattern (PatternType 1) whose paint type, tiling type, cell box, step
 * sizes, matrix and XUID all come from the constructor. addChildEntries turns them into dictionary
 * entries when ComplexPattern.writeAsPDF runs. The cell's content text is held in
 * _patternDataStream.
 */
package ibex4.destinations.pdf.maths.patterns;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.primitives.PrimitiveFloat;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.renderer.RenderingContext;

public class TilingPattern extends ComplexPattern
{
    public TilingPattern(
        final int paintType, 
        final int tilingType, 
        final GenericList bbox, 
        final double xstep, 
        final double ystep, 
        final GenericList matrix,
        final GenericList xuid,
        final ibex4.utils.StringBuilder patternDataStream
    ) {
        super();
        // Overrides ComplexPattern's default of 2, so addChildEntries writes PatternType 1.
        _patternType = 1;        
        this._paintType = paintType;
        this._tilingType = tilingType;
        this._bbox = bbox;
        this._xStep = xstep;
        this._yStep = ystep;
        this._matrix = matrix;
        this._xUID = xuid;
        this._patternDataStream = patternDataStream;
    }
    
    protected void addChildEntries(RenderingContext context) 
    {
        addEntry(Names.PATTERN_TYPE, new PrimitiveInteger(_patternType));
        addEntry(Names.PAINT_TYPE, new PrimitiveInteger(_paintType));
        addEntry(Names.TILING_TYPE, new PrimitiveInteger(_tilingType));
        if(_bbox != null)
        {
            appendArray(Names.BBOX, _bbox);
        }
        // XStep and YStep are always written, while BBox, Matrix and XUID are dropped when null.
        addEntry(Names.XSTEP, new PrimitiveFloat(_xStep));
        addEntry(Names.YSTEP, new PrimitiveFloat(_yStep));
        if(_matrix != null)
        {
            appendArray(Names.MATRIX, _matrix);
        }
        if(_xUID != null)
        {
            appendArray(Names.XUID, _xUID);
        }
    } 
}
