/*
 * Plain holder for the six font values that FontParser caches for each shorthand string.
 */
package ibex4.fonts;

public class FontParserResult
{
	public String size;
	public String family;
	public String style;
	public String weight;
	public String variant;
	public String lineHeight;
}
