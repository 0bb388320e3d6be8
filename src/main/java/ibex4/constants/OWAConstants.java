/*
 * A short value of -1 used as the marker for not using a relative id.
 */
package ibex4.constants;

public abstract class OWAConstants {
    public final static short DONT_USE_RELATIVE_ID = -1;
}
