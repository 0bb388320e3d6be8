package ibex4.constants;

/**
 * XML names that are not tied to a namespace.
 */
public abstract class XMLConstants {

   /** Prefix of a namespace declaration attribute. */
   public static final String XMLNS = "xmlns";
}
