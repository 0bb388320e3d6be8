/*
 * Parses and unboxes booleans.
 */
package ibex4.utils.helpers;

public class BooleanHelper
{

	public BooleanHelper ()
	{
		super ();
	}

	/**
	 * Only a case-insensitive "true" gives true; null and any other text give false.
	 */
	public static boolean Parse(String str){ 
    	return Boolean.parseBoolean(str); 
    }


	public static boolean boolFromObject(Object obj)
	{
		boolean answer;
		// A null obj fails instanceof, so it also throws ClassCastException.
		if(obj instanceof java.lang.Boolean){
		  answer = ((Boolean)obj).booleanValue();
		}else{
		  throw new ClassCastException();
		}
		return answer;
	}
}
