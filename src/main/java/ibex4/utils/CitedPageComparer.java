/*
 * Orders cited pages by ascending physical page number. A null on either side compares as equal.
 */
package ibex4.utils;

import ibex4.indexing.CitedPage;

import java.util.Comparator;

public class CitedPageComparer implements Comparator
{
	public int compare(Object o1, Object o2)
	{
		if (o1 == o2)
			return 0;
		int result = 0;

		CitedPage hp1 = (CitedPage)o1;
		CitedPage hp2 = (CitedPage)o2;

		if (hp1 != null && hp2 != null)
		{
			return hp1.page_number_physical - hp2.page_number_physical;
		}

		return result;
	}
}
