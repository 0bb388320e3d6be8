package ibex4.xml;

import ibex4.collections.GenericMap;

public class XMLLoader {

	
	/**
	 * Standard Elements in the doc.
	 */
	protected GenericMap _elements = new GenericMap();

	/**
	 * Elements added by IBEX
	 */
	protected GenericMap _ibex_elements = new GenericMap();

}
