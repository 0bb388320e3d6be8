/*
 * Describes the text-decoration-underline string property, id 118; initialise and getDefault both
 * use the empty string, and getName forwards to the static getPropertyName so instance and class
 * lookups agree.
 */
package ibex4.properties.generated;

public class TextDecorationUnderlineProperty extends
		ibex4.properties.StringProperty {

	public static java.lang.String getPropertyName() {
		return "text-decoration-underline";
	}

	public short getId() {
		return 118;
	}

	public void initialise(ibex4.renderer.RenderingContext rc) {
		setSpecified(rc, "");
	}

	public static java.lang.String getDefault(
			ibex4.renderer.RenderingContext rc) {
		return "";
	}

	public java.lang.String getName() {
		return getPropertyName();
	}

	public TextDecorationUnderlineProperty(
			ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
