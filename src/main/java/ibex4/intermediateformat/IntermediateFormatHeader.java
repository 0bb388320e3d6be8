package ibex4.intermediateformat;

import ibex4.collections.GenericList;

public class IntermediateFormatHeader {
	private static long __counter_base; //used for wrapping the counter safely
  public long counter;

  public int type;
  public long byte_offset;
  public int lineNumber;

  public GenericList _subheaders = new GenericList();
  public String flowMapReference;
  public String initialPageNumber;
  public String flowName;
  
  /**
   * constructor - also assigns the counter
   *
   */
  public IntermediateFormatHeader() {
    if (__counter_base>100000) __counter_base = 0;
    counter = __counter_base++; 
  }
  
  public PageSequenceOrPageSequenceWrapperIterator getPageSequenceIterator() {
    return new PageSequenceOrPageSequenceWrapperIterator(_subheaders);
  }
  
  /**
   * returns true if the number of subheader is zero or the list of sub-headers
   * are null
   */
  public boolean empty() {
    return _subheaders == null || _subheaders.size() == 0;
  }
  public static boolean empty(IntermediateFormatHeader header) {
    return header == null || header.empty();
  }
}
