/*
 * Takes a name table and namespace mappings but stores nothing; both members are no-ops.
 */
package ibex4.xml;

public class XmlNamespaceManager {

	public XmlNamespaceManager(NameTable t) {

	}
	
	public void AddNamespace(String shortName, String urlName) {
	}
}
