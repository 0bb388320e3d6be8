/*
 * The string inline-svg- serves as the start of file names for inline SVG content.
 */
package ibex4.constants;

public abstract class InstreamForeignObjectConstants {
    public final static String INLINE_FILENAME_PREFIX = "inline-svg-";
}
