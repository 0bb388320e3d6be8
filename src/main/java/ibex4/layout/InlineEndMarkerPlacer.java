/*
 * Placer for inline end markers, which adds no overrides to AbstractInlinePlacer.
 */
package ibex4.layout;

public class InlineEndMarkerPlacer extends AbstractInlinePlacer {
  public InlineEndMarkerPlacer(){
    super(Behaviours.inline_start_marker);
  }
}
