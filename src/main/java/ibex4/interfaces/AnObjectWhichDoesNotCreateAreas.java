/*
 * Empty marker for objects that produce no areas of their own.
 */
package ibex4.interfaces;

public interface AnObjectWhichDoesNotCreateAreas {
}
