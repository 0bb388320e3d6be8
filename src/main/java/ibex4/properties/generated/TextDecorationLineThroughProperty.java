/*
 * Describes the text-decoration-line-through string property, id 120; initialise and getDefault
 * both use the empty string, and getName forwards to the static getPropertyName so instance and
 * class lookups agree.
 */
package ibex4.properties.generated;

public class TextDecorationLineThroughProperty extends
		ibex4.properties.StringProperty {

	public static java.lang.String getPropertyName() {
		return "text-decoration-line-through";
	}

	public short getId() {
		return 120;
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

	public TextDecorationLineThroughProperty(
			ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
