/*
 * Holds the largest long value, the same as Long.MAX_VALUE.
 */
package ibex4.utils.helpers;

public class LongHelper
{
	public static final long MaxValue = 9223372036854775807l;

	
}
