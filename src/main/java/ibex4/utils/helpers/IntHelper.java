/*
 * Static conversions between ints, shorts, strings and boxed objects, plus decimal or Roman
 * numeral formatting.
 */
package ibex4.utils.helpers;

import ibex4.utils.Convert;
import ibex4.utils.RomanNumerals;

public class IntHelper
{
	public static final int MaxValue = 2147483647;
	
	private IntHelper()
	{
	}

	public static short shortFromObject(Object obj)
	{
	  // Throws ClassCastException unless obj is a Short; unboxing null throws
	  // NullPointerException.
	  return ((Short)obj).shortValue();
	}

	public static int intFromObject(Object obj)
	{
	 return ((Integer)obj).intValue();
	}

	public static int intFromString(String str)
	{
		// Null maps to 0 instead of reaching Convert.
		if(str == null)
		{
			return 0;
		}else{
			return Convert.ToInt32(str);
		}
	}
		
	public static boolean isInt (String str)
	{
		
		if (str == null || str.length() == 0)
		{
		return false;
		}
		
		// Every char must pass Character.isDigit, so a sign fails: "-5" gives false, while "007"
		// gives true.
		for(int i= 0; i< str.length(); i++)
		{
			if(!CharHelper.IsDigit(str.charAt(i)))
			{
				return false;
			}
		}
		return true;
	}
	
	public static String stringFromLong(long n)
	{
		StringBuffer buff = new StringBuffer();
		buff.append(n);
		return buff.toString();
	}


	/**
	* @param number_format Either "i" for small Roman "I" for
	*  large Roman.
	*/
	public static String formatNumberMaybeRoman (
      String number_format, int number)
	{
		String text = "";
		// Only "i" and "I" select Roman numerals, and a null from convert is returned as is; any
		// other format gives decimal, such as "14".
		if (( "i".equals (number_format)) ||
		    ("I".equals (number_format))
			 )
		{
			text = RomanNumerals.convert (number);
			if (text != null)
			{
				if ("i".equals (number_format))
				{
					text = text.toLowerCase ();
				}
			}
		}else{
		  ibex4.utils.StringBuilder buff = new
                        ibex4.utils.StringBuilder();
			buff.append (number);
			text = buff.ToString ();
		}
		return text;
	}

	
}
