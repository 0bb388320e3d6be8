/*
 * A common base type for the colour-range image masks.
 */
package ibex4.logical;

public abstract class ImageMask
{
}
