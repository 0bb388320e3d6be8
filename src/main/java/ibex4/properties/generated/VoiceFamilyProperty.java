/*
 * Names the voice-family property with id 24 directly on the Property base; it declares neither
 * initialise nor getDefault.
 */
package ibex4.properties.generated;

public class VoiceFamilyProperty extends ibex4.properties.Property {

	public static java.lang.String getPropertyName() {
		return "voice-family";
	}

	public short getId() {
		return 24;
	}

	public java.lang.String getName() {
		return getPropertyName();
	}

	public VoiceFamilyProperty(ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
