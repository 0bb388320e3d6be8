/*
 * Describes the white-space-treatment string property, id 109; initialise and getDefault share
 * "ignore-if-surrounding-linefeed", so the literal must change in both, and getName forwards to
 * getPropertyName for one name.
 */
package ibex4.properties.generated;

public class WhiteSpaceTreatmentProperty extends
		ibex4.properties.StringProperty {

	public static java.lang.String getPropertyName() {
		return "white-space-treatment";
	}

	public short getId() {
		return 109;
	}

	public void initialise(ibex4.renderer.RenderingContext rc) {
		setSpecified(rc, "ignore-if-surrounding-linefeed");
	}

	public static java.lang.String getDefault(
			ibex4.renderer.RenderingContext rc) {
		return "ignore-if-surrounding-linefeed";
	}

	public java.lang.String getName() {
		return getPropertyName();
	}

	public WhiteSpaceTreatmentProperty(ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
