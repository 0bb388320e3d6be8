/*
 * Describes the visibility string property, id 222; initialise and getDefault share the literal
 * "visible", so a changed default must be made in both, and getName forwards to getPropertyName.
 */
package ibex4.properties.generated;

public class VisibilityProperty extends
		ibex4.properties.StringProperty {

	public static java.lang.String getPropertyName() {
		return "visibility";
	}

	public short getId() {
		return 222;
	}

	public void initialise(ibex4.renderer.RenderingContext rc) {
		setSpecified(rc, "visible");
	}

	public static java.lang.String getDefault(
			ibex4.renderer.RenderingContext rc) {
		return "visible";
	}

	public java.lang.String getName() {
		return getPropertyName();
	}

	public VisibilityProperty(ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
