/*
 * Accepts word-break objects whose letter list holds exactly one letter with code point 32, the
 * space character; other objects and empty or longer letter lists are rejected.
 */
package ibex4.collections;

import ibex4.formattingobjects.Letter;
import ibex4.formattingobjects.PCDATA_WordBreak;

public class SelectorWordBreaksContainingOneSpace extends ListSelector
{
  @Override
  public boolean include_in_subset(Object test)
  {
    if (!(test instanceof PCDATA_WordBreak))
    {
      return false;
    }
    
    PCDATA_WordBreak br = (PCDATA_WordBreak)test;
    
    GenericList letters = br.getLetters();
    if (letters.size() == 1)
    {
      Letter one = (Letter)letters.first();
      if (one.code_point == 32)
        return true;
    }
    
    return false;
  }
}
