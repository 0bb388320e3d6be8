/*
 * Computes label-end() for a list item. It takes the reference area's content width, subtracts the
 * list block's provisional distance between starts, its start indent and any start intrusion, and
 * adds the provisional label separation. The result is pushed as a millipoint token. One walk up
 * the parent chain finds both the list block and the reference area.
 */
package ibex4.parser;

import ibex4.constants.Ids;
import ibex4.formattingobjects.FOListBlock;
import ibex4.interfaces.AReferenceArea;
import ibex4.layout.LayoutManager;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;

import java.util.Stack;

public class SRFunctionTokenLabelEnd extends SRFunctionToken {
  public SRFunctionTokenLabelEnd() {
    group = 1;
    type = 6;
    precedence = 5;
    chars = "label-end";
  }

  public void evaluate(ShiftReduceParser parser, Stack operands) {
    // container is the object with the label-end() expression
    ObjectWithAttributes container = parser.getContainer();
    // Stays the container when it is an FOListBlock, or when the walk meets no FOListBlock before
    // stopping. Otherwise it becomes the first FOListBlock met on the way up.
    ObjectWithAttributes closestAncestorListBlock = container;
    // refarea is the nearest reference-area ancestor
    ObjectWithAttributes refarea = container;
    // find the nearest reference-area ancestor
    while (refarea!=null &&
           !(refarea instanceof AReferenceArea) &&
           (refarea.getParent()!=null)) {
      // The walk stops at the first AReferenceArea or at an object with no parent.
      refarea = refarea.getParent();
      if (!(closestAncestorListBlock instanceof FOListBlock) &&
           (refarea instanceof FOListBlock)) {
        closestAncestorListBlock = refarea;
      }
    }
    Property prProvisionalDistance = closestAncestorListBlock.get(Ids.PROVISIONAL_DISTANCE_BETWEEN_STARTS);
    int startIdent = closestAncestorListBlock.getIndentStart(false);
    // In right-to-left writing, the end indent takes the place of the start indent.
    if ((closestAncestorListBlock!=null) && (closestAncestorListBlock.traits_rtl)) {
      startIdent = closestAncestorListBlock.getIndentEnd(false);
    }
    Property prLabelSeparation = closestAncestorListBlock.get(Ids.PROVISIONAL_LABEL_SEPARATION);

    int startIntrustionAdjustment = LayoutManager.getMaxStartIntrusion(container.getRC(), null, container);
    // Intrusion already covered by the list block's start encroachment is removed, and the result
    // is kept at zero or above.
    if (closestAncestorListBlock!=null)
      startIntrustionAdjustment = Math.max(0, startIntrustionAdjustment - closestAncestorListBlock.start_encroachment);
    if (!(refarea instanceof AReferenceArea)) {
      Logger.getLogger().severe("refarea is not a reference area");
    }
    int width = refarea.content_inline_progression_dimension;
    if (width<=0) {
      Logger.getLogger().severe("width of reference area is <= 0");
      width = 100000 * 3;
    }

    int provDistBetweenStarts = prProvisionalDistance.getMps(closestAncestorListBlock);
    int separation = prLabelSeparation.getMps(closestAncestorListBlock);
    // Example: width 400000, distance 72000, indent 10000, intrusion 0 and separation 6000 give
    // 324000.
    int labelEnd = width - provDistBetweenStarts - startIdent - startIntrustionAdjustment + separation;
    SRToken result = new SRToken(0, 5 /* millipoints */, "", labelEnd);
    operands.push(result);
  }

}
