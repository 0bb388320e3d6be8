package ibex4.intermediateformat;

import ibex4.collections.GenericList;
import ibex4.exceptions.IbexException;

import java.util.Stack;

public class HeaderProcessor_Script extends SimpleHeaderProcessor {


  public HeaderProcessor_Script() {
    super("script",header_type.javascript);
  }
  
  public void updateHeaderStack(IntermediateFormatHeader header, Stack header_stack, GenericList headers) {
    	//we throw an exception if they do not appear as direct children of root
	    if (header_stack.size()!=1) {
	      throw new IbexException("found a bookmark-tree element not directly inside the root element");
	    }
	    super.updateHeaderStack(header, header_stack, headers);
	  }
}
