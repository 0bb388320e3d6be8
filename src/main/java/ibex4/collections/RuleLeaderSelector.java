/*
 * Selects leader objects whose leader-pattern property has the specified value "rule"; any object
 * that is not an FOLeader is excluded.
 */
package ibex4.collections;

import ibex4.constants.Ids;
import ibex4.formattingobjects.FOLeader;

public class RuleLeaderSelector extends ListSelector
{
  @Override
  public boolean include_in_subset(Object test)
  {
    if (!(test instanceof FOLeader))
    {
      return false;
    }
    
    FOLeader leader = (FOLeader)(test);
    
    if ("rule".equals(leader.get(Ids.LEADER_PATTERN).getSpecifiedWithUnits()))
    {
      return true;
    }
    return false;
  }
}
