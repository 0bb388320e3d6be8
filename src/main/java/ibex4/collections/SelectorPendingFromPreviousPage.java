/*
 * Accepts only footnotes flagged as pending from the previous page; every other object is
 * rejected.
 */
package ibex4.collections;

import ibex4.formattingobjects.FOFootnote;

public class SelectorPendingFromPreviousPage extends ListSelector
{
  public boolean include_in_subset(Object test)
  {
    if (test instanceof FOFootnote && ((FOFootnote)test).getPendingFromPreviousPage())
    {
      return true;
    }
    return false;
  }
}
