/*
 * Rejects the first object tested and accepts all later ones; since the flag is never reset, each
 * instance skips just once.
 */
package ibex4.collections;

public class SelectorNotFirst extends ListSelector
{
  boolean skipped_first = false;
  
  public boolean include_in_subset(Object test)
  {
    
    if (!skipped_first)
    {
      skipped_first = true;
      return false;
    }
    
    return true;
  }
}
