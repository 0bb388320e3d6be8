/*
 * Takes a name table, namespace manager and space-handling code, but keeps none.
 */
package ibex4.xml;

public class XmlParserContext {

	public XmlParserContext(NameTable nt, XmlNamespaceManager manager, Object ignored, int somethingAboutSpaceHandling) {

		
	}	
}
