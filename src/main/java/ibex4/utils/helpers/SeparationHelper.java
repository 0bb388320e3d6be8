/*
 * Reads the border-collapse and border-separation values from an element's attributes. isCollapse
 * is simply the negation of getIsSeparate. Each dimension getter picks one component of the
 * border-separation property and resolves it through getMps against the same source.
 */
package ibex4.utils.helpers;

import ibex4.constants.Ids;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.properties.generated.BorderSeparationProperty;

public abstract class SeparationHelper {

  public static boolean getIsSeparate( 
  		ObjectWithAttributes source){
         String sep = source.
            get(Ids.BORDER_COLLAPSE).
           getString(source); 
         // Only the exact string "separate" counts; null or any other value is treated as
         // collapse.
         if("separate".equals(sep))
         {
           return true;
         } 
         return false;
  }

  public static boolean isCollapse( 
  		ObjectWithAttributes source){
      return !SeparationHelper.getIsSeparate(source);
  }

  /**
   *  block progression dimension
   */
  public static 
         int getBlockProgressionDimension(
         ObjectWithAttributes source){
    Property prop = source.get(
            Ids.BORDER_SEPARATION);
    // The cast throws ClassCastException if the stored property is not a BorderSeparationProperty.
    prop = ((BorderSeparationProperty)prop).get(
            260);
    return prop.getMps(source);
  }


  public static 
         int getInlineProgressionDimension(
         ObjectWithAttributes source){
    BorderSeparationProperty prop = (BorderSeparationProperty)source.get(
            Ids.BORDER_SEPARATION);
    Property prop2 = prop.get(
            259);
    return prop2.getMps(source);
  }

}
