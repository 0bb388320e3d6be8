/*
 * Receives inline nodes appended at the end, and exposes the last child and the whitespace,
 * linefeed and collapse settings.
 */
package ibex4.interfaces;

import ibex4.formattingobjects.FONode;
import ibex4.formattingobjects.InlineLevelNode;

public interface ITextDestination {
	void push_back(InlineLevelNode node);
	FONode getLastChild();
	int getWhitespaceTreatment();
	int getLinefeedTreatment();
	int getWhitespaceCollapse();
}
