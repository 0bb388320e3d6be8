package ibex4.formattingobjects;

import ibex4.interfaces.IFloatAnchor;
import ibex4.interfaces.IOutOfLineElement;
import ibex4.renderer.RenderingContext;

abstract public class FOFloatBase extends BlockWithBlockLevelChildren implements IOutOfLineElement
{
	public FOFloatBase(RenderingContext rc, int astyle, String specified_style)
	{
		super(rc);
		_style = astyle;
		_specified_style = specified_style;
	}
	
	public boolean getIsStartFloat() { return "left".equals(_specified_style) || "start".equals(_specified_style); }
	public boolean getIsEndFloat() { return "right".equals(_specified_style) || "end".equals(_specified_style); }
	public boolean getIsInsideFloat() { return "inside".equals(_specified_style); }
	public boolean getIsOutsideFloat() { return "outside".equals(_specified_style); }
	public boolean getIsSideFloat() { return getIsStartFloat() || getIsEndFloat(); }
	
	private int _style = 0;
	private String _specified_style;
	public int getFloatStyle() { return _style; }
	private boolean getIsLeft() { return _style == 1; }
	private boolean getIsRight() { return _style == 2; }
	public boolean getIsInside() { return _style == 4; }
	public boolean getIsOutside() { return _style == 5; }
	public void setFloatStyle(int style) { _style = style; }
	
	private int _requiredY;
	public void setRequiredY(int required_y) { _requiredY = required_y; }
	
	private IFloatAnchor _anchor;
	public IFloatAnchor getAnchor() { return _anchor; }
	public void setAnchor(IFloatAnchor anchor) { _anchor = anchor; }
	
	public int getRequiredY() { return _requiredY; }
	
	public boolean getIsEffectivelyLeft(RenderingContext rc)
	{
		//normalise inside and outside into left and right so we only have to deal with two values
		boolean placing_left = false;
		if(getIsLeft())
		{
			placing_left = true;
		}
		else if(rc.getLogicalPageNumberIsOdd()) //odd pages are "right handed"
		{
			if(getIsInside())
				placing_left = true;
		}
		else if(!rc.getLogicalPageNumberIsOdd())
		{
			if(getIsOutside())
				placing_left = true;
		}
		return placing_left;
	}
	
	public boolean getIsEffectivelyRight(RenderingContext rc)
	{
		//normalise inside and outside into left and right so we only have to deal with two values
		boolean placing_right = false;
		if(getIsRight())
		{
			placing_right = true;
		}
		else if(rc.getLogicalPageNumberIsOdd()) //odd pages are "right handed"
		{
			if(getIsOutside())
				placing_right = true;
		}
		else if(!rc.getLogicalPageNumberIsOdd())
		{
			if(getIsInside())
				placing_right = true;
		}
		return placing_right;
	}
	
	/**
	 * Resolves inside and outside to left (1) or right (2); any other style is returned unchanged.
	 */
	public int getEffectiveSide(RenderingContext rc)
	{
		if(getIsEffectivelyRight(rc))
			return 2;
		if(getIsEffectivelyLeft(rc))
			return 1;
		
		return _style;
	}
}
