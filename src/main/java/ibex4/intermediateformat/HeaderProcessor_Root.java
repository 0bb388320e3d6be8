/*
 * Processor for the root element, built with type code 9 and using the simple default handling.
 */
package ibex4.intermediateformat;

public class HeaderProcessor_Root extends SimpleHeaderProcessor {
    public HeaderProcessor_Root() {
        super("root", 9);
    }
}
