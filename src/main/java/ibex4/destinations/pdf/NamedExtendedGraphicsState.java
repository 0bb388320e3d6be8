/*
 * An ExtGState dictionary whose resource name is "gstate" plus a sequence number, so 3 gives
 * gstate3, for content streams to refer to.
 */
package ibex4.destinations.pdf;

import ibex4.interfaces.ANamedPDFObject;

public class NamedExtendedGraphicsState extends PDFDictionary implements ANamedPDFObject {

	protected String _name;
	public NamedExtendedGraphicsState(int sequenceForName) {
		ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder("gstate");
		buff.append(sequenceForName);
		_name = buff.toString();
		addEntry(Names.TYPE, Names.EXTGSTATE);
	}
	public String getNamedPDFObjectName() {
		return _name;
	}
}
