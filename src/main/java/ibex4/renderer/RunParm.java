package ibex4.renderer;

/**
 * Names of run time parameters.
 */
public abstract class RunParm
{
	public static final String XML_FILE_NAME = "xml-file-name"; // as String
	public static final String XSL_FILE_NAME = "xsl-file-name"; // as String
}
