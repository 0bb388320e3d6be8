package ibex4.formattingobjects;

import ibex4.constants.Ids;
import ibex4.constants.ScalingConstants;
import ibex4.destinations.pdf.Annotation;
import ibex4.destinations.pdf.PlacementRecord;
import ibex4.destinations.pdf.writers.PDFFOExternalGraphicWriter;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.interfaces.IShrinkableWidth;
import ibex4.logging.Logger;
import ibex4.logical.ImageMask;
import ibex4.logical.LogicalImage;
import ibex4.logical.LogicalPage;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.properties.generated.BlockProgressionDimensionProperty;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.columnwidthcalcs.AutoData;
import ibex4.utils.helpers.StringHelper;

public class FOExternalGraphic extends WordBase implements IShrinkableWidth, Cloneable, IPDFWritable{

	private LogicalImage _image;
	private int _image_width_scaled;
	private int _image_height_scaled;
	private int _image_height_unscaled;
	private int _image_width_unscaled;
	public int image_offset_start_edge;
	public int image_offset_before_edge;
	
	public FOExternalGraphic(RenderingContext rc, float fontSize, 
			LogicalImage image, LogicalPage page)
	{
		super(rc, fontSize, page);
		this._image = image;
	}

	public FOExternalGraphic(RenderingContext rc) { super(rc); }
	
	public void setImage(LogicalImage im){
		_image=im;
	}

	public boolean getIsWhitespace() {
		return false;
	}

	public int getHeightSource() {
		
		return 1;
	}

	public LogicalImage getImage() {
		return _image;
	}

	private void applyViewportHeightConstraints(SizingMPS_Height viewport_height) {
		Property viewport_height_property = this.get(Ids.BLOCK_PROGRESSION_DIMENSION);
		Property viewport_height_property_optimum = viewport_height_property.get(283);
		Property viewport_height_property_minimum = viewport_height_property.get(281); 
		Property viewport_height_property_maximum = viewport_height_property.get(282);
		
		if (!viewport_height_property_optimum.getIsAuto(this)) {
			//fixed height for the viewport
			int mps = viewport_height_property_optimum.getMps(this);
			viewport_height.optimum = mps;
			viewport_height.min     = mps;
			viewport_height.max     = mps;	
		}
		else {
			//this is not a case we need to handle, from the spec:
			//	the intrinsic dimensions of the image are used as the basis for its
			//	size. If the intrinsic size of the image is unavailable (because of
			//	faulty or missing information), default values for the image are used
			//	as a basis instead, and its scaling factor is assumed to be 1.

			//however, we do not know what these default values should be, or how Ibex would
			//know what these were - hence:
			//there is a viewport height, but it is automagically calculated
			//it doesn't have to be fixed,
			//but its size should not fall outside of the min and max constraints
			if (!viewport_height_property_minimum.getIsAuto(this)) {
				int mps = viewport_height_property_minimum.getMps(this);
				viewport_height.min = mps;
				viewport_height.optimum = Math.max(viewport_height.min, viewport_height.optimum);
			}
			if (!viewport_height_property_maximum.getIsAuto(this)) {
				int mps = viewport_height_property_maximum.getMps(this);
				viewport_height.max = mps;
				viewport_height.optimum = Math.min(viewport_height.max, viewport_height.optimum);
			}
		}
	}
	

