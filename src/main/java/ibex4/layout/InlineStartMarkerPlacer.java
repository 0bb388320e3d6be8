/*
 * Placer for inline start markers, which adds nothing to AbstractInlinePlacer.
 */
package ibex4.layout;

public class InlineStartMarkerPlacer extends AbstractInlinePlacer {
    public InlineStartMarkerPlacer() {
      super(Behaviours.inline_start_marker);
    }
}
