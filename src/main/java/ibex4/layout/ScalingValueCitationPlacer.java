/*
 * Places scaling-value-citation inlines through the shared inline placer and its behaviour.
 */
package ibex4.layout;

public class ScalingValueCitationPlacer extends AbstractInlinePlacer {

	public ScalingValueCitationPlacer() { super(Behaviours.scalingvaluecitation); }
}
