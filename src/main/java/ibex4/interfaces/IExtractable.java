/*
 * Returns the text gathered from an object's child elements as one string.
 */
package ibex4.interfaces;

public interface IExtractable {
	public String extractTextFromChildElements();
}
