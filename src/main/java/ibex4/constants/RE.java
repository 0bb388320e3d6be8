/*
 * Holds regular expressions that test a URL scheme; each alternative carries its own ^ because |
 * binds loosest.
 */
package ibex4.constants;

public class RE {

   public static String qualifiedURL_HTTP_OR_FILE = "^http://|^file://";
   public static String qualifiedURL_HTTP_OR_HTTPS_OR_FILE = "^http://|^https://|^file://";
   public static String qualifiedURL_HTTP = "^http://";
   public static String qualifiedURL_HTTPS = "^https://";
   public static String qualifiedURL_FILE = "^file://";
}
