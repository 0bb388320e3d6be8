/*
 * Describes the title string property, id 265, tagged with the NotParseable marker interface;
 * initialise and getDefault both use the empty string, and getName forwards to getPropertyName.
 */
package ibex4.properties.generated;

public class TitleProperty extends ibex4.properties.StringProperty
		implements ibex4.interfaces.NotParseable {

	public static java.lang.String getPropertyName() {
		return "title";
	}

	public short getId() {
		return 265;
	}

	public void initialise(ibex4.renderer.RenderingContext rc) {
		setSpecified(rc, "");
	}

	public static java.lang.String getDefault(
			ibex4.renderer.RenderingContext rc) {
		return "";
	}

	public java.lang.String getName() {
		return getPropertyName();
	}

	public TitleProperty(ibex4.renderer.RenderingContext rc) {
		super(rc);
	}
}
