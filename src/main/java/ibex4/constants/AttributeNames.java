/*
 * String constants holding the literal hyphenated attribute names: encryption settings, the deny-*
 * permission switches, color space and page mode, document information entries, and action and
 * toolbar options.
 */
package ibex4.constants;

public class AttributeNames
{
    public final static String BITS = "bits";
    public final static String USER_PASSWORD = "user-password";
    public final static String OWNER_PASSWORD = "owner-password";
    /**
     * Each deny-* permission is its own attribute name, so each permission is set separately
     * rather than through one combined value.
     */
    public final static String DENY_PRINT = "deny-print";
    public final static String DENY_PRINT_HIGH_RESOLUTION = "deny-print-high-resolution";
    public final static String DENY_MODIFY = "deny-modify";
    public final static String DENY_MODIFY_ANNOTATIONS = "deny-modify-annotations";
    public final static String DENY_EXTRACT = "deny-extract";
    public final static String DENY_EXTRACT_FOR_ACCESSIBILITY = "deny-extract-for-accessibility";
    public final static String DENY_ASSEMBLY = "deny-assembly";
    public final static String DENY_FILL_FORM_FIELDS = "deny-fill-form-fields";
    public final static String COLOR_SPACE = "color-space";
    public final static String PAGE_MODE = "page-mode";
    /**
     * The INFO prefix exists only in the Java names; the attribute strings themselves are the bare
     * words subject, author and title.
     */
    public final static String INFOSUBJECT = "subject";
    public final static String INFOAUTHOR = "author";
    public final static String INFOTITLE = "title";
    public final static String CREATOR = "creator";
    public final static String KEYWORDS = "keywords";
    public final static String ACTION = "action";
    public final static String HIDE_TOOLBAR = "hide-toolbar";
}
