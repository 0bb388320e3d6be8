/*
 * Integer codes 1 and 2 for the tiling and smooth-shading pattern types.
 */
package ibex4.constants;

public abstract class PatternTypes {
    public final static int TILING = 1;
    public final static int SMOOTH_SHADING = 2;
}
