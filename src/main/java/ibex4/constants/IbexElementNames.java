/*
 * Element names written without any prefix, unlike IbexAttributeNames, whose strings include
 * ibex:.
 */
package ibex4.constants;

public class IbexElementNames {

    public final static String VERSION = "version";
    public final static String SECURITY = "security";
    public final static String VIEWER_PREFERENCES = "viewer-preferences";
    public final static String MASK = "mask";
    public final static String DOCUMENT_BASE_URL = "document-base-url";
    public final static String PDFX = "pdfx";
    public final static String PDFA = "pdfa";
    public final static String SCRIPT = "script";
    public final static String PROPERTIES = "properties";

    /**
     * custom, custom-counter and custom-counter-max share a leading word, so matching must compare
     * the whole string, not a prefix.
     */
    public final static String CUSTOM = "custom";
    public final static String CUSTOM_COUNTER = "custom-counter";
    public final static String CUSTOM_COUNTER_MAX = "custom-counter-max";
}
