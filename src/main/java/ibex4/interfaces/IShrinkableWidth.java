/*
 * Lets an object narrow its width to a given value, either outright or incrementally.
 */
package ibex4.interfaces;

public interface IShrinkableWidth {
	void reduceWidthTo(int width, boolean incremental);
}
