/*
 * Orders solutions by ascending score, and treats the same reference or a null operand as equal.
 */
package ibex4.layout;

import ibex4.utils.object;

import java.util.Comparator;

public class SolutionComparer implements Comparator
{
	public int compare(Object o1, Object o2)
	{

		if (object.ReferenceEquals(o1, o2))
			return 0;

		int result = 0;

		Solution s1 = (Solution) o1;
		Solution s2 = (Solution) o2;

		if (s1 == null || s2 == null)
			return result;

		return s1.score - s2.score;


	}
	

}
