/*
 * Maps a letter to an int code and subsets the font using an object numberer.
 */
package ibex4.interfaces;

import ibex4.destinations.pdf.ObjectNumberer;
import ibex4.formattingobjects.Letter;

public interface IUnicodeFont {
	int translate(Letter l);

	void subset(ObjectNumberer objectNumberer);
}
