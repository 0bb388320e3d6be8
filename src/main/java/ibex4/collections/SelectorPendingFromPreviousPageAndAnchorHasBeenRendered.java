/*
 * Accepts footnotes that are pending from the previous page and whose anchor has already been
 * rendered; other objects and footnotes are rejected.
 */
package ibex4.collections;

import ibex4.formattingobjects.FOFootnote;

public class SelectorPendingFromPreviousPageAndAnchorHasBeenRendered extends ListSelector
{
  @Override
  public boolean include_in_subset(Object test)
  {
    if (test instanceof FOFootnote)
    {
      FOFootnote fn = (FOFootnote)test;
      if (fn.getPendingFromPreviousPage() && fn.getAnchorHasBeenRendered())
        return true;
    }
    return false;
  }
}
