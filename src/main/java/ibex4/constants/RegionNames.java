/*
 * Names the main page regions, the float and footnote separators, and the region extensions as
 * string constants. The class is abstract with no methods, so its fields are read statically.
 */
package ibex4.constants;

/**
 * This class exists to contain the names of the page regions.
 */
public abstract class RegionNames {

   public static final String XSL_REGION_BODY       = "xsl-region-body";
   public static final String XSL_REGION_BEFORE     = "xsl-region-before";
   public static final String XSL_REGION_AFTER      = "xsl-region-after";
   public static final String XSL_REGION_START      = "xsl-region-start";
   public static final String XSL_REGION_END        = "xsl-region-end";
   
   /**
    * The separator and extension names keep the "xsl-" prefix but differ from the region names in
    * their middle words.
    */
   public static final String XSL_BEFORE_FLOAT_SEPARATOR = "xsl-before-float-separator";
   public static final String XSL_FOOTNOTE_SEPARATOR     = "xsl-footnote-separator";

   public static final String XSL_REGION_EXTENSION_START = "xsl-region-extension-start";
   public static final String XSL_REGION_EXTENSION_END   = "xsl-region-extension-end";
}
