/*
 * Describes the z-index property on the IntegerInherit base, id 223; although the base is
 * integer-typed, initialise and getDefault both use the word "auto" as default.
 */
package ibex4.properties.generated;

public class ZIndexProperty extends ibex4.properties.bases.IntegerInherit {

	public static java.lang.String getPropertyName() {
		return "z-index";
	}

	public short getId() {
		return 223;
	}

	public void initialise(ibex4.renderer.RenderingContext rc) {
		setSpecified(rc, "auto");
	}

	public static java.lang.String getDefault(
			ibex4.renderer.RenderingContext rc) {
		return "auto";
	}

	public java.lang.String getName() {
		return getPropertyName();
	}

	public ZIndexProperty(ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
