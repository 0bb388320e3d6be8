/*
 * Integer codes distinguishing element starts, element ends and text nodes.
 */
package ibex4.xml;

/**
 * Node type constants.
 */
public class XmlNodeType {

	public static final int Element = 1;
	public static final int EndElement = 2;
	public static final int Text = 3;
}
