/*
 * Describes the widows property on the IntegerInherit base, id 137; the default is given as the
 * string "2" in both initialise and getDefault, not as a number.
 */
package ibex4.properties.generated;

public class WidowsProperty extends ibex4.properties.bases.IntegerInherit {

	public static java.lang.String getPropertyName() {
		return "widows";
	}

	public short getId() {
		return 137;
	}

	public void initialise(ibex4.renderer.RenderingContext rc) {
		setSpecified(rc, "2");
	}

	public static java.lang.String getDefault(
			ibex4.renderer.RenderingContext rc) {
		return "2";
	}

	public java.lang.String getName() {
		return getPropertyName();
	}

	public WidowsProperty(ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
