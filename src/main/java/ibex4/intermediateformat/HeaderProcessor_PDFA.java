/*
 * Plain processor for pdfa elements, built with type code 11 and with no extra placement rules.
 */
package ibex4.intermediateformat;

public class HeaderProcessor_PDFA extends SimpleHeaderProcessor {

    public HeaderProcessor_PDFA() {
        super("pdfa", 11);

    }

}
