/*
 * Holds a visibility flag together with whether it was set explicitly.
 */
package ibex4.utils;

public class Visibility
{
	public boolean visible;

	public boolean setExplicitly;
}