	private void applyViewportWidthConstraints(SizingMPS viewport_width) {
		
		Property viewport_width_property = this.get(Ids.INLINE_PROGRESSION_DIMENSION);
		Property viewport_width_property_optimum = viewport_width_property.get(283);
		Property viewport_width_property_minimum = viewport_width_property.get(281); 
		Property viewport_width_property_maximum = viewport_width_property.get(282);
		
		if (!viewport_width_property_optimum.getIsAuto(this)) {
			//fixed width for the viewport
			int mps = viewport_width_property_optimum.getMps(this);
			viewport_width.optimum = mps;
			viewport_width.min     = mps;
			viewport_width.max     = mps;	
		}
		else {
			//this is not a case we need to handle, from the spec:
			//	the intrinsic dimensions of the image are used as the basis for its
			//	size. If the intrinsic size of the image is unavailable (because of
			//	faulty or missing information), default values for the image are used
			//	as a basis instead, and its scaling factor is assumed to be 1.

			//however, we do not know what these default values should be, or how Ibex would
			//know what these were - hence:
			//there is a viewport width, but it is automagically calculated
			//it doesn't have to be fixed,
			//but its size should not fall outside of the min and max constraints
			if (!viewport_width_property_minimum.getIsAuto(this)) {
				int mps = viewport_width_property_minimum.getMps(this);
				viewport_width.min = mps;
				viewport_width.optimum = Math.max(viewport_width.min, viewport_width.optimum);
			}
			if (!viewport_width_property_maximum.getIsAuto(this)) {
				int mps = viewport_width_property_maximum.getMps(this);
				viewport_width.max = mps;
				viewport_width.optimum = Math.min(viewport_width.max, viewport_width.optimum);
			}
		}
	}	


	private void applyImageHeightConstraints(SizingMPS_Height viewport_height, SizingMPS_Height image_height, SizingMPS image_width, boolean uniform) {
		
		Property content_height_property = this.get(Ids.CONTENT_HEIGHT);
		if (content_height_property.getIsAuto(this)) return;
		
		if (content_height_property.getIsAScalingConstant()) {
			String scaling_value = content_height_property.getSpecifiedWithUnits();
			
			//the image is scaled so the height fits within the viewport
			if (ScalingConstants.SCALE_TO_FIT.equals(scaling_value)){
				//assume the image height is the size of the viewport
				image_height.optimum = viewport_height.optimum;
				//adjust other sizes to preserve aspect
				int new_height = viewport_height.optimum;
				changeImageHeightRetainingAspect(image_height, image_width, new_height, uniform);
			}
			//the image is only scaled if it is too big
			else if (ScalingConstants.SCALE_DOWN_TO_FIT.equals(scaling_value)){
					//limit the image height to the available viewport height
					image_height.max = Math.min(image_height.max, viewport_height.optimum);
					int new_height = Math.min(image_height.optimum, viewport_height.max);
					changeImageHeightRetainingAspect(image_height, image_width, new_height, uniform);
				}
			else if (ScalingConstants.SCALE_UP_TO_FIT.equals(scaling_value)){
				//treat the image size as potentially being smaller than the available viewport size
				image_height.min = Math.max(image_height.min, viewport_height.optimum);
				int new_height = Math.max(image_height.optimum, viewport_height.min);
				changeImageHeightRetainingAspect(image_height, image_width, new_height, uniform);
			}
		}
		else {
			//a fixed size content_height value,
			int new_height = content_height_property.getMps(this, image_height.raw_value);
			changeImageHeightRetainingAspect(image_height, image_width, new_height, uniform);
		}
	}
	
	private void changeImageWidthRetainingAspect(SizingMPS image_width, SizingMPS_Height image_height, int new_width, boolean uniform) {
		image_width.optimum = new_width;
		if (uniform) {
			float width_height_aspect_ratio = getAspectRatio(image_width, image_height);
			if (width_height_aspect_ratio==0)
				return;
			
			//adjust height to preserve aspect
			image_height.optimum = (int)(image_width.optimum  /width_height_aspect_ratio);			
			
			image_height.min     = (int)(image_width.min      /width_height_aspect_ratio);
			image_height.max     = (int)(image_width.max      /width_height_aspect_ratio);
		}
	}

