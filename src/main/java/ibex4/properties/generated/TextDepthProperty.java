/*
 * Describes the text-depth property on the LengthPercentageInherit base, id 212; initialise stores
 * the same "use-font-metrics" text getDefault returns, and the constructor hands 2 to the base as
 * text-altitude does.
 */
package ibex4.properties.generated;

public class TextDepthProperty extends
		ibex4.properties.bases.LengthPercentageInherit {

	public static java.lang.String getPropertyName() {
		return "text-depth";
	}

	public short getId() {
		return 212;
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

	public TextDepthProperty(ibex4.renderer.RenderingContext rc) {
		super(rc, 2);
	}
}
