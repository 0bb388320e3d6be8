/*
 * Holds five public string fields with no behaviour; each stays null until assigned.
 */
package ibex4.renderer;

public class PDFXInfo {
	public String info;
	public String colorProfileFileName;
	public String outputCondition;
	public String outputConditionIdentifier;
	public String registryName;
}
