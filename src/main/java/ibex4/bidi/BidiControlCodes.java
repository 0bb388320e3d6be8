/*
 * Answers whether a code point is one of a fixed set of zero-width and bidi control characters,
 * stored in a map filled once when the class loads.
 */
package ibex4.bidi;

import ibex4.collections.GenericMap;

public class BidiControlCodes {

	private static GenericMap _map = new GenericMap();

	static {
		_map.add(0x200b, (char) 0x200b);
		_map.add(0x200c, (char) 0x200c);
		_map.add(0x200d, (char) 0x200d);
		_map.add(0x200e, (char) 0x200e);
		_map.add(0x200f, (char) 0x200f);
		_map.add(0x202a, (char) 0x202a);
		_map.add(0x202b, (char) 0x202b);
		_map.add(0x202c, (char) 0x202c);
		_map.add(0x202d, (char) 0x202d);
		_map.add(0x202e, (char) 0x202e);
	}
	
	/**
	 * Only the ten values 0x200B to 0x200F and 0x202A to 0x202E return true; 0x2010, for example,
	 * returns false.
	 */
	public static boolean getIsControlCode(int ch) {
		return _map.contains(ch);
	}
}
