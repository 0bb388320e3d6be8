/*
 * Null-tolerant string utilities for emptiness and length checks, searching, regex-based
 * splitting, building strings from chars or bytes, and single-character case mapping.
 */
package ibex4.utils.helpers;

public class StringHelper
{
private StringHelper()
{
}

public static boolean empty(String value)
{
	if (value == null || value.length() == 0)
	{
		return true;
	}
	return false;
}

public static boolean empty(char [] arry)
{
	if (arry == null || arry.length == 0)
	{
		return true;
	}
	return false;
}

public static char first_char(String value)
{
	// Null or empty input yields a space rather than throwing.
	char result = ' ';
	if ( empty(value)) {
		return result;
	} 
	return value.charAt(0);
}



public static String stringFromBytes (byte[] bytes)
{
	return new String(bytes);
}



public static int indexOfAny(String source, char[] targets)
{
	int result = -1;
	for(int i=0; i<targets.length; i++)
	{
		int pos = source.indexOf(targets[i]);
		// Keeps the smallest index over all targets, so "a,b;c" with {';', ','} gives 1; it
		// returns -1 if none occur.
		if(pos > -1 && (result == -1 || pos < result))
		{
			result = pos;
		}
	}
	return result;
}

public static String[] Split(String value, char[] separators)
{
	if(value == null || value.length() == 0)
	{
		return new String[0];
	}
    ibex4.utils.StringBuilder regex = new ibex4.utils.StringBuilder();
    for(int i=0; i < separators.length; i++)
    {
      if (regex.length() > 0)
      {
        regex.append('|');
      }
      // Each separator gets a backslash prefix and the alternatives are joined with '|', so {',',
      // ';'} becomes \,|\; and String.split then drops trailing empty strings.
      regex.append("\\");
      regex.append(separators[i]);
    }
    return value.split(regex.toString());
}

public static String[] Split(String value, char separator)
{
    char[] separators = new char[1];
    separators[0] = separator;
    return Split(value, separators);
}

public static int length(String value)
{
	int answer = 0;
	if(value != null)
	{
		answer = value.length();
	}
	return answer;
}

public static boolean isAllSpaces(String str)
{
	if( str == null || str.length() == 0)
	{
		return true;
	}
	for (int i = 0; i < str.length(); i++ )
	{
		// Only ' ' counts; a tab makes the result false, while null or empty gives true.
		if (' ' != str.charAt(i))
		{
			return false;
		}
	}
	return true;
}


public static boolean endsWidth(String str, String ending)
{
	if(str == null || str.length() == 0)
	{
		return false;
	}
	return str.endsWith(ending);
}

public static String make(char c)
{
	return new String(new char[]{c});
}


public static String make_ascii(byte[] bytes, int start_offset, int length)
{
	// Decodes with the platform default charset.
	return new String(bytes, start_offset, length);
}
		
        
public static int getUppercaseCharacter(int ch){
// Values above 0xFFFF are returned unchanged; otherwise only the first char of the mapped string
// is kept, so a mapping to several chars is cut short.
if(ch > 0xFFFF) 
{
	return ch;
}
  String tmp = new String(new char[]{(char)ch});
  return tmp.toUpperCase().charAt(0);
}

public static int getLowercaseCharacter(int ch){
if(ch > 0xFFFF) 
{
	return ch;
}
  String tmp = new String(new char[]{(char)ch});
  return tmp.toLowerCase().charAt(0);
}
        
        
}
