/*
 * Writable view of a logical font, adding setters for names, written state and subsetting, plus a
 * subsetting query.
 */
package ibex4.interfaces;

public interface ILogicalFont extends ILogicalFontRO {
	void setUniqueName(String uniqueName);

	void setWritten(boolean newValue);

	void setWindowsName(String bt);

	void canSubset(boolean m);

	boolean getShouldSubset();
}
