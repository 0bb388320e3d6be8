package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

/**
 * Handles fo:title by skipping its content.
 */
public class TitleTag extends Tag
{

    @Override
    public void start(RenderingContext rc, XMLContext context, GenericMap attrs)
    {
        //pass over the text within the tag
        context.current_itr.skipRestOfCurrentElement();
    }

}
