/*
 * Describes the top property on the LengthPercentageAutoInherit base, id 4; initialise and
 * getDefault share "auto", and the constructor passes 1 to the base class.
 */
package ibex4.properties.generated;

public class TopProperty extends
		ibex4.properties.bases.LengthPercentageAutoInherit {

	public static java.lang.String getPropertyName() {
		return "top";
	}

	public short getId() {
		return 4;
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

	public TopProperty(ibex4.renderer.RenderingContext rc) {
		super(rc, 1);
	}
}
