package ibex4.utils.helpers;

public class ArrayHelper {

	/**
	 * @return true if the array holds an element equal to value
	 */
	public static boolean contains(Object[] array, Object value)
	{
		for (int i = 0; i < array.length; i++)
		{
			if (array[i] == null ? value == null : array[i].equals(value))
			{
				return true;
			}
		}
		return false;
	}
}
