/*
 * Describes the xmp-update-producer string property, id 321; its default is the text "true", held
 * as a string, and repeated in both initialise and getDefault.
 */
package ibex4.properties.generated;

public class XmpUpdateProducerProperty extends
		ibex4.properties.StringProperty {

	public static java.lang.String getPropertyName() {
		return "xmp-update-producer";
	}

	public short getId() {
		return 321;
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

	public XmpUpdateProducerProperty(ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
