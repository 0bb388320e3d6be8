/*
 * Makes GenericList.subset keep only FOLine elements, scanning the whole list.
 */
package ibex4.collections;

import ibex4.formattingobjects.FOLine;

public class LineSelector extends ListSelector {
	public boolean include_in_subset(Object test)
	{
		return test instanceof FOLine;
	}
}
