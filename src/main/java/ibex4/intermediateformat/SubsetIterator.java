package ibex4.intermediateformat;

public class SubsetIterator extends IFIterator {

	private String _halt_on_element_name;
    private int    _halting_namespace;
		
  /**
   * constructs an IFIterator which stops at the end-element of the named element
   * belonging to the halting namespace
   * @param inter
   * @param offset
   * @param temp_file_name
   * @param halting_namespace
   * @param halting_element_name
   */
  public SubsetIterator(IntermediateFormat inter, long offset, String temp_file_name, int halting_namespace, String halting_element_name) {
    super(inter, offset, temp_file_name);
    _halt_on_element_name = halting_element_name;
    _halting_namespace = halting_namespace;
  }

  
	/**
	 * constructs an IFIterator which reads all the elements from the specified offset until it reaches
	 * the end of the file , i.e. the end of the expected set of intermediate data
	 * @param inter
	 * @param offset
	 * @param temp_file_name
	 */
	  public SubsetIterator(IntermediateFormat inter, long offset, String temp_file_name) {
	    super(inter, offset, temp_file_name);
	  }

	  protected boolean endOfIterator(IntermediateFormat inter, String namespace_uri, String element_name) {
	    if (_halt_on_element_name!=null) {
	      if (_halt_on_element_name.equals(element_name)) {
	        if (_halting_namespace == halting_namespace_enum.fo) {
	          if (inter.getIsFONamespace(namespace_uri)) return true;
	        } else if (_halting_namespace == halting_namespace_enum.ibex) {
	          if (inter.getIsIbexNamespace(namespace_uri)) return true;
	        }
	      }
	    }
	    return false;
	  }
}
