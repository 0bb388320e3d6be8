/*
 * Describes the text-altitude property on the LengthPercentageInherit base, with id 211;
 * initialise stores the same "use-font-metrics" text that static getDefault returns, so the two
 * literals must change together.
 */
package ibex4.properties.generated;

public class TextAltitudeProperty extends
		ibex4.properties.bases.LengthPercentageInherit {

	public static java.lang.String getPropertyName() {
		return "text-altitude";
	}

	public short getId() {
		return 211;
	}

	public void initialise(ibex4.renderer.RenderingContext rc) {
		setSpecified(rc, "use-font-metrics");
	}

	public static java.lang.String getDefault(
			ibex4.renderer.RenderingContext rc) {
		return "use-font-metrics";
	}

	public java.lang.String getName() {
		return getPropertyName();
	}

	public TextAltitudeProperty(ibex4.renderer.RenderingContext rc) {
		super(rc, 2);
	}
}
