/*
 * Declares a class with no members, so it has no state or behaviour of its own.
 */
package ibex4.io;

public class Encoding {
    
}
