package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.formattingobjects.FOFootnote;
import ibex4.formattingobjects.FOMarginalia;
import ibex4.formattingobjects.FOTableBody;
import ibex4.formattingobjects.FOTableRow;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.formattingobjects.PCDATA;
import ibex4.interfaces.ITextDestination;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

/**
 * Note that the child classes can be singletons as there is
 * no state needed...
 *
 */
public abstract class Tag
{
	/** 
	 * Builds the FO object for the tag.</br>
	 * Tag begins and formatting object are tightly coupled so 
	 * each child must write their own class.
	 */
	public abstract void start(RenderingContext rc, XMLContext context, GenericMap attrs);
	
	/**
	 * Removes itself from the context.
	 */
	public void end(RenderingContext rc, XMLContext context)
	{
	    context.pop();
	}
	
	/**
	 * Appends the inline to the current text destination, or warns if there is none.
	 */
	public static void appendInlineToCurrentTextDestination(XMLContext context, InlineLevelNode inline)
	{
        ITextDestination text_destination = context.peekTextDestination();
        
        /* a footnote or marginalia on top of the stack: look for the text destination beneath it */
        if (text_destination == null)
        {
            Object obj = context.peek();
            if (obj instanceof FOFootnote || obj instanceof FOMarginalia)
            {
                ObjectWithAttributes temp = context.pop();
                text_destination = context.peekTextDestination();
                context.push(temp);
                inline.setParent((ObjectWithAttributes) text_destination);
            }
        }
		
		if (text_destination == null)
		{
			Logger.getLogger().warning("found inline level element at " + inline.getXMLLocation() 
					+ " not contained in valid parent");
		}
		else
		{
			BlockOrInlineLevelNode previous_word = (BlockOrInlineLevelNode) text_destination.getLastChild();

            // set keep-with-previous if the previous word ended with a hard space, indicating no line break
            if(previous_word != null)
            {
                if(previous_word instanceof PCDATA)
                {
                    PCDATA prior = (PCDATA) previous_word;
                    if(prior.getEndsWithNBPS() && !inline.getHasProperty(Ids.KEEP_WITH_PREVIOUS))
                    {
                        inline.createCompoundProperty("keep-with-previous.within-line", "always");
                        inline.createCompoundProperty("keep-with-previous.within-column", "always");
                        inline.createCompoundProperty("keep-with-previous.within-page", "always");
                    }
                }
            }
			text_destination.push_back(inline);
		}
	}
	
	/**
	 * Numbers the row one after the last row of the body, or 1 if the
	 * body has no rows yet.
	 */
	protected void assignRowNumber(FOTableBody body, FOTableRow row)
	{
		if(body == null || row ==null)
		{
			
		}
		else
		{
			//find out what the last row was for the last body
			FOTableRow last_row = body.getLastRow();
			if(last_row == null)
			{
				row.setRowNumberInTable(1L);
			}
			else
			{
				row.setRowNumberInTable(last_row.getRowNumberInTable() + 1L);
			}
		}
	}
}
