/*
 * Describes an axial shading (ShadingType 2) whose colour varies along the line given by Coords.
 * The constructor stores every input, and addEntries writes ShadingType, optional Coords, then
 * Domain, Extend and Function, using the base-class defaults for Domain and Extend.
 */
package ibex4.destinations.pdf.maths.shading;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.maths.functions.AbstractFunction;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.renderer.RenderingContext;

public class AxialShadingPattern extends AbstractShadingPattern
{
    
    public AxialShadingPattern(
        GenericList background,
        GenericList bbox,
        boolean antiAlia,       
        GenericList theCoords,                
        GenericList domain,
        AbstractFunction function,
        GenericList extend
    ) {           
        _background = background;
        _bBox = bbox;
        _antiAlia = antiAlia;      
        _coords = theCoords;          
        _domain = domain;
        _function = function;
        _extend = extend;         
    }  
    
    protected void addEntries(RenderingContext context)
    {
        addEntry(Names.SHADING_TYPE,new PrimitiveInteger(ShadingTypes.AXIAL)); //must be value 2 for axial shading
        
        // Null coords means no Coords key is written, but the remaining entries are still added.
        if(_coords != null)
        {
            appendArray(Names.COORDS, _coords);
        }
         
        
        appendDomain();
        
        appendExtend();
       
        appendFunction();
 
    }
    
    

}
