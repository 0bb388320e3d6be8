/*
 * Chooses a placer for a node by testing its runtime type in a fixed order and returning a new
 * placer on the first match, so no placer is shared between nodes. If one listed type extends
 * another listed type, whichever test comes first decides. Footnote anchors, marginalia anchors,
 * basic links, wrappers and plain inlines all get InlinePlacer. Both FOCharacter and PCDATA get
 * PCDATAPlacer.
 */
package ibex4.layout;

import ibex4.formattingobjects.FOBasicLink;
import ibex4.formattingobjects.FOBidiOverride;
import ibex4.formattingobjects.FOCharacter;
import ibex4.formattingobjects.FOExternalGraphic;
import ibex4.formattingobjects.FOFloatAnchor_InlineLevel;
import ibex4.formattingobjects.FOInline;
import ibex4.formattingobjects.FOInlineContainer;
import ibex4.formattingobjects.FOInlineFootnoteAnchor;
import ibex4.formattingobjects.FOInlineMarginaliaAnchor;
import ibex4.formattingobjects.FOLeader;
import ibex4.formattingobjects.FOPageNumber;
import ibex4.formattingobjects.FOPageNumberCitation;
import ibex4.formattingobjects.FOPageNumberCitationLast;
import ibex4.formattingobjects.FOScalingValueCitation;
import ibex4.formattingobjects.FOWrapper_InlineLevel;
import ibex4.formattingobjects.InlineContinuationMarker;
import ibex4.formattingobjects.InlineEndMarker;
import ibex4.formattingobjects.InlineStartMarker;
import ibex4.formattingobjects.PCDATA;
import ibex4.formattingobjects.PCDATA_LineBreak;
import ibex4.formattingobjects.PCDATA_WordBreak;
import ibex4.logical.ObjectWithAttributes;

public abstract class InlinePlacerFactory {
  public static Placer make(ObjectWithAttributes objectToBePlaced) {
    // Float anchors are tested before every other type.
    if (objectToBePlaced instanceof FOFloatAnchor_InlineLevel ) return new InlineFloatAnchorPlacer();

    // PCDATA_WordBreak and PCDATA_LineBreak are tested before the general PCDATA check, so they
    // get their own placers whenever they also count as PCDATA.
    if      (objectToBePlaced instanceof PCDATA_WordBreak) return new PCDATAWordBreakPlacer();
    else if (objectToBePlaced instanceof FOExternalGraphic  ) return new ExternalGraphicPlacer();
    else if (objectToBePlaced instanceof FOInlineFootnoteAnchor) return new InlinePlacer();
    else if (objectToBePlaced instanceof FOInlineMarginaliaAnchor ) return new InlinePlacer();
    else if (objectToBePlaced instanceof FOBasicLink  ) return new InlinePlacer();
    else if (objectToBePlaced instanceof FOWrapper_InlineLevel ) return new InlinePlacer();
    else if (objectToBePlaced instanceof FOInlineContainer ) return new InlineContainerPlacer();

    else if (objectToBePlaced instanceof FOBidiOverride) return new BidiOverridePlacer();
    else if (objectToBePlaced instanceof FOInline     ) return new InlinePlacer();
    else if (objectToBePlaced instanceof InlineStartMarker      ) return new InlineStartMarkerPlacer();
    else if (objectToBePlaced instanceof InlineContinuationMarker      ) return new InlineContinuationMarkerPlacer();
    else if (objectToBePlaced instanceof InlineEndMarker        ) return new InlineEndMarkerPlacer();

    else if (objectToBePlaced instanceof FOPageNumber    ) return new PageNumberPlacer();
    else if (objectToBePlaced instanceof FOLeader   ) return new LeaderPlacer();
    else if (objectToBePlaced instanceof FOPageNumberCitation      ) return new PageNumberCitationPlacer();
    else if (objectToBePlaced instanceof FOPageNumberCitationLast  ) return new PageNumberCitationLastPlacer();
    else if (objectToBePlaced instanceof FOScalingValueCitation      ) return new ScalingValueCitationPlacer();

    else if (objectToBePlaced instanceof PCDATA_LineBreak ) return new PCDATALineBreakPlacer();
    else if (objectToBePlaced instanceof FOCharacter ) return new PCDATAPlacer();
    else if (objectToBePlaced instanceof PCDATA      ) return new PCDATAPlacer();
    // Any other type gets null, so callers must be ready for no placer.
    return null;
  }
}
