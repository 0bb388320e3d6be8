package ibex4.logical;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.utils.DictionaryEntry;

import java.util.Iterator;

/**
 * PropertyConstants - an odd assortment of shared constants.
 */
public class PropertyConstants
{
   /**
    * The set of short-hand and compound property names
    */
   public static GenericMap _shortHandAndCompoundPropertyList = new GenericMap();

   /**
    * The set of short-hand property names
    */
   public static GenericMap _shortHandPropertyList = new GenericMap();


   /**
    * The set of properties whose values should not be trimmed
    */
   public static GenericMap _propertiesWhichShouldNotBeTrimmed = new GenericMap();
   static
   {
      _propertiesWhichShouldNotBeTrimmed.add("character", "character");
   }

   /**
    * An array of property ids
    *
    * Holds the id of each property that is inherited or
    * should be appended even if not inherited.
    */
   public static short [] _inheritedOrShouldBeInheritedProperties=null;

   static
   {
      _shortHandPropertyList.add("background",1);
      _shortHandPropertyList.add("background-position",1);
      _shortHandPropertyList.add("border",1);
      _shortHandPropertyList.add("border-bottom",1);
      _shortHandPropertyList.add("border-color",1);
      _shortHandPropertyList.add("border-left",1);
      _shortHandPropertyList.add("border-right",1);
      _shortHandPropertyList.add("border-style",1);
      _shortHandPropertyList.add("border-spacing",1);
      _shortHandPropertyList.add("border-top",1);
      _shortHandPropertyList.add("border-width",1);
      _shortHandPropertyList.add("font",1);
      _shortHandPropertyList.add("margin",1);
      _shortHandPropertyList.add("padding",1);
      _shortHandPropertyList.add("page-break-before",1);
      _shortHandPropertyList.add("page-break-after",1);
      _shortHandPropertyList.add("page-break-inside",1);
      _shortHandPropertyList.add("position",1);
      _shortHandPropertyList.add("size",1);
      _shortHandPropertyList.add("vertical-align",1);
      _shortHandPropertyList.add("white-space",1);
      _shortHandPropertyList.add("text-decoration",1);

      Iterator entryitr=_shortHandPropertyList.keySet().iterator();
      while(entryitr.hasNext())
      {
         DictionaryEntry entry=new DictionaryEntry();
         entry.Key=entryitr.next();
         entry.Value=_shortHandPropertyList.get(entry.Key);

         _shortHandAndCompoundPropertyList.add (entry.Key, entry.Value);
      }

      // having copied the short hand list, add in the compound properties
      _shortHandAndCompoundPropertyList.add ("space-after",1);
      _shortHandAndCompoundPropertyList.add ("space-end",1);
      _shortHandAndCompoundPropertyList.add ("space-start",1);
      _shortHandAndCompoundPropertyList.add ("space-before",1);

      _shortHandPropertyList.add ("ibex:bleed-width",1);
      _shortHandPropertyList.add ("ibex:trim-width",1);

      GenericList tmp=new GenericList();

      for(short id=0;id<334;id++)
      {
         if (Ids.inherited[id] || Ids.appendEvenIfNotInherited[id])
         {
            tmp.push_back(id);
         }
      }

      _inheritedOrShouldBeInheritedProperties=new short[tmp.size()];
      int index=0;
      Iterator itr=tmp.iterator();

      while(itr.hasNext())
      {
         Short s=(Short)itr.next();
         _inheritedOrShouldBeInheritedProperties[index++]=s.shortValue();
      }
   }
}
