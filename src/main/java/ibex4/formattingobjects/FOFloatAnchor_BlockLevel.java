/*
 * Marks a block-level point where a float is anchored, holding the float and a placed flag; it
 * accepts no text and no inline or block children.
 */
package ibex4.formattingobjects;

import ibex4.interfaces.IFloatAnchor;
import ibex4.renderer.RenderingContext;

/**
 * Float anchor element for block-level children
 */
public class FOFloatAnchor_BlockLevel extends FOBlock implements IFloatAnchor {

	private FOFloatBase _float;
	private boolean _isPlaced;

	public FOFloatAnchor_BlockLevel(RenderingContext rc )
	{
		super(rc);
	}
	
	public boolean getIsPlaced(){
		return _isPlaced;
	}

	/**
	 * The placed flag starts false and changes only through this setter.
	 */
	public void setIsPlaced(boolean placed){
		_isPlaced=placed;
	}

	public void setFloat(FOFloatBase flot){
		_float=flot;
	}

	public FOFloatBase getFloat(){
		return _float;
	}
	
	public boolean getAllowsText(){
		return false;
	}
	
	public boolean getCanContainInlineLevelChildren(){
		return false;
	}
	public boolean getCanContainBlockLevelChildren(){
		return false;
	}
}
