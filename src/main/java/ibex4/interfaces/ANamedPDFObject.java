/*
 * Exposes the name string of an object that is written into the PDF.
 */
package ibex4.interfaces;

public interface ANamedPDFObject {
    public String getNamedPDFObjectName();
}
