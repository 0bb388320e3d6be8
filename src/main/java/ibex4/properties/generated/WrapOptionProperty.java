/*
 * Describes the wrap-option string property, id 114; initialise and getDefault share the literal
 * "wrap", so both must change together, and getName forwards to getPropertyName for one name.
 */
package ibex4.properties.generated;

public class WrapOptionProperty extends
		ibex4.properties.StringProperty {

	public static java.lang.String getPropertyName() {
		return "wrap-option";
	}

	public short getId() {
		return 114;
	}

	public void initialise(ibex4.renderer.RenderingContext rc) {
		setSpecified(rc, "wrap");
	}

	public static java.lang.String getDefault(
			ibex4.renderer.RenderingContext rc) {
		return "wrap";
	}

	public java.lang.String getName() {
		return getPropertyName();
	}

	public WrapOptionProperty(ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
