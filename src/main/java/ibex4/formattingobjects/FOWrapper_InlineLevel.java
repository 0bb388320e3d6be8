package ibex4.formattingobjects;

import ibex4.constants.Ids;
import ibex4.renderer.RenderingContext;

/**
 * Inline-level wrapper.
 */
public class FOWrapper_InlineLevel extends FOInline
{
	public FOWrapper_InlineLevel(RenderingContext rc)
	{
		super(rc);
	}
	public boolean getRenderEvenIfEmpty()
	{
		//Always rendered when either of these properties is set
		if (getHasProperty(Ids.ID) || getHasProperty(Ids.INDEX_KEY))
			return true;
		else 
			return super.getRenderEvenIfEmpty();
	}
}
