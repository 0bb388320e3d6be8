/*
 * Shrinks a leader that would push the line past its width down to the room left, but only when
 * other words are already on the line.
 */
package ibex4.layout;

import ibex4.collections.AreaStack;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOLeader;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.properties.Property;

/**
 * Places leaders, which are similar to PCDATA.
 */
public class LeaderPlacer extends AbstractInlinePlacer
{

  public LeaderPlacer ()
  {
    super (Behaviours.leader);
  }

  protected int shrink (AreaStack stack, int widthSoFar,
      int proposedWidth, int lineWidth, FOLine currentLine, InlineLevelNode word)
  {
    FOLeader leader = (FOLeader)word;

    if (proposedWidth > lineWidth && !currentLine.getHasNoWords ())
    {
      int newWordWidth =  lineWidth - widthSoFar;
      Property prop = leader.get (Ids.LEADER_LENGTH).get (281);
      int min = 0;
      if (!prop.getIsAuto(leader))
      {
        min = prop.getMps(currentLine, 0);
      }
      if (min <= newWordWidth)
      {
        // Shrink.
        leader.reduceWidthTo (newWordWidth, true);
      }
      proposedWidth = widthSoFar + leader.allocation_inline_progression_dimension;
    }
    return proposedWidth;
  }
}
