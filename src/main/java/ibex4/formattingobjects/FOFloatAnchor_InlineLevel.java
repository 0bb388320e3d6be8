/*
 * Anchors a float within inline content as an element with no width and no text object; setFloat
 * stores the float, addAssociatedFloatToContainingNRA passes it to the reference area on the area
 * stack, and callers set the placed flag.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.destinations.pdf.writers.NullWriter;
import ibex4.interfaces.AZeroHeightElement;
import ibex4.interfaces.IFloatAnchor;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

/**
 * Float anchor for inline-level children
 */
public class FOFloatAnchor_InlineLevel extends PCDATA_ZeroWidthElement implements IFloatAnchor, IPDFWritable, AZeroHeightElement {

	private FOFloatBase _float;
	private boolean _isPlaced;
	
	public FOFloatAnchor_InlineLevel(RenderingContext rc)
	{
		super(rc);
	}
	
	public FOFloatBase getFloat(){
		return _float;
	}
	
	public boolean getIsWhitespace(){
		return false;
	}
	
	public boolean getIsPlaced(){
		return _isPlaced;
	}

	public void setIsPlaced(boolean placed){
		_isPlaced=placed;
	}

	public boolean getAllowsText(){
		return false;
	}

	public boolean getShouldCreateTextObject(){
		return false;
	}
	
	public boolean getCanContainInlineLevelChildren(){
		return true;
	}
	
	public void setFloat(FOFloatBase flot){
		_float=flot;
	}

    /**
     * Both widths are forced to zero, so the anchor never adds space to the line.
     */
    public void calculateWidth( RenderingContext rc, InlineLevelNode previousOnLine ){
    	content_inline_progression_dimension = 0;
    	allocation_inline_progression_dimension = 0;
    }
	
    
	/**
	 * Returns false when the stack has no reference area or no float was set; otherwise returns
	 * what the reference area reports for the add.
	 */
	public boolean addAssociatedFloatToContainingNRA(AreaStack stack)
	{
		ObjectWithAttributes fer=stack.getReferenceArea();
		boolean added=false;
		if(fer!=null){
			if (_float!=null) {
				added=fer.addFloatToReferenceArea(_float);
			}
		}
        return added;
	}
	
	public IPDFWriter getWriter()
	{
		return NullWriter.getInstance();
	}

}
