/*
 * Describes the xmp-update-modification-date string property, id 320; its default is the text
 * "true", kept as a string rather than a boolean, and repeated in both initialise and getDefault.
 */
package ibex4.properties.generated;

public class XmpUpdateModificationDateProperty extends
		ibex4.properties.StringProperty {

	public static java.lang.String getPropertyName() {
		return "xmp-update-modification-date";
	}

	public short getId() {
		return 320;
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

	public XmpUpdateModificationDateProperty(ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
