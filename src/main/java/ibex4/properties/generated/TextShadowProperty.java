/*
 * Describes the text-shadow string property, id 121; initialise and getDefault share the literal
 * "none", and getName forwards to getPropertyName so both name paths give one string.
 */
package ibex4.properties.generated;

public class TextShadowProperty extends ibex4.properties.StringProperty {

	public static java.lang.String getPropertyName() {
		return "text-shadow";
	}

	public short getId() {
		return 121;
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

	public TextShadowProperty(ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
