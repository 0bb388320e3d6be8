/*
 * Holds one shared PlacerBehaviour instance for each kind of inline content: text, inline markers,
 * graphics, leaders, float anchors and page number citations. Placers refer to these common
 * instances instead of creating their own.
 */
package ibex4.layout;

public final class Behaviours {

    /**
     * Each instance is made once when the class loads and is shared by every placer that uses it,
     * so a behaviour must not keep state for a single word.
     */
    public static PlacerBehaviour pcdata = new PCDATAPlacerBehaviour();
    public static PlacerBehaviour wordbreak = new PCDATAWordBreakPlacerBehaviour();
    public static PlacerBehaviour inline_start_marker = new InlineStartMarkerPlacerBehaviour();
    public static PlacerBehaviour inline_continuation_marker = new InlineContinuationMarkerPlacerBehaviour();
    public static PlacerBehaviour inline_start_marker_footnote_anchor = new InlineStartMarkerFootnoteAnchorPlacerBehaviour();
    public static PlacerBehaviour inline_end_marker = new InlineEndMarkerPlacerBehaviour();
    public static PlacerBehaviour inline = new InlinePlacerBehaviour();
    public static PlacerBehaviour inline_container = new InlineContainerPlacerBehaviour();
    public static PlacerBehaviour externalgraphic = new ExternalGraphicPlacerBehaviour();
    public static PlacerBehaviour pagenumber = new PageNumberPlacerBehaviour();
    public static PlacerBehaviour leader = new LeaderPlacerBehaviour();
    public static PlacerBehaviour pagenumbercitation = new PageNumberCitationPlacerBehaviour();
    public static PlacerBehaviour scalingvaluecitation = new ScalingValueCitationPlacerBehaviour();
    public static PlacerBehaviour pagenumbercitationlast = new PageNumberCitationLastPlacerBehaviour();
    public static PlacerBehaviour linebreak = new PCDATALineBreakPlacerBehaviour();
    public static PlacerBehaviour floatanchor = new InlineFloatAnchorPlacerBehaviour();
    public static PlacerBehaviour bidi_override = new BidiOverridePlacerBehaviour();

    public static PlacerBehaviour custompagenumbercitation = new CustomPageNumberCitationPlacerBehaviour();
    public static PlacerBehaviour custompagenumberoperationcitation = new CustomPageNumberCitationOperationPlacerBehaviour();
    
}
