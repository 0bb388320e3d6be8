/*
 * Both SVG MIME type strings: the older image/svg-xml and the registered image/svg+xml.
 */
package ibex4.constants;

public abstract class MimeTypes {
    public final static String SVG_OLD = "image/svg-xml";
    public final static String SVG_NEW = "image/svg+xml";
}
