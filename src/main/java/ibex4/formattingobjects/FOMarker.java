package ibex4.formattingobjects;

import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

/**
 * Marker class.
 */
public class FOMarker extends ObjectWithAttributes 
{
	/**
	 * 
	 * Method:  FOMarker		
	 * Access:  public 
	 * @param  rc RenderingContext	
	 */
	public FOMarker(RenderingContext rc) {
		super(rc);
	}
	
	/**
	 * 
	 * Method:  setContainingPageSequenceObjectNumber		
	 * Access:  public 
	 * @param  ono long	
	 * @return  void	
	 */
	public void setContainingPageSequenceObjectNumber(long ono){
		_containing_page_sequence_object_number = ono;
	}
	
	/**
	 * 
	 * Method:  getContainingPageSequenceObjectNumber		
	 * Access:  public 
	 * @return long	
	 */
	public long getContainingPageSequenceObjectNumber(){
		return _containing_page_sequence_object_number;
	}
	
	/**
	 * 
	 * Method:  setByteOffset		
	 * Access:  public 
	 * @param  off long	
	 * @return FOMarker	
	 */
	public FOMarker setByteOffset(long off) {
		_byte_offset = off;
		return this;
	}
	
	/**
	 * 
	 * Method:  getByteOffset		
	 * Access:  public 
	 * @return long	
	 */
	public long getByteOffset(){
		return _byte_offset;
	}

	
	/**
	 * 
	 * Method:  updatePlacedPages		
	 * Access:  public 
	 * @param  logicalPageNumber int	
	 * @return  void	
	 */
	public void updatePlacedPages(int logicalPageNumber)
	{
		if (!_marker_has_been_placed) {
			_last_page_the_area_containing_the_marker_is_on=logicalPageNumber;
			_first_page_the_area_containing_the_marker_is_on=logicalPageNumber;
			_marker_has_been_placed = true;
		}else{
			_last_page_the_area_containing_the_marker_is_on = Math.max(_last_page_the_area_containing_the_marker_is_on, logicalPageNumber);
		}	
	}
	
	/**
	 * 
	 * Method:  getHasBeenPlaced		
	 * Access:  public 
	 * @return boolean	
	 */
	public boolean getHasBeenPlaced()
	{
		return _marker_has_been_placed;
	}
	
	/**
	 * 
	 * Method:  getStartsOnPage		
	 * Access:  public 
	 * @param  pno int	
	 * @return boolean	
	 */
	public boolean getStartsOnPage(int pno)
	{
		if (_marker_has_been_placed && _first_page_the_area_containing_the_marker_is_on == pno) {
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * Method:  getIsOnPage		
	 * Access:  public 
	 * @param  pno int	
	 * @return boolean	
	 */
	public boolean getIsOnPage(int pno)
	{
		if (_marker_has_been_placed && _first_page_the_area_containing_the_marker_is_on <= pno
				&& _last_page_the_area_containing_the_marker_is_on >= pno)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * Method:  getEndsOnPage		
	 * Access:  public 
	 * @param  pno int	
	 * @return boolean	
	 */
	public boolean getEndsOnPage(int pno)
	{
		if (_marker_has_been_placed && _last_page_the_area_containing_the_marker_is_on == pno)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * Method:  getStartsOnOrBeforePage		
	 * Access:  public 
	 * @param  pno int	
	 * @return boolean	
	 */
	public boolean getStartsOnOrBeforePage(int pno)
	{
		if (_marker_has_been_placed && _first_page_the_area_containing_the_marker_is_on <= pno)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * Method:  getStartsBeforePage		
	 * Access:  public 
	 * @param  pno int	
	 * @return boolean	
	 */
	public boolean getStartsBeforePage(int pno)
	{
		if (_marker_has_been_placed && _first_page_the_area_containing_the_marker_is_on < pno)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * Method:  getFirstPlacedPage		
	 * Access:  public 
	 * @return int	
	 */
	public int getFirstPlacedPage(){
		return _first_page_the_area_containing_the_marker_is_on;
	}
	
	/**
	 * 
	 * Method:  getLastPlacedPage		
	 * Access:  public 
	 * @return int	
	 */
	public int getLastPlacedPage(){
		return _last_page_the_area_containing_the_marker_is_on;
	}
	
	private long _containing_page_sequence_object_number;
	private long _byte_offset;
	private boolean _marker_has_been_placed;
	private int _first_page_the_area_containing_the_marker_is_on;
	private int _last_page_the_area_containing_the_marker_is_on;
}
