package ibex4.logical;

import ibex4.collections.GenericMap;

/**
 * A map of properties.
 */
public class PropertyMap extends GenericMap {}
