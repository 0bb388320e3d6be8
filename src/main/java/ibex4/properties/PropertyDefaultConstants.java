package ibex4.properties;

/**
 * put standard constants here (defaults that are used or defined in more than
 * one property)
 * 
 */
public abstract class PropertyDefaultConstants {
	public final static float DEFAULT_FONT_SIZE_PTS = (float) 12.0;
}
