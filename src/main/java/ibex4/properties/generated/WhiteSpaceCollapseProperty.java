/*
 * Describes the white-space-collapse string property, id 113; its default is the text "true", held
 * as a string rather than a boolean, and repeated in both initialise and getDefault.
 */
package ibex4.properties.generated;

public class WhiteSpaceCollapseProperty extends
		ibex4.properties.StringProperty {

	public static java.lang.String getPropertyName() {
		return "white-space-collapse";
	}

	public short getId() {
		return 113;
	}

	public void initialise(ibex4.renderer.RenderingContext rc) {
		setSpecified(rc, "true");
	}

	public static java.lang.String getDefault(
			ibex4.renderer.RenderingContext rc) {
		return "true";
	}

	public java.lang.String getName() {
		return getPropertyName();
	}

	public WhiteSpaceCollapseProperty(ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
