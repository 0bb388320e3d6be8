/*
 * Holds, as string constants, the namespace URIs for XSL-FO, for the formatter's own extensions,
 * and for the RDF, Dublin Core, XMP and PDF metadata vocabularies.
 */
package ibex4.constants;

/**
 * The namespace URIs the formatter recognises.
 */
public abstract class XMLNamespaceURIs {

   public static final String FO   = "http://www.w3.org/1999/XSL/Format";
   public static final String IBEX = "urn:ibex4:extensions";
   public static final String RDF  = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";
   public static final String DC   = "http://purl.org/dc/elements/1.1/";
   public static final String XMP  = "http://ns.adobe.com/xap/1.0/";
   public static final String PDF  = "http://ns.adobe.com/pdf/1.3/";
}
