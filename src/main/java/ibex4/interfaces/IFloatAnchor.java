/*
 * Links an anchor to its float and reports whether that float has been placed.
 */
package ibex4.interfaces;

import ibex4.formattingobjects.FOFloatBase;

public interface IFloatAnchor {
	public void setFloat(FOFloatBase _float);
	public FOFloatBase getFloat();
	boolean getIsPlaced();
}
