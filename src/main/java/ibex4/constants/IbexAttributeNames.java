/*
 * Attribute names whose strings already include the ibex: prefix, so they match the prefixed form.
 */
package ibex4.constants;

public class IbexAttributeNames {
    public final static String ANTI_ALIAS = "ibex:anti-alias";
    public final static String PAGE = "ibex:page";
    public final static String SUBSAMPLE_THRESHOLD = "ibex:subsample-threshold";
    /**
     * The Java name SUBSAMPLE_SAMPLE_SIZE differs from its string, which is ibex:subsample-size.
     */
    public final static String SUBSAMPLE_SAMPLE_SIZE = "ibex:subsample-size";
}
