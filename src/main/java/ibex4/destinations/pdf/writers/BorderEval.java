/*
 * Decides whether an area has only its background drawn by this path, returning false for table
 * cells and separated-border tables, and true otherwise.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableCell;
import ibex4.logical.ObjectWithAttributes;

//-----------------------------------------------------------------
public class BorderEval
{
  //-----------------------------------------------------------------
  private BorderEval()
  {
  }
  //-----------------------------------------------------------------
  public static boolean getIsBackgroundOnly(AreaStack stack,  ObjectWithAttributes candidate)
  {
    if (candidate == null)
    {
      // A missing candidate counts as background only.
      return true;
    }
    if (candidate instanceof FOTableCell)
    {
      return false;
    }
    if (candidate instanceof FOTable)
    {
      FOTable table = (FOTable)candidate;
      // Tables with collapsed borders fall through to the final true.
      if (!table.getBordersAreCollapsed())
      {
        return false; // separated borders
      }
    }
    return true;
  }
  //-----------------------------------------------------------------
}
