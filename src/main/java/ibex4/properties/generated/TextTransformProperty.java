/*
 * Describes the text-transform string property, id 122; initialise and getDefault share the
 * literal "none", so a changed default must be made in both, and getName forwards to
 * getPropertyName.
 */
package ibex4.properties.generated;

public class TextTransformProperty extends
		ibex4.properties.StringProperty {

	public static java.lang.String getPropertyName() {
		return "text-transform";
	}

	public short getId() {
		return 122;
	}

	public void initialise(ibex4.renderer.RenderingContext rc) {
		setSpecified(rc, "none");
	}

	public static java.lang.String getDefault(
			ibex4.renderer.RenderingContext rc) {
		return "none";
	}

	public java.lang.String getName() {
		return getPropertyName();
	}

	public TextTransformProperty(ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
