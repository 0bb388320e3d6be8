/*
 * Orders annotations by getMaxY in descending order, so higher values sort first. A null on either
 * side compares as equal.
 */
package ibex4.utils;

import ibex4.destinations.pdf.Annotation;

import java.util.Comparator;

public class AnnotationComparer implements Comparator
{
	public int compare(Object o1, Object o2)
	{
		if (o1 == o2)
			return 0;
		int result = 0;

		Annotation hp1 = (Annotation)o1;
		Annotation hp2 = (Annotation)o2;

		if (hp1 != null && hp2 != null)
		{
			return hp2.getMaxY() - hp1.getMaxY();
		}

		return result;
	}
}
