/*
 * Returns the RegexWrapper held in the shared static map for a pattern, or otherwise compiles a
 * new one.
 */
package ibex4.regularex;

import ibex4.collections.GenericMap;

public class RegexWrapperFactory
{
	static private GenericMap _patterns = new GenericMap();
	public RegexWrapper make(String pattern)
	{
		RegexWrapper result = null;
		if (_patterns.containsKey(pattern))
			result = (RegexWrapper)_patterns.getObject(pattern);
		else
			result = new RegexWrapper(pattern);
		return result;
	}
}
