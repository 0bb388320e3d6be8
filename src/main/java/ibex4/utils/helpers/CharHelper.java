/*
 * Static wrappers over java.lang.Character for whitespace and digit tests and for per-char upper
 * and lower case mapping.
 */
package ibex4.utils.helpers;

public class CharHelper
{
	public CharHelper()
	{
	}


  public static boolean IsWhiteSpace(char c){
    return Character.isWhitespace(c);
  }

  public static boolean IsDigit(char c){
    return Character.isDigit(c);
  } 

  public static char upper(char code){
    return Character.toUpperCase(code);
  }

  public static char lower(char code){
    return Character.toLowerCase(code);
  }

  


}
