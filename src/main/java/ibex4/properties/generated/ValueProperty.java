/*
 * Describes the value string property, id 331; initialise and getDefault both use the empty
 * string, and getName forwards to the static getPropertyName so both lookups agree.
 */
package ibex4.properties.generated;

public class ValueProperty extends ibex4.properties.StringProperty {

	public static java.lang.String getPropertyName() {
		return "value";
	}

	public short getId() {
		return 331;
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

	public ValueProperty(ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
