package ibex4.xml;

/**
 * Space handling constants.
 */
public class XmlSpace {

	public static final int None = 1;
}
