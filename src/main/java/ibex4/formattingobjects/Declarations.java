/*
 * Holds colour profiles keyed by name. addColorProfile drops a null or empty key and a null
 * profile without storing anything.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericMap;
import ibex4.renderer.RenderingContext;

public class Declarations extends FONode
{
   private GenericMap _colorProfiles = new GenericMap();
   
   public Declarations(RenderingContext rc) {super(rc);}

   public void addColorProfile(String key,FOColorProfile obj)
   {
      if (key==null || key.length()==0 || obj==null)
         return;
      _colorProfiles.put(key,obj);
   }
   
}
