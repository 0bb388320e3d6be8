/*
 * Placer for the start markers of footnote and marginalia anchors, which adds nothing to
 * AbstractInlinePlacer.
 */
package ibex4.layout;

public class InlineStartMarkerFootnoteAnchorPlacer extends AbstractInlinePlacer {
    public InlineStartMarkerFootnoteAnchorPlacer() {
      super(Behaviours.inline_start_marker_footnote_anchor);
    }
}
