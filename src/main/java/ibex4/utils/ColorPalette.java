/*
 * Holds an array of Color entries, and the array starts as null.
 */
package ibex4.utils;

public class ColorPalette
{
    public Color[] Entries;
}
