/*
 * Empty marker for objects that are excluded from parsing.
 */
package ibex4.interfaces;

public interface NotParseable {

}
