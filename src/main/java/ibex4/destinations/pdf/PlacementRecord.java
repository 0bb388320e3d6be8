package ibex4.destinations.pdf;

/**
 * Placement Records describe where things go on a memory-based page and
 * where they end up in area space on the final physical presentation media.
 * 
 * They provide a common data point for aligning objects on output.
 * 
 * Subclasses may add additional information and functionality specific to
 * the task at hand.
 * 
 *
 */
public class PlacementRecord {
	
	
	/**
	 * Offsets of the placed item in local space.
	 */
	protected int _local_space_start_offset;
	protected int _local_space_before_offset;
	
	/** Width and height of the source area. */
	protected int _width;
	protected int _height;
	
	/** Cached font size. */ 
	protected float _cachedFontSize; 
	
	/** 
	 * Transform applied to the placed item.
	 */
	protected Transform _transform;
	public Transform getTransform(){
		return _transform;
	}
	public int getLocalSpaceStartOffset(){
		return _local_space_start_offset;
	}
	public int getLocalSpaceBeforeOffset(){
		return _local_space_before_offset;
	}
	
	public float getSourceAreaWidthMps(){
		return _width;
	}
	public float getSourceAreaHeightMps(){
		return _height;
	}
	public float getCachedFontSize(){
		return _cachedFontSize;
	}

	/** The base record has no baseline shift. */ 
	public float getBaselineShift() {
		return 0f;
	}
	
	public PlacementRecord(int local_space_start_offset, int local_space_before_offset, float font_size, int width, int height, Transform transform){
		this._local_space_start_offset = local_space_start_offset;
		this._local_space_before_offset = local_space_before_offset;
		this._cachedFontSize = font_size;
		this._width = width;
		this._height = height;
		this._transform = transform;
	}
	
}
