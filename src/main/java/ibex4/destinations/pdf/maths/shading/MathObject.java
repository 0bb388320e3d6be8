/*
 * Base for the shading and pattern dictionaries. Each instance gets a generated resource name,
 * returned by getNamedPDFObjectName and used in ComplexPattern's invocation text. Subclasses turn
 * lists, float or boolean arrays and transforms into array entries through the appendArray
 * overloads; these end in addEntry and return without adding anything on null input. A cumulative
 * SVG transform can also be stored here, which SmoothShadingPattern uses as its Matrix.
 */
package ibex4.destinations.pdf.maths.shading;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.PDFDictionaryWithStream;
import ibex4.destinations.pdf.Transform;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.destinations.pdf.primitives.PrimitiveArrayOfBooleans;
import ibex4.destinations.pdf.primitives.PrimitiveArrayOfFloats;
import ibex4.interfaces.ANamedPDFObject;
import ibex4.utils.helpers.BooleanHelper;
import ibex4.utils.helpers.DoubleHelper;

import java.util.Iterator;

public abstract class MathObject extends PDFDictionaryWithStream implements ANamedPDFObject
{
    
    //default values for domain
    protected static float[] ZERO_ONE = new float[2];
    //default values for extend
    protected static boolean[] FALSE_FALSE = new boolean[2];
    /**
     * TRUE_TRUE supplies the default in AbstractShadingPattern.appendExtend.
     */
    protected static boolean[] TRUE_TRUE = new boolean[2];
    /**
     * These arrays are filled once when the class loads and are shared by every instance, so a
     * change to one would alter every later default.
     */
    static
    {
        ZERO_ONE[0] = 0; 
        ZERO_ONE[1] = 1;
        FALSE_FALSE[0] = false;
        FALSE_FALSE[1] = false;
        TRUE_TRUE[0] = true;
        TRUE_TRUE[1] = true;
    }
    
    public MathObject()
    {
        super(0);
        
        // Names run MO0, MO1 and so on. After MO10000 is issued the seed exceeds 10000 and
        // restarts at 0, so names repeat after 10001 objects.
        ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder("MO");
        buff.append(_nameSeed++);
        if(_nameSeed > 10000) _nameSeed = 0;
        _name = buff.toString();
    }
    private String _name;
    private static int _nameSeed = 0;
    @Override
    public String getNamedPDFObjectName()
    {
        return _name;
    }
    
    
    protected void appendArray(Name name, float[] values)
    {
        if(values == null)
        {
            return;
        }
        addEntry(name, new PrimitiveArrayOfFloats(values));
    }
    
    protected void appendArray(Name name, boolean[] values)
    {
        if(values == null)
        {
            return;
        }
        addEntry(name, new PrimitiveArrayOfBooleans(values));
    }
    
    /**
     * Each element is converted with DoubleHelper.doubleFromObject and narrowed to float in
     * iteration order, and an empty list yields an empty array entry. For example, a list of 0,
     * 0.5 and 1 gives [0 0.5 1].
     */
    protected void appendArray(Name name, GenericList list)
    {        
        if(list == null)
        {
            return;
        }
        int vectorSize = list.size(); 
        float values[] = new float[vectorSize];
        int i = 0;
        
        for(Iterator objitr = list.iterator();objitr.hasNext();) {                    
            Object obj = objitr.next();
            double value = DoubleHelper.doubleFromObject(obj);
            values[i++]=(float)value; 
           
        }         
        appendArray(name, values);        
    }
    
    
    /**
     * The six transform parts are packed in PDF matrix order, with the linear terms first and dx,
     * dy in the last two slots.
     */
    protected void appendArray(Name name, Transform transform)
    {
        if(transform == null)
        {
            return;
        }
        
        float values[] = 
            {
                transform.m11,
                transform.m12,
                transform.m21,
                transform.m22,
                transform.dx,
                transform.dy
            };
                    
        appendArray(name, values);
    }
    
    /**
     * Works like the float list version, but each element goes through
     * BooleanHelper.boolFromObject.
     */
    protected void appendArrayBoolean(Name name, GenericList list)
    {        
        if(list == null)
        {
            return;
        }
        int vectorSize = list.size(); 
        boolean values[] = new boolean[vectorSize];
        int i = 0;
        
        for(Iterator objitr = list.iterator();objitr.hasNext();) {                    
            Object obj = objitr.next();
            values[i++] = BooleanHelper.boolFromObject(obj);           
           
        }         
        appendArray(name, values);        
    }
    
    
    /**
     * Stores a new Transform built from tr rather than tr itself. SmoothShadingPattern writes it
     * as Matrix when no explicit matrix is given.
     */
    public void setCumulativeTransformFromSVGBase(Transform tr)
    {
        _cumulative_transform_from_svg_base = new Transform(tr);      
    }
    
    public Transform getCumulativeTransformFromSVGBase()
    {
        return _cumulative_transform_from_svg_base;
    }
    protected Transform _cumulative_transform_from_svg_base;

}
