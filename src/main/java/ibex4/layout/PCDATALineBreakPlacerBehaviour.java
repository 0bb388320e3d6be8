package ibex4.layout;

import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.InlineLevelNode;

public class PCDATALineBreakPlacerBehaviour extends PlacerBehaviour
{
  /**
   * Line breaks never suppress spaces.
   */
  public boolean getSuppressSpacesIfWithinRightMarginOfPreceedingWord (FOLine currentLine, InlineLevelNode word)
  {
    return false;
  }

  /**
   * Whether the line break is suppressed by the block's white-space-collapse setting.
   */
  public boolean getIsSuppressedByWhiteSpaceCollapse(FOLine currentLine, InlineLevelNode word)
  {
    if (currentLine == null)
    {
      return false;
    }
    FOBlock block = (FOBlock)currentLine.getParent ();
    int whiteSpaceCollapse = block.getWhitespaceCollapse ();
    if (1 != whiteSpaceCollapse)
    {
      // drop to normal tests
      return false;
    }
    if (currentLine.empty ())
    {
      return true;
    }
    InlineLevelNode previousWord = (InlineLevelNode)currentLine.getChildren ().last ();
    if (previousWord.getIsWhitespace ())
    {
      return true;
    }
    return false;
  }

  /**
   * Whether this inline type terminates a line.
   */
  public boolean getTerminatesLine ()
  {
    return true;
  }
}
