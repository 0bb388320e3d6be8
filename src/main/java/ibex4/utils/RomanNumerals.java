package ibex4.utils;

/**
 * Formats numbers as upper-case Roman numerals.
 */
public class RomanNumerals {

	private static final int[] VALUES = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
	private static final String[] SYMBOLS = { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I" };

	/**
	 * @return the Roman numeral for number, or null if number is not positive
	 */
	public static String convert(int number)
	{
		if (number <= 0)
		{
			return null;
		}
		java.lang.StringBuilder result = new java.lang.StringBuilder();
		for (int i = 0; i < VALUES.length; i++)
		{
			while (number >= VALUES[i])
			{
				result.append(SYMBOLS[i]);
				number -= VALUES[i];
			}
		}
		return result.toString();
	}
}
