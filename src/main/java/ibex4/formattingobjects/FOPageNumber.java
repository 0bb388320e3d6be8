package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

/**
 * FOPageNumber represents the area that displays the page number.
 */
public class FOPageNumber extends FOBaseForNumbering
{
	/**
	 * 
	 * Method:  FOPageNumber		
	 * Access:  public 
	 * @param  rc RenderingContext	
	 */
	public FOPageNumber(RenderingContext rc){
		super(rc);
		setHasDynamicContent(true);
	}
	
	/**
	 * 
	 * Method:  getDescriptionForErrorMessages		
	 * Access:  public 
	 * @return String	
	 */
	public String getDescriptionForErrorMessages() {
		return "page-number";
	}
}
