/*
 * Base for the shading dictionaries that patterns refer to. Subclass constructors fill the
 * protected fields. writeAsPDF adds the entries shared by every shading type and then calls the
 * subclass addEntries. That method uses the append helpers here to write type-specific entries,
 * substituting defaults for missing values, before MathObject's writer takes over.
 */
package ibex4.destinations.pdf.maths.shading;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.maths.functions.AbstractFunction;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.PrimitiveBoolean;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.renderer.RenderingContext;

public abstract class AbstractShadingPattern extends MathObject 
{
    
    //1 is DeviceRGB, 2 is DeviceCMYK
    private int _colorSpace = 1;
    protected GenericList _background = null;
    protected GenericList _bBox = null;
    //start with false by default
    protected boolean _antiAlia = false;
    protected GenericList _domain = null;   

    /**
     * Only FunctionBasedShadingPattern sets this field; it is written there as Matrix.
     */
    protected GenericList _transformationMatrix = null;
    protected AbstractFunction _function = null;
    protected GenericList _coords = null;
    protected GenericList _extend = null;
    protected GenericList _decode = null;
    
    /**
     * Zero means unset; appendBitsPerValues turns any value of zero or below into 1.
     */
    protected int _bitsPerCoordinate = 0;
    protected int _bitsPerComponent = 0;
    protected int _bitsPerFlag = 0;
    
    
    
    //lattice-form Gouraud-shaded triangle meshes (type 5)
    protected int _verticesPerRow = 0;

    

    
  
    /**
     * Any value other than 2, for example 1 or 3, is written as DeviceRGB.
     */
    public void setColorSpace(int cs)
    {
        _colorSpace = cs;
    }
    
    /**
     * A null domain falls back to [0 1].
     */
    protected void appendDomain()
    {        
        if(_domain != null)
        {
            appendArray(Names.DOMAIN, _domain);
        }
        else
        {
            appendArray(Names.DOMAIN, ZERO_ONE);
        }
    }
    
    /**
     * A null extend falls back to [true true], extending the shading past both ends. A given list
     * is converted element by element through BooleanHelper.
     */
    protected void appendExtend()
    {
        if(_extend != null)
        {
            appendArrayBoolean(Names.EXTEND, _extend);
        }
        else
        {
            appendArray(Names.EXTEND, TRUE_TRUE);
        }
    }
    
    /**
     * The function is referenced indirectly, so it is written as a separate object; when it is
     * null no Function key is added.
     */
    protected void appendFunction()
    {
        if(_function != null)
        {
            addEntry(Names.FUNCTION, new IndirectReference(_function));
        }
    }
    
    protected abstract void addEntries( RenderingContext context);
    
    public void writeAsPDF(RenderingContext context)
    {
        
        switch(_colorSpace)
        {
        case 2:
            addEntry(Names.COLORSPACE, Names.DEVICECMYK);
            break;
        default:
            addEntry(Names.COLORSPACE, Names.DEVICERGB);
            break;
        }
        if(_background != null)
        {
            this.appendArray(Names.BACKGROUND, _background);
        }
        if(_bBox != null)
        {
            this.appendArray(Names.BBOX, this._bBox);
        }
        if(this._antiAlia)
        {
            addEntry(Names.ANTIALIAS, PrimitiveBoolean.True);
        }
        // Common entries go in before the subclass's addEntries, and super.writeAsPDF is called
        // last, once every entry is in place.
        addEntries(context);
        
        
        super.writeAsPDF(context);
    }
    /**
     * Each width above 0 is written as is, while 0 or a negative value becomes 1. For example, a
     * lattice shading never sets _bitsPerFlag, so it stays 0 and BitsPerFlag 1 is written.
     */
    protected void appendBitsPerValues()
    {
        if(_bitsPerCoordinate > 0)
        {
            addEntry(Names.BITS_PER_COORDINATE, new PrimitiveInteger(_bitsPerCoordinate));
        }
        else
        {
            addEntry(Names.BITS_PER_COORDINATE, new PrimitiveInteger(1));
        }   
        if(_bitsPerComponent > 0)
        {
            addEntry(Names.BITS_PER_COMPONENT, new PrimitiveInteger(_bitsPerComponent));
        }
        else
        {
            addEntry(Names.BITS_PER_COMPONENT, new PrimitiveInteger(1));
        }        
        if(_bitsPerFlag > 0)
        {
            addEntry(Names.BITS_PER_FLAG, new PrimitiveInteger(_bitsPerFlag));
        }
        else
        {
            addEntry(Names.BITS_PER_FLAG, new PrimitiveInteger(1));
        }
    }
}
