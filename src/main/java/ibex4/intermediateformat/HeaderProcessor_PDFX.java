/*
 * Plain processor for pdfx elements, built with type code 12 and with no extra placement rules.
 */
package ibex4.intermediateformat;

public class HeaderProcessor_PDFX extends SimpleHeaderProcessor {

    public HeaderProcessor_PDFX() {
        super("pdfx", 12);

    }

}
