/*
 * Physical font with a unique name and a base name, an assigned number, and rendering into a list.
 */
package ibex4.interfaces;

import ibex4.collections.GenericList;
import ibex4.renderer.RenderingContext;

public interface IPhysicalFont {
	String getUniqueName();

	void setNumber(int num);

	int getNumber();

	GenericList render(RenderingContext rc);

	String getBaseFont();
}
