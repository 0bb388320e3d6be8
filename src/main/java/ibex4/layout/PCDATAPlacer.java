/*
 * Places text words and lets them be split across lines. splitWord cuts a word to the room left,
 * hyphenating only when hyphenate is "true" and the word contains hyphens, pushes the first part
 * onto the current line, re-spaces that line, closes it and returns the remainder for the next
 * line.
 */
package ibex4.layout;

import ibex4.collections.AreaStack;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.formattingobjects.PCDATA;
import ibex4.renderer.RenderingContext;

/**
 * Places PCDATA.
 */
public class PCDATAPlacer extends TextTransformElementPlacer
{
  public PCDATAPlacer ()
  {
    super (Behaviours.pcdata);
  }

  public boolean getWordCanBeSplit ()
  {
    return true;
  }

  protected InlineLevelNode splitWord (RenderingContext rc, AreaStack stack,
                                       FOLine currentLine,
                                       InlineLevelNode abs,
                                       int room)
  {
    PCDATA wordarea = (PCDATA)abs;
    String hyphenate_setting = wordarea.get (Ids.HYPHENATE).getSpecifiedWithUnits();
    boolean hyphenate = false;
    if ("true".equals (hyphenate_setting))
    {
      hyphenate = wordarea.getContainsHyphens ();
    }

    PCDATA remainder = null;
    if (hyphenate)
    {
      remainder = wordarea.shrinkAndReturnOverflow_Hyphenate (rc, room, true);
    }
    else
    {
      remainder = wordarea.shrinkAndReturnOverflow_NoHyphens (rc, room, true);
    }
    currentLine.push_back (wordarea);

    // Add the block progression dimension of the line to the block
    FOBlock block = stack.getBlockNotWrapper ();
    // The line's old height is subtracted and its new height added after spacing, so the block's
    // running total reflects only the change: a line going from 12 to 14 adds a net 2.
    block.cumulative_block_progression_dimension -= currentLine.allocation_block_progression_dimension;
    currentLine.spaceoutAndCheckOverflow (rc, false);
    block.cumulative_block_progression_dimension += currentLine.allocation_block_progression_dimension;
    // Clears the block's active line, ending this line after the split.
    block.setActiveLine (null);
    return remainder;
  }

}
