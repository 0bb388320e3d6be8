package ibex4.formattingobjects;

import ibex4.collections.GenericMap;

/** A map keyed by strings, for page masters.
 */
public class StringToPageMasterMap extends GenericMap {
	

}
