/*
 * Inline placer for external graphics that only selects its behaviour.
 */
package ibex4.layout;

public class ExternalGraphicPlacer extends AbstractInlinePlacer {
	public ExternalGraphicPlacer() {
		//Images
		super(Behaviours.externalgraphic);
	}
}
