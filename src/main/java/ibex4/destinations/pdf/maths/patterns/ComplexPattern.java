package ibex4.destinations.pdf.maths.patterns;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.maths.shading.AbstractShadingPattern;
import ibex4.destinations.pdf.maths.shading.MathObject;
import ibex4.destinations.pdf.primitives.ResourcesDictionary;
import ibex4.renderer.RenderingContext;

public abstract class ComplexPattern extends MathObject
{

    protected ResourcesDictionary _resources = null;
    //1 is a tiling Pattern
    //2 is a shading Pattern
    protected int _patternType = 2;
    //1 means colored patterns, 2 means the pattern does not specify colors and is known as uncolored
    protected int _paintType = 2;
    //1 is constant spacing
    //2 is non-distorting is to adjust the spacing slightly to keep proportional to the device space
    //3 is a faster version of 2
    protected int _tilingType = 1;
    //Rectangle giving the bounding box of the pattern cell (left, bottom, right, top)
    protected GenericList _bbox;
    protected double _xStep = -1;
    protected double _yStep = -1;
    //shading object referenced by the pattern
    protected AbstractShadingPattern _shading;
    protected GenericList _xUID;
    //An array of 6 numbers defining matrix map from the patterns coordinate space to default coordinate space. 
    //May be null, in which case the identity matrix is used.
    protected GenericList _matrix;
    public String getInvocationInstruction(boolean fillNotStroke)
    {
        if(fillNotStroke)
            return "/Pattern cs /" + getNamedPDFObjectName() + " scn \n";
        else
            return "/Pattern CS /" + getNamedPDFObjectName() + " SCN \n";
    }
    
    protected ibex4.utils.StringBuilder _patternDataStream;
    protected abstract void addChildEntries(RenderingContext context);
    
    public void writeAsPDF(RenderingContext context)
    {
        addEntry(Names.TYPE, Names.PATTERN);
        addChildEntries(context);
        super.writeAsPDF(context);
    }
}
