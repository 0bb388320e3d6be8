/*
 * Plain processor for properties elements, built with type code 13 and with no extra placement
 * rules.
 */
package ibex4.intermediateformat;

public class HeaderProcessor_Properties extends SimpleHeaderProcessor {
    public HeaderProcessor_Properties() {
        super("properties", 13);
    }

}
