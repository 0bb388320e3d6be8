/*
 * Short comparisons and unboxing; max(int, short) casts the int to short only when it is the
 * larger value.
 */
package ibex4.utils.helpers;

public class ShortHelper
{

private ShortHelper()
{
}
public static short max(short a, short b)
{
  return a > b ? a : b;
}

public static short max(int a, short b) {
	return a > b ? (short)a : b ;
}

public static short shortFromObject(Object obj)
{
  return ((Short)obj).shortValue();
}

}
