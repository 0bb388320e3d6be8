/*
 * Describes the xmp-update-creation-date string property, id 319; its default is the text "true",
 * kept as a string rather than a boolean, repeated in initialise and getDefault.
 */
package ibex4.properties.generated;

public class XmpUpdateCreationDateProperty extends
		ibex4.properties.StringProperty {

	public static java.lang.String getPropertyName() {
		return "xmp-update-creation-date";
	}

	public short getId() {
		return 319;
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

	public XmpUpdateCreationDateProperty(ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
