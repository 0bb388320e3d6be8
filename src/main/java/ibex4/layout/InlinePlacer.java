/*
 * Lays out an inline by wrapping its children between a start marker and an end marker. The start
 * marker's class and placer depend on whether the inline is a footnote anchor, a marginalia
 * anchor, or another inline. Each marker copies the inline's attributes, keeps only its own side's
 * space attribute, and has the inline as its parent, and both share the same parent inline id.
 * Children are placed into the enclosing non-wrapper block while the inline is pushed on the area
 * stack. The overridable hooks run after the start marker and after the end marker.
 */
package ibex4.layout;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOInline;
import ibex4.formattingobjects.FOInlineFootnoteAnchor;
import ibex4.formattingobjects.FOInlineMarginaliaAnchor;
import ibex4.formattingobjects.FOWrapper_InlineLevel;
import ibex4.formattingobjects.InlineEndMarker;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.formattingobjects.InlineStartMarker;
import ibex4.formattingobjects.InlineStartMarkerFootnoteAnchor;
import ibex4.formattingobjects.InlineStartMarkerMarginaliaAnchor;
import ibex4.properties.Property;
import ibex4.properties.generated.SpaceEndProperty;
import ibex4.properties.generated.SpaceStartProperty;
import ibex4.renderer.RenderingContext;

public class InlinePlacer extends AbstractInlinePlacer  {
    public InlinePlacer() {
      super(Behaviours.inline);
    }
    /**
     * Lets a subclass or caller supply a different behaviour while reusing positionChildren.
     */
    public InlinePlacer(PlacerBehaviour child) {
        super(child);
    }
    public InlineLevelNode placeNormally(RenderingContext rc, AreaStack stack, Spacing spacing, BlockOrInlineLevelNode prevAreaForSpacing, BlockOrInlineLevelNode node) {
      positionChildren(rc,stack,spacing,node);
      return null;
    }

       /**
        * Records the raw space-start on the marker. The retain flag is set when the sub-property
        * fetched with 284 is specified as "retain", or the one fetched with 188 as "force". Either
        * one sets the flag, and neither ever clears it.
        */
       private void applySpaceStart(InlineLevelNode start_marker, int space_start, FOInline inline) {
         start_marker.inline_raw_space_start=space_start;
         SpaceStartProperty ssp = (SpaceStartProperty) inline.get(Ids.SPACE_START);
         Property retain_prop = ssp.get(284);
         if("retain".equals(retain_prop.getSpecifiedWithUnits())) {
             start_marker.inline_retain_space_start=true;
         }
         Property precedence_prop = ssp.get(188);
         if("force".equals(precedence_prop.getSpecifiedWithUnits())) {
             start_marker.inline_retain_space_start=true;
         }
       }

       /**
        * Mirror of applySpaceStart for the end marker and the SPACE_END property.
        */
       private void applySpaceEnd(InlineLevelNode end_marker, int space_end, FOInline inline) {
         end_marker.inline_raw_space_end=space_end;
         SpaceEndProperty ssp = (SpaceEndProperty) inline.get(Ids.SPACE_END);
         Property retain_prop = ssp.get(284);
         if("retain".equals(retain_prop.getSpecifiedWithUnits())) {
             end_marker.inline_retain_space_end=true;
         }
         Property precedence_prop = ssp.get(188);
         if("force".equals(precedence_prop.getSpecifiedWithUnits())) {
             end_marker.inline_retain_space_end=true;
         }
       }

    public void positionChildren(RenderingContext rc, AreaStack stack, Spacing spacing, BlockOrInlineLevelNode node) {
      FOInline inline=(FOInline)node;
      // An empty inline that is not forced to render places nothing at all, not even its markers.
      if (inline.empty() && ! inline.getRenderEvenIfEmpty()) {
        return;
      }
      GenericList children=inline.getChildren();
      // The block is taken before the inline is pushed, so the children land in the enclosing
      // block's lines.
      FOBlock block = stack.getBlockNotWrapper();
      // Create marker indicating the beginning of an inline block
      InlineStartMarker start_marker=null;
      Placer       start_placer=new InlineStartMarkerFootnoteAnchorPlacer();

           inline.get(Ids.SPACE_START).get(283).getMps(inline);
           inline.get(Ids.SPACE_END).get(283).getMps(inline);

      // Footnote and marginalia anchors get their own start-marker classes and use
      // InlineStartMarkerFootnoteAnchorPlacer. Wrappers and plain inlines get an InlineStartMarker
      // with InlineStartMarkerPlacer.
      if (inline instanceof FOInlineFootnoteAnchor) {
          start_marker =new InlineStartMarkerFootnoteAnchor(rc, inline);
          start_placer =new InlineStartMarkerFootnoteAnchorPlacer();
      }
      else if (inline instanceof FOInlineMarginaliaAnchor) {
          start_marker =new InlineStartMarkerMarginaliaAnchor(rc, inline);
          start_placer =new InlineStartMarkerFootnoteAnchorPlacer();
      }
      else if (inline instanceof FOWrapper_InlineLevel) {
           start_marker =new InlineStartMarker(rc, inline);
           start_placer =new InlineStartMarkerPlacer();
      }
      else {
          start_marker =new InlineStartMarker(rc, inline);
          start_placer =new InlineStartMarkerPlacer();
      }

       // The index key is copied as its specified text onto the start marker only.
       if (inline.getHasProperty(Ids.INDEX_KEY)) {
           start_marker.setAttribute(Ids.INDEX_KEY, inline.get(Ids.INDEX_KEY).getSpecifiedWithUnits());
       }
      start_marker.appendAttributesFrom(inline);
      // The start marker drops space-end and the end marker drops space-start, so each space is
      // applied on one side only.
      start_marker.removeSpaceEndAttributes();
      start_marker.calcTraits();
      start_marker.setParent(inline);
      // No previous area is passed, so the marker's spacing is not measured against an earlier
      // sibling.
      start_placer.placeNormally(rc,stack,spacing, null, start_marker);
      
      insertBidiStartCharacters(rc,stack,spacing,node);
      children.size();
      boolean discardOverflow=false;
      int blockProgressionDimensionLimit=Integer.MAX_VALUE; // no limit on size
    // Pushed so that children see this inline as their enclosing area. The pop must always follow,
    // or later siblings would be placed inside this inline.
    stack.push(inline); // add it to the stack even if it is empty
	  ChildPlacer.placeChildren(rc,stack,blockProgressionDimensionLimit,discardOverflow,spacing,children, block);
      stack.pop();
    //Mirrored Marker, see start marker above
      InlineEndMarker end_marker=new InlineEndMarker(rc, inline);
      end_marker.appendAttributesFrom(inline);
      end_marker.removeSpaceStartAttributes();
      end_marker.calcTraits();
      Placer       end_placer=new InlineEndMarkerPlacer();
      // Copies the start marker's parent inline id so that the two markers can be matched as a
      // pair.
      end_marker.setParentInlineId(start_marker.getParentInlineId());
      end_marker.setParent(inline);
        end_placer.placeNormally(rc,stack,spacing, null, end_marker);

      insertBidiEndCharacters(rc,stack,spacing,node);
    }
    
    /**
     * Empty by default. Subclasses can override these hooks to add content right after the start
     * marker and right after the end marker.
     */
    protected void insertBidiStartCharacters(RenderingContext rc, AreaStack stack, Spacing spacing, BlockOrInlineLevelNode node) { }
    protected void insertBidiEndCharacters  (RenderingContext rc, AreaStack stack, Spacing spacing, BlockOrInlineLevelNode node) { }
}
