package ibex4.collections;

import ibex4.regions.FORegion;

public class SelectorBodyRegions extends ListSelector
{

  /**
   * Returns whether the given test region should be included in the
   * sublist.
   * 
   * @param test The item to test.
   * 
   * @return true if the item should be included, else false.
   */
  @Override
  public boolean include_in_subset(Object test)
  {
    if (!(test instanceof FORegion))
      return false;

    FORegion br = (FORegion)test;
    
    if (!br.getIsLimited() )
    {
      return (true);
    }

    return (false);
  }
  
}
