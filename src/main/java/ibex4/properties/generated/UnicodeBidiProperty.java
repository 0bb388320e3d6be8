/*
 * Describes the unicode-bidi string property, id 213; initialise and getDefault share the literal
 * "normal", so both must change together, and getName forwards to getPropertyName for one name.
 */
package ibex4.properties.generated;

public class UnicodeBidiProperty extends
		ibex4.properties.StringProperty {

	public static java.lang.String getPropertyName() {
		return "unicode-bidi";
	}

	public short getId() {
		return 213;
	}

	public void initialise(ibex4.renderer.RenderingContext rc) {
		setSpecified(rc, "normal");
	}

	public static java.lang.String getDefault(
			ibex4.renderer.RenderingContext rc) {
		return "normal";
	}

	public java.lang.String getName() {
		return getPropertyName();
	}

	public UnicodeBidiProperty(ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
