/*
 * Handles "static-content" headers. assignHeaderType tags the header and requires a non-empty
 * flow-name attribute. updateHeaderStack files the header under its enclosing page-sequence header
 * instead of the flat headers list.
 */
package ibex4.intermediateformat;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.exceptions.IbexException;
import ibex4.utils.helpers.StringHelper;

import java.util.Stack;

public class HeaderProcessor_StaticContent extends SimpleHeaderProcessor {


  public HeaderProcessor_StaticContent() {
    super("static-content",header_type.static_content);
  }

  public boolean assignHeaderType(IntermediateFormatHeader header, String name, GenericMap attributes) {
    if ("static-content".equals(name)) {
      header.type = header_type.static_content;
      // With null attributes, flowName is left as it was, so a header with no earlier flow-name
      // fails the check below.
      if (attributes!=null){
        header.flowName = attributes.getString("flow-name");
      }
      if (StringHelper.empty(header.flowName)) {
        throw new IbexException("found a static-content with missing or empty flow-name attribute");
      }
      return true;
    } else {
      return false;
    }
  }
  
  public void updateHeaderStack(IntermediateFormatHeader header, Stack header_stack, GenericList headers) {
    // Only the top of the stack is inspected, so the page-sequence must be the immediate parent;
    // the headers list is never touched here.
    if (header_stack.size()==0) { 
      //static content appears as children of page-sequence only
      throw new IbexException("found static-content not inside page-sequence");
    }
    IntermediateFormatHeader parent_header = (IntermediateFormatHeader) header_stack.peek();
    if (parent_header.type == header_type.page_sequence) {
      parent_header._subheaders.push_back(header);
    } else {
      throw new IbexException("Cannot have a static-content contained in a " + parent_header.type);
    }
  }
}
