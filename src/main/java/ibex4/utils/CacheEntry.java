/*
 * Plain holder that ties a parent object and a field name to an integer value.
 */
package ibex4.utils;

import ibex4.logical.ObjectWithAttributes;

public class CacheEntry
{
	public CacheEntry()
	{
	}

	public ObjectWithAttributes parent;
	public String field;
	public int value;
}