	private void changeImageHeightRetainingAspect(SizingMPS_Height image_height, SizingMPS image_width, int new_height, boolean uniform) {
		image_height.optimum = new_height;
		if (uniform) {
			float width_height_aspect_ratio = getAspectRatio(image_width, image_height);
			if (width_height_aspect_ratio==0)
				return;
			
			//adjust width to preserve aspect
			image_width.optimum = (int)(image_height.optimum  *width_height_aspect_ratio);			
			
			image_width.min     = (int)(image_height.min      *width_height_aspect_ratio);
			image_width.max     = (int)(image_height.max      *width_height_aspect_ratio);
		}
	}

	
	private void applyImageWidthConstraints(SizingMPS viewport_width, SizingMPS image_width, SizingMPS_Height image_height, boolean uniform) {
		
		Property content_width_property = this.get(Ids.CONTENT_WIDTH);
		if (content_width_property.getIsAuto(this))	return;	

		if (content_width_property.getIsAScalingConstant()) {
			String scaling_value = content_width_property.getSpecifiedWithUnits();
			
			//the image is scaled so the width fits within the viewport
			if (ScalingConstants.SCALE_TO_FIT.equals(scaling_value)){
				//adjust other sizes to preserve aspect; a uniform scale-to-fit height, applied first, keeps the smaller scale
				int new_width = viewport_width.optimum;
				if (uniform && ScalingConstants.SCALE_TO_FIT.equals(this.get(Ids.CONTENT_HEIGHT).getSpecifiedWithUnits()))
					new_width = Math.min(new_width, image_width.optimum);
				changeImageWidthRetainingAspect(image_width, image_height, new_width, uniform);
			}
			//the image is only scaled if it is too big
			else if (ScalingConstants.SCALE_DOWN_TO_FIT.equals(scaling_value)){
				int proposed = Math.min(image_width.max, viewport_width.optimum);
				if( proposed < image_width.optimum){
					changeImageWidthRetainingAspect(image_width, image_height, Math.min(image_width.optimum, viewport_width.max), uniform);
				}
			}
			else if (ScalingConstants.SCALE_UP_TO_FIT.equals(scaling_value)){
				//treat the image width as potentially being smaller than the available viewport width
				image_width.min = Math.max(image_width.min, viewport_width.optimum);

				changeImageWidthRetainingAspect(image_width, image_height, Math.max(image_width.optimum, viewport_width.min), uniform);
			}			
		}

		else {
			//a fixed size content_width value
			int mps = content_width_property.getMps(this, image_width.raw_value);
			image_width.setAll(mps);
			changeImageWidthRetainingAspect(image_width, image_height, mps, uniform);
		}
	}

	private float getAspectRatio(SizingMPS image_width, SizingMPS_Height image_height) {
		//adjust other sizes to preserve aspect
		float width_height_aspect_ratio = 1.0f;
		
		if(image_height.raw_value!=0){
			width_height_aspect_ratio = ((float)image_width.raw_value/(float)image_height.raw_value);
		}		
		
		return width_height_aspect_ratio;
	}


	private void scaleImageWidthFromHeight(SizingMPS image_width, SizingMPS_Height image_height) {
		//adjust other sizes to preserve aspect
		float width_height_aspect_ratio = getAspectRatio(image_width, image_height);		

		if(width_height_aspect_ratio==0.0f) return;
		
		//adjust width to preserve aspect
		image_width.optimum = (int)(image_height.optimum  *width_height_aspect_ratio);			
		image_width.min     = (int)(image_height.min      *width_height_aspect_ratio);
		image_width.max     = (int)(image_height.max      *width_height_aspect_ratio);
	}

	private void scaleImageHeightFromWidth(SizingMPS image_width, SizingMPS_Height image_height) {
		//adjust other sizes to preserve aspect
		float width_height_aspect_ratio = getAspectRatio(image_width, image_height);		
		
		if(width_height_aspect_ratio==0.0f) return;		
		
		//adjust heights to preserve aspect
		image_height.optimum = (int)(image_width.optimum  /width_height_aspect_ratio);			
		image_height.min     = (int)(image_width.min      /width_height_aspect_ratio);
		image_height.max     = (int)(image_width.max      /width_height_aspect_ratio);
	}
	
