/*
 * Describes the writing-mode string property, id 214; initialise and getDefault share the literal
 * "lr-tb", so both must change together, and getName forwards to getPropertyName for one name.
 */
package ibex4.properties.generated;

public class WritingModeProperty extends
		ibex4.properties.StringProperty {

	public static java.lang.String getPropertyName() {
		return "writing-mode";
	}

	public short getId() {
		return 214;
	}

	public void initialise(ibex4.renderer.RenderingContext rc) {
		setSpecified(rc, "lr-tb");
	}

	public static java.lang.String getDefault(
			ibex4.renderer.RenderingContext rc) {
		return "lr-tb";
	}

	public java.lang.String getName() {
		return getPropertyName();
	}

	public WritingModeProperty(ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
