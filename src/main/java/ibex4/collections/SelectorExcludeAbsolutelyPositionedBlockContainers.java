package ibex4.collections;

import ibex4.formattingobjects.FOBlockContainer;

/**
 * Filters out all objects which are absolutely positioned block containers.
 * 
 */
public class SelectorExcludeAbsolutelyPositionedBlockContainers extends ListSelector
{
  public boolean include_in_subset(Object test)
  {
    if (test instanceof FOBlockContainer)
    {
      FOBlockContainer bc = (FOBlockContainer)(test);
      if (bc.getIsAbsolutelyPositioned())
      {
        return false;
      }
    }

    return true;
  }
}