	private boolean getDependsOnViewportSize(Property content_width) {
		String specified = content_width.getSpecifiedWithUnits();
		if (StringHelper.endsWidth(specified, "%")) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Both content-width and content-height can be applied to the content of a 
	 * formatted object that contains scalable content. Their values affect dimensions 
	 * of the content when it is scaled and/or clipped for display and/or printing. 
	 * Both content-width and content-height are considered in order to clip the 
	 * content when scaled to dimensions specified by both of these properties. Both 
	 * properties can have the values 
	 * 	"auto" (which indicates that the scale-option is not applied), 
	 * 	a positive length unit (indicating that the scaled-content is clipped to the 
	 * 		specified length/size), or 
	 * 	a unitless positive number representing a percentage. 
	 * 	Values for content-width and content-height other than "auto" indicate that 
	 * 		the scale-option applies, otherwise it does not.
	 * 
	 * Regarding the combination of the content-width and content-height properties, 
	 * two possibilities exist, which are determined with the scale-option. 
	 * 
	 * (1) If scale-option is "auto", no scaling is applied and the content is not 
	 * affected by the scale-option (shall be neither clipped nor scaled).
	 * 
	 * (2) For all other values of scale-option, scaling is applied and content may be 
	 * clipped (width and height are not allowed to overflow the viewport). 
	 * 
	 * These two categories can further be classified based on 
	 * (1.1) The available scalable areas for scaling content in the viewport
	 *       content-width only 
	 *       content-height only 
	 *       both
	 * (2.2) The standard scaling factor applied
	 *       not scaled 
	 * 		 scale to fit viewport
	 * 		 scale down to fit viewport
	 * 		 scale up to fit viewport
	 * 		 uniform
	 * 		 non-uniform
	 * 
	 * To combine scaling determination for two dimensions, both scaling areas 
	 * and the applied scale factor need to be considered. A list of combinations 
	 * are given below:
	 * 
	 * content-width = "auto" and content-height = "auto"
	 * No scaling possible
	 * 
	 * content-width is specified and content-height = "auto"
	 * Scaling is applied for the content-width and scale-option is only applied for 
	 * the content-width. Uniform scaling option allows to scale content-height with 
	 * only the content-width specified.
	 * 
	 * content-width = "auto" and content-height is specified
	 * Scaling is applied for the content-height and scale-option is only applied for 
	 * the content-height. Uniform scaling option allows to scale content-width with 
	 * only the content-height specified.
	 * 
	 * content-width = extent 1 and content-height = extent 2
	 * Scaling is applied only for the content-height and content-width setting. No 
	 * other scaling is applied except the ones that result from the preferred aspect 
	 * ratio of the intrinsic object where uniform specification does not get effect.
	 * 
	 * scale-option = specified characteristic of the object. 
	 */
	public void calculateWidth( RenderingContext rc, InlineLevelNode previousOnLine ){
		//first obtain the intrinsic image size
		SizingMPS viewport_width = new SizingMPS();
		SizingMPS_Height viewport_height = new SizingMPS_Height();
		SizingMPS image_width = new SizingMPS();
		SizingMPS_Height image_height = new SizingMPS_Height();
		
		_image.computeDimensions( rc, this );
		
		image_width.optimum = _image.getWidthMps();
		image_width.raw_value = _image.getWidthMps();
		image_height.optimum = _image.getHeightMps();
		image_height.raw_value = _image.getHeightMps();
		
		viewport_width.optimum = image_width.optimum;
		viewport_height.optimum = image_height.optimum;
		
		//limit the viewport width to the content width of the nearest ancestor that has one
		ObjectWithAttributes ptr = this;
		while (ptr != null) {
			ptr = ptr.getParent();
			if (ptr == null) break;
			if (ptr.content_inline_progression_dimension <= 0) continue;

			viewport_width.optimum = Math.min( viewport_width.optimum, ptr.content_inline_progression_dimension );
			if (viewport_width.optimum > 0){
				break;
			}
		} 

		FORegion region = this.getContainingRegion();
		if( region != null ){
			
			int max_viewport_height = region.content_block_progression_dimension;		
			//scan up the parents until we get to a container (e.g. block) with the 
			//height property set, and use that for our maximum height
			
			//the first parent with a height property set, will become the source for the available height
			int accumlated_borders = 0; 
			for (ObjectWithAttributes parent_of_graphic_word = this.getParent(); 
			     parent_of_graphic_word != null && !(parent_of_graphic_word instanceof FORegion); 
			     parent_of_graphic_word = parent_of_graphic_word.getParent() ) {
				accumlated_borders += parent_of_graphic_word.getBorderAndPaddingBlock();
				max_viewport_height -= parent_of_graphic_word.getBorderAndPaddingBlock();
				if (parent_of_graphic_word.getHasProperty(Ids.BLOCK_PROGRESSION_DIMENSION)) {
					BlockProgressionDimensionProperty bpd=(BlockProgressionDimensionProperty)parent_of_graphic_word.get(Ids.BLOCK_PROGRESSION_DIMENSION);
					Property opt=bpd.get(283);
					if (!opt.getIsAuto( parent_of_graphic_word )){
						int mps=opt.getMps( parent_of_graphic_word );
						if (mps>0) {
							mps-=accumlated_borders;
							max_viewport_height = mps;
							break;
						}
					}
				}
			}

			//the final viewport height is limited to the minimum of the calculated max viewport height
			// and the size of the image 
			viewport_height.optimum = Math.min( viewport_height.optimum, max_viewport_height);
		}
		
		
		//now that we have the viewport, determine the scaling algorithm that will be applied to the image
		
		//scaling value must be uniform (scale the same for height and width) or non-uniform (scale different for width vs height)
		String scaling = this.get(Ids.SCALING).getSpecifiedWithUnits();
		boolean uniform = "uniform".equals(scaling);
		
		Property content_width_property = this.get(Ids.CONTENT_WIDTH); 
		Property content_height_property = this.get(Ids.CONTENT_HEIGHT);

		Property viewport_width_property = this.get(Ids.INLINE_PROGRESSION_DIMENSION);
		Property viewport_width_property_optimum = viewport_width_property.get(283);
		Property viewport_width_property_maximum = viewport_width_property.get(282);
		Property viewport_width_property_minimum = viewport_width_property.get(281); 

		Property viewport_height_property = this.get(Ids.BLOCK_PROGRESSION_DIMENSION);
		Property viewport_height_property_optimum = viewport_height_property.get(283);
		Property viewport_height_property_minimum = viewport_height_property.get(281); 
		Property viewport_height_property_maximum = viewport_height_property.get(282);
		
		//if the scaling factor for the height is a scaling constant, it's easier to process the 
		//height before the width				
		if (content_height_property.getIsAScalingConstant()) { //fit etc
			applyViewportHeightConstraints(viewport_height);
			applyImageHeightConstraints(viewport_height, image_height, image_width, uniform);
		}
		else {
			applyImageHeightConstraints(viewport_height, image_height, image_width, uniform);
			applyViewportHeightConstraints(viewport_height);
		}

		if( content_width_property.getIsAScalingConstant() ){
			applyViewportWidthConstraints(viewport_width);
			applyImageWidthConstraints(viewport_width, image_width, image_height, uniform);
		}
		else{
			applyImageWidthConstraints(viewport_width, image_width, image_height, uniform);
			applyViewportWidthConstraints(viewport_width);
		}
		
		
		////////////////////////////
		//recalculate the image size if the viewport is smaller than the image, and
		//the content size is a percentage of the viewport size
		if (viewport_width.max < image_width.optimum &&
			getDependsOnViewportSize(content_width_property))
			applyImageWidthConstraints(viewport_width, image_width, image_height, uniform);

		if (viewport_height.max < image_height.optimum &&
			getDependsOnViewportSize(content_height_property))
			applyImageHeightConstraints(viewport_height, image_height, image_width, uniform);

		
		/////////////////////////////////
		//with uniform scaling, an extent that remains "auto" is scaled
		//from the specified extent
		if( uniform ){
			
			//if width is auto and height is not auto
			//scale width by height
			if( content_width_property.getIsAuto(this) && 
					!content_height_property.getIsAuto(this) )
				scaleImageWidthFromHeight(image_width, image_height);
			
			//if width is not auto and height is auto
			//scale height by width
			if( !content_width_property.getIsAuto(this) && 
					content_height_property.getIsAuto(this) )
				scaleImageHeightFromWidth(image_width, image_height);
		}
		
		/////////////////////////////////
		//an automatic viewport takes the size of the image, limited by its maximum

		if( viewport_height_property_optimum.getIsAuto(this) ) 
			viewport_height.optimum = Math.min(viewport_height.max, image_height.optimum); 
		if( viewport_width_property_optimum.getIsAuto(this) ) 
			viewport_width.optimum = Math.min(viewport_width.max, image_width.optimum); 
		
		/////////////////////////////////
		//if after the calculation of sizes above, an image extent is larger than a specified 
		//viewport maximum, the scale-down-to-fit constraints are re-evaluated

		if( !viewport_height_property_maximum.getIsAuto(this) ){
			if(content_height_property.getIsAScalingConstant() && 
					ScalingConstants.SCALE_DOWN_TO_FIT.equals(content_height_property.getSpecifiedWithUnits()) ){
				if( viewport_height_property_maximum.getMps( this ) <  image_height.optimum ){
					applyImageHeightConstraints(viewport_height, image_height, image_width, uniform);
				}
			}
		}

		if( !viewport_width_property_maximum.getIsAuto(this) ){
			if(content_width_property.getIsAScalingConstant() && 
					ScalingConstants.SCALE_DOWN_TO_FIT.equals(content_width_property.getSpecifiedWithUnits()) ){
				if( viewport_width_property_maximum.getMps( this ) <  image_width.optimum ){
					applyImageWidthConstraints(viewport_width, image_width, image_height, uniform);
				}
			}
		}

		this._image_height_scaled = image_height.optimum;
		this._image_width_scaled = image_width.optimum;
		this._image_height_unscaled = image_height.raw_value;
		this._image_width_unscaled = image_width.raw_value;

		this.content_block_progression_dimension = viewport_height.optimum;
		this.content_inline_progression_dimension     = viewport_width.optimum;

		this.allocation_inline_progression_dimension = content_inline_progression_dimension+getBorderAndPaddingInline();
		this.allocation_block_progression_dimension  = content_block_progression_dimension+getBorderAndPaddingBlock();
		
		return;
	}	
	
	public void OnRepositioned( int old_allocation_offset_start_edge, 
			int old_allocation_offset_before_edge){
		
		//work out if any extra space is available
		int horizontal_space = allocation_inline_progression_dimension - _image_width_scaled - getBorderAndPaddingInline();
		int vertical_space = allocation_block_progression_dimension - _image_height_scaled - getBorderAndPaddingBlock();
		
		//images always start inside their borders
		content_offset_start_edge  = getBorderAndPaddingStart();
		content_offset_before_edge = getBorderAndPaddingBefore();
		
		//images are aligned in any extra space by text-align and display-align
		image_offset_before_edge = 0;
		image_offset_start_edge = 0;
		
		if(horizontal_space>0) {
			String align = getTextAlignConsideringWritingMode();
			if( "center".equals(align) )
				image_offset_start_edge += horizontal_space/2;
			else if( "end".equals(align) || 
					"right".equals(align) )
				image_offset_start_edge += horizontal_space;
		}

		if(vertical_space>0) {
			String align = get(Ids.DISPLAY_ALIGN).getString(this);
			if( "center".equals(align) )
				image_offset_before_edge += vertical_space/2;
			else if( "after".equals(align) || 
					"bottom".equals(align) )
				image_offset_before_edge += vertical_space;	
		}

	}
	
	private void adjustImageScaleWidthForBorders() {
		_image_width_scaled -= getBorderAndPaddingInline();
	}

	public void setColorMask(ImageMask mask) {
		if(_image!=null){
			_image.setColorMask(mask);
		}else{
			Logger.getLogger().warning("failed to set mask, image is null");
		}
	}
	
	public int recalculateWidth(){
		return this.allocation_inline_progression_dimension;
	}

	public int getScaledHeight(){
		return _image_height_scaled;
	}
	
	public int recalculateBlockProgressionDimension(){
		Property prop=get( Ids.BLOCK_PROGRESSION_DIMENSION ).get( 281 );
		if (!prop.getIsAuto(this)) {
			this.allocation_block_progression_dimension=prop.getMps( this );
		}
		else {
			this.allocation_block_progression_dimension=this._image_height_scaled;
		}
		
		int borderPadding=this.getBorderAndPaddingBlock();
		this.allocation_block_progression_dimension+=borderPadding;

		ObjectWithAttributes region = getParentRegion();
		int avail = region.content_block_progression_dimension-borderPadding;
		if (avail!=0) {
			this.allocation_block_progression_dimension=Math.min(this.allocation_block_progression_dimension, avail);
		}
		
		return this.allocation_block_progression_dimension;
	}
	
	public int recalculateBlockProgressionDimension2() {
		return this.allocation_block_progression_dimension;
	}

	private float getScaledAspectRatio(){
		float aspect=0f;
		if(_image_height_scaled>0){
			aspect=((float)_image_width_scaled)/_image_height_scaled;
		}
		return aspect;
	}
	
	
	public void reduceWidthTo(int mps, boolean force)
	{
		//FIXME: The algorithm for shrinking images definitely isn't right
		double aspect=(double)getScaledAspectRatio();
		this.allocation_inline_progression_dimension=mps;
		_image_width_scaled=mps;
		adjustImageScaleWidthForBorders();
		if (aspect==0f) {
			aspect=_image.getAspectRatio();//hmm - this is not the width/height ratio - not sure it is correct anymore.
		}
		if (aspect==0f && _image_height_unscaled!=0) {
			aspect=_image_width_unscaled/(double)_image_height_unscaled;
		}
		if (aspect!=0f){
			_image_height_scaled = (int)( _image_width_scaled/aspect);
		}
	}
	
	public void generatePlacementRecords(RenderingContext rc, Annotation anno)
	{
		if (anno==null) {
			return;
		}
		
		PlacementRecord pr=new PlacementRecord(0, 0, this.allocation_block_progression_dimension/1000, this.allocation_inline_progression_dimension, this.allocation_block_progression_dimension, null);
		anno.addPlacementRecord(pr);
	}
	
	public IPDFWriter getWriter() {
		return new PDFFOExternalGraphicWriter();
	}
    
    public AutoData getCalculateAutoDataImpl(RenderingContext rc, int depth) {
		
		AutoData data = new AutoData();
		
		if (checkForSpecifiedWidths(data))
			return data;
		
		calculateWidth(rc, null);

		data.all_words_mps=this.allocation_inline_progression_dimension;
		
		return data;
	}
    
    public boolean getHeightPropertyAppliesToThisElement(){
		return true;
	}
    
	public int getImageWidthScaled() {
		return _image_width_scaled;
	}
	public int getImageHeightScaled() {
		return _image_height_scaled;
	}
	
	public int getImageWidthUnscaled() {
		return _image_width_unscaled;
	}
	public int getImageHeightUnscaled() {
		return _image_height_unscaled;
	}
}
