/*
 * Gives a forward-referencing object a name, reports whether it is empty, and accepts its XObject
 * placeholder.
 */
package ibex4.interfaces;

import ibex4.destinations.pdf.XObjectPlaceHolder;

public interface IContainsForwardReference {
	public String getName();
	public boolean isEmpty();
	void setPlaceHolder(XObjectPlaceHolder xObjectPlaceHolder);

}
