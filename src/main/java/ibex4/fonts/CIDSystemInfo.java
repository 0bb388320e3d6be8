/*
 * An empty subclass of PrimitiveDictionary; all behaviour is inherited unchanged.
 */
package ibex4.fonts;

import ibex4.destinations.pdf.primitives.PrimitiveDictionary;

public class CIDSystemInfo extends PrimitiveDictionary
	{
	}
