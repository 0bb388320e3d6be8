package ibex4.layout;

import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.InlineLevelNode;

/**
 * Places leaders only.
 */
public class LeaderPlacerBehaviour extends PCDATAPlacerBehaviour
{
  public boolean getShouldTryShrinkingWidth ()
  {
    return true;
  }

  /**
   * Test whether this behaviour will accept start and end space.
   */
  public boolean getElementCanHaveSpaceStartAndEnd ()
  {
    return true;
  }

  /**
   * Leaders never suppress spaces.
   */
  public boolean getSuppressSpacesIfWithinRightMarginOfPreceedingWord (FOLine currentLine, InlineLevelNode word)
  {
    if (currentLine != null && !currentLine.empty ())
    {
      return false;
    }
    return false;
  }
}
