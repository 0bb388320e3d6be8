/*
 * Describes the text-indent property on the LengthPercentageInherit base, id 112, defaulting to
 * "0pt" in both initialise and getDefault; its constructor passes 0 to the base, unlike
 * text-altitude's 2.
 */
package ibex4.properties.generated;

public class TextIndentProperty extends
		ibex4.properties.bases.LengthPercentageInherit {

	public static java.lang.String getPropertyName() {
		return "text-indent";
	}

	public short getId() {
		return 112;
	}

	public void initialise(ibex4.renderer.RenderingContext rc) {
		setSpecified(rc, "0pt");
	}

	public static java.lang.String getDefault(
			ibex4.renderer.RenderingContext rc) {
		return "0pt";
	}

	public java.lang.String getName() {
		return getPropertyName();
	}

	public TextIndentProperty(ibex4.renderer.RenderingContext rc) {
		super(rc, 0);
	}
}
