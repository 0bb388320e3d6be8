/*
 * Placer for inline continuation markers, which adds nothing to the inherited AbstractInlinePlacer
 * logic.
 */
package ibex4.layout;

public class InlineContinuationMarkerPlacer extends AbstractInlinePlacer {
  public InlineContinuationMarkerPlacer(){
    super(Behaviours.inline_continuation_marker);
  }
}
