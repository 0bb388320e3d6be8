/*
 * Holds the strings from one regex run, one row per match with group 0 first; value returns null
 * for an index out of range.
 */
package ibex4.regularex;

public class RegexResult
{
	public String[][] matches = new String[0][];
	
	public int matchCount() { return matches.length; }
	public int groupCount(int match)
	{
		if (matches.length > match)
			return matches[0].length;
		return 0;
	}
	
	public boolean nomatch()
	{
		return matches.length == 0;
	}
	public String value(int match, int group)
	{
		if (matches.length > match && matches[match].length > group)
			return matches[match][group];
		return null;
	}

}
