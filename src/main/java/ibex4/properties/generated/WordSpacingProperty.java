/*
 * Describes the word-spacing property on the NormalLengthSpaceInherit base, id 124; initialise and
 * getDefault share "normal", and the constructor passes only the context, with no extra argument.
 */
package ibex4.properties.generated;

public class WordSpacingProperty extends
		ibex4.properties.bases.NormalLengthSpaceInherit {

	public static java.lang.String getPropertyName() {
		return "word-spacing";
	}

	public short getId() {
		return 124;
	}

	public void initialise(ibex4.renderer.RenderingContext rc) {
		setSpecified(rc, "normal");
	}

	public static java.lang.String getDefault(
			ibex4.renderer.RenderingContext rc) {
		return "normal";
	}

	public java.lang.String getName() {
		return getPropertyName();
	}

	public WordSpacingProperty(ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
