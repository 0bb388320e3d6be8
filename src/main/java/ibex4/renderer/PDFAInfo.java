/*
 * Plain holder of a colour profile file name plus registry, info and output-condition strings,
 * with no logic.
 */
package ibex4.renderer;

public class PDFAInfo {

	public String color_profile_file_name;
	public String registryName; // e.g. http://www.color.org
	public String info;
	// Gray, sRGB, CMYK
	public String outputCondition;
	public String outputConditionIdentifier; // e.g. sRGB IEC61966-2.1
}
