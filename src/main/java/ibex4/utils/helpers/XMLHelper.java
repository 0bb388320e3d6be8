/*
 * Splits a qualified XML name at its first colon: getPrefix returns the text before it or null,
 * and removePrefix returns the text after it or the whole name.
 */
package ibex4.utils.helpers;

public abstract class XMLHelper 
{
  
  public static String getPrefix(String localname) 
  {
    if(localname == null){
      return null;
    }
    int pos
            = localname.indexOf(":");
    if(pos < 0)
    {
      return null;
    }
    // For example, "fo:block" gives "fo" here and "block" from removePrefix.
    String prefix = localname.substring(0+0, pos+0);
    return prefix; 
  }

  public static String removePrefix(String localname) 
  {
    if(localname == null){
      return null;
    }
    int pos
            = localname.indexOf(":");
    if(pos < 0)
    {
      return localname;
    }
    String suffix = localname.substring(pos+1);
    return suffix;
  }
}
