/*
 * Makes GenericList.subset keep only FOLeader elements, scanning the whole list.
 */
package ibex4.collections;

import ibex4.formattingobjects.FOLeader;

public class LeaderSelector extends ListSelector {
	public boolean include_in_subset(Object test)
	{
		return test instanceof FOLeader;
	}
}
