/*
 * Accepts only IntermediateFormatHeader objects whose type field is 3 or 4, rejecting every other
 * object and header type, as a ListSelector filter.
 */
package ibex4.collections;

import ibex4.intermediateformat.IntermediateFormatHeader;

public class SelectorFlowAndStaticContentHeaders extends ListSelector
{
  @Override
  public boolean include_in_subset(Object test)
  {
    if (!(test instanceof IntermediateFormatHeader))
    {
      return false;
    }
    
    IntermediateFormatHeader header = (IntermediateFormatHeader)test;
    
    if (header.type == 3)
    {
      return true;
    }
    if (header.type == 4)
    {
      return true;
    }
    return false;
  }
}
