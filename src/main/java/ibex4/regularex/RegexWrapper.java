/*
 * Wraps one compiled java.util.regex Pattern. IsMatch reports whether any part of the input
 * matches, and execute copies every match's groups into a RegexResult. Split is a static helper
 * around String.split.
 */
package ibex4.regularex;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>Form a wrapper around the calls out to the real Java Regex engine</p>
 */

public class RegexWrapper
{
    private String _regularExpression;
    
    private Pattern _impl;

    public RegexWrapper(String regularExpression)
    {
        _regularExpression = regularExpression;
        _impl = Pattern.compile(regularExpression);
    }
    
    public boolean IsMatch(String input)
    {
    	Matcher m = _impl.matcher(input);
    	boolean any = m.find();
    	if (any)
    		return true;
    	return m.matches();
    }
    
    public RegexResult execute(String input)
    {
    	RegexResult result = new RegexResult();
    	
    	Matcher matcher = _impl.matcher(input);
    	
    	// first pass counts the matches, second pass collects the groups
    	int matchCount = 0;
    	while (matcher.find())
    		matchCount ++;
 
    	// Rewinding lets the second pass find the same matches the first pass counted, so the rows
    	// fill the array exactly.
    	matcher.reset(input);
    	if (matchCount > 0)
    	{
    		result.matches = new String[matchCount][];
    		int m = 0;
    		while (matcher.find())
    		{
    			// The extra one stores group 0, the whole match, ahead of the capture groups;
    			// groups that did not take part stay null.
    			int gc = matcher.groupCount()+1;
    			result.matches[m] = new String[gc];
    			for (int g=0; g<gc; g++)
    				result.matches[m][g] = matcher.group(g);
    			m++;
    		}
    	}
    	return result;
    }
    
    static public String[] Split(String input, String regex)
    {
    	// A null input gives an empty array instead of calling split.
    	if (input == null)
    		return new String[0];
    	return input.split(regex);
    }
}
