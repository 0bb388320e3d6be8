/*
 * Names the volume property with id 25 directly on the Property base; it declares neither
 * initialise nor getDefault.
 */
package ibex4.properties.generated;

public class VolumeProperty extends ibex4.properties.Property {

	public static java.lang.String getPropertyName() {
		return "volume";
	}

	public short getId() {
		return 25;
	}

	public java.lang.String getName() {
		return getPropertyName();
	}

	public VolumeProperty(ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
