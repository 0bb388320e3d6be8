/*
 * Returns one shared FOColour per colour string, caching each on first request, and the int
 * overload turns its components into a "#rrggbb" string and goes through the same cache.
 */
package ibex4.color;

import ibex4.collections.GenericMap;

public abstract class ColorFactory
{
	private static GenericMap _color_map = new GenericMap();
	private static byte[] _lock = new byte[0];
	
	public static FOColour make(String color_string)
	{
		// The check and the insert share one lock, so two threads asking for a new string still
		// get the same instance.
		synchronized(_lock)
		{
			if (_color_map.contains(color_string))
				return (FOColour)_color_map.getObject(color_string);
			else
			{
				FOColour nu = new FOColour(color_string,true);
				_color_map.setObject(color_string,nu);
				return nu;
			}
		}
	}
	
	public static FOColour make(int r, int g, int b)
	{
		String red = Integer.toHexString(r);
		String green = Integer.toHexString(g);
		String blue = Integer.toHexString(b);
		// Single hex digits are zero-padded, so (5, 10, 255) gives "#050aff".
		if (red.length()==1)
			red = "0" + red;
		if (green.length()==1)
			green = "0" + green;
		if (blue.length()==1)
			blue = "0" + blue;
		String result = "#"+red+green+blue;
		return make(result);
	}
	
	
}
