/*
 * Base header processor that binds one element name to one header_type value, so headers with a
 * matching name get that type. By default each header is appended to the flat headers list and the
 * header stack is ignored. Subclasses override updateHeaderStack to nest headers under a parent or
 * to restrict where they may appear.
 */
package ibex4.intermediateformat;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;

import java.util.Stack;

public abstract class SimpleHeaderProcessor extends HeaderProcessor {

  protected String _name;
  private int _type;

  public SimpleHeaderProcessor(String name,int type) {
    _name = name;
    _type = type;
  }

  public boolean matchesElementName(String name) {
    return _name.equals(name);
  }

  /**
   * A name mismatch returns false and leaves header.type unchanged.
   */
  public boolean assignHeaderType(IntermediateFormatHeader header,String name,GenericMap attributes) {
    if (_name.equals(name)) {
      header.type = _type;
      return true;
    } else {
      return false;
    }
  }
  
  public void updateHeaderStack(IntermediateFormatHeader header, Stack header_stack,GenericList headers) {
    headers.push_back(header);
  }
  
  public String getName() {
    return _name;
  }

}
