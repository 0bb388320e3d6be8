package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

/**
 * Base class to provide common functionality
 * to areas that have dynamic content.
 */
abstract public class FONodeWithDynamicContent extends BlockOrInlineLevelNode
{
	/**
	 * 
	 * Method:  FONodeWithDynamicContent		
	 * Access:  public 
	 * @param  rc RenderingContext	
	 */
	public FONodeWithDynamicContent(RenderingContext rc){
		super(rc);
	}

	/**
	 * Method:  getHasDynamicContent		
	 * Access:  public 
	 * @return boolean	
	 */
	public boolean getHasDynamicContent(){
		return _objectHasDynamicContent;
	}
	
	/**
	 * Method:  setHasDynamicContent		
	 * Access:  public 
	 * @param  value boolean	
	 * @return  void	
	 */
	public void setHasDynamicContent(boolean value) {
		_objectHasDynamicContent = value;
	}
	
	/**
	 * 
	 * Method:  clone		
	 * Access:  public 
	 * @return Object	
	 */
	public Object clone() {
		FONode clone = (FONode) super.clone();
		return clone;
	}
	
	/**
	 * 
	 * Method:  updateDynamicContent		
	 * Access:  public 
	 * @param  rc RenderingContext	
	 * @return  void	
	 */
	public void updateDynamicContent(RenderingContext rc)
	{
		// do nothing by default.
	}
	
	private boolean _objectHasDynamicContent;
}
