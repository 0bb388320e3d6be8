/*
 * Names the treat-as-word-space string property with id 123; unlike most neighbours it declares
 * neither initialise nor getDefault.
 */
package ibex4.properties.generated;

public class TreatAsWordSpaceProperty extends
		ibex4.properties.StringProperty {

	public static java.lang.String getPropertyName() {
		return "treat-as-word-space";
	}

	public short getId() {
		return 123;
	}

	public java.lang.String getName() {
		return getPropertyName();
	}

	public TreatAsWordSpaceProperty(ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
