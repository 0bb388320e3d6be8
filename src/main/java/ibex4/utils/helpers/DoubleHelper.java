/*
 * Converts strings, ignoring surrounding whitespace, and Number objects to double.
 */
package ibex4.utils.helpers;

public class DoubleHelper {

	public static double Parse(String str)
	{
		return Double.parseDouble(str.trim());
	}

	public static double doubleFromObject(Object obj)
	{
		return ((Number)obj).doubleValue();
	}
}
