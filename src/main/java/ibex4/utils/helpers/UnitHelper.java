/*
 * Strips one trailing unit from a length string: two letters for cm, em, in, mm, pc, pt or px, or
 * a single '%'.
 */
package ibex4.utils.helpers;

public abstract class UnitHelper {
  
  public static String removeUnits(String value) {
    if(StringHelper.empty(value))
    {
      return value;
    }
    /* cm em in mm pc pt px */
    if(value.endsWith("cm") || value.endsWith("em") 
            || value.endsWith("in") || value.endsWith("mm") 
            || value.endsWith("pc")
            || value.endsWith("pt") || value.endsWith("px"))
    {
            // For example, "12pt" has length 4, so index is 2 and the result is "12"; likewise
            // "50%" gives "50".
            int index = value.length()-2;
            value = value.substring(0+0, index+0);
    }else if(value.endsWith("%"))
    {
      int index = value.length()-1;
      value = value.substring(0+0, index+0);
    }
    return value;
  }

}
