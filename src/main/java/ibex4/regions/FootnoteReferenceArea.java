/*
 * Trims the footnotes held in a region's footnote area so that they match what a page layout can
 * hold. removeFootnote and retainOnlyFootnotesForTheseAnchorIds work on the children of the first
 * normal flow reference area inside the first span area, found through getFirstNFRA and
 * getChildrenOfFirstNFRA, and do nothing when that chain is missing.
 * retainOnlyFootnotesForTheseAnchorIds sets the anchor-rendered flag from a list of footnote
 * numbers and then drops the footnotes still without it. The two retainOnlyFootnotesInSolution
 * overloads cut the region's unpositioned footnote list to a count and pass the rest to an
 * overflow list. They then truncate the area's footnote children to match and store the new
 * footnote height on the region.
 */
package ibex4.regions;

import ibex4.collections.GenericList;
import ibex4.formattingobjects.FOFootnote;
import ibex4.layout.Solution;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

public class FootnoteReferenceArea extends SubRegion {
    public FootnoteReferenceArea(RenderingContext rc) { super(rc); }

    public void removeFootnote(FOFootnote fn) {
        // Removes the footnote from the children of the first normal flow reference area.
        GenericList existing = getChildrenOfFirstNFRA();
        if (existing != null)
            existing.remove(fn);
    }

    public void retainOnlyFootnotesForTheseAnchorIds(GenericList pendingFootnotesGoHere, GenericList footnoteIdsOnPage) {
        // Any footnotes anchored on this page have the flag anchor_rendered set to true,
        // and footnotes whose anchor has not been rendered are removed.

        int i;
        GenericList existing = getChildrenOfFirstNFRA();
        if (footnoteIdsOnPage != null && footnoteIdsOnPage.size() != 0) {
            if (existing == null) {
                // Nothing is done here.
            }
        }
        // The pending list is flagged before the early return below, so pending footnotes get
        // their flags even when this area has no children. A null footnoteIdsOnPage flags nothing,
        // so only footnotes flagged earlier survive the filter.
        if (pendingFootnotesGoHere != null) {
            for (Iterator fnitr = pendingFootnotesGoHere.iterator(); fnitr.hasNext(); ) {
                FOFootnote fn = (FOFootnote) fnitr.next();
                if (!fn.getAnchorHasBeenRendered()) {
                    if (footnoteIdsOnPage != null && footnoteIdsOnPage.contains(fn.getFootnoteNumber()))
                        fn.setAnchorHasBeenRendered(true);
                }
            }
        }
        if (existing == null || existing.empty())
            return;

        // The index only advances when the current item is kept.
        for (i = 0; i < existing.size(); ) {
            // Worked trace: for the children [block, fn1 already flagged, fn2 whose number is in
            // the ids, fn3 in neither], i=0 keeps the block, i=1 keeps fn1, i=2 flags and keeps
            // fn2, and i=3 removes fn3. The loop then ends with three children. Children that are
            // not footnotes are always kept.
            ObjectWithAttributes item = (ObjectWithAttributes) existing.getAt(i);
            if (item instanceof FOFootnote) {
                FOFootnote fn = (FOFootnote) item;
                if (footnoteIdsOnPage != null && footnoteIdsOnPage.contains(fn.getFootnoteNumber()))
                    fn.setAnchorHasBeenRendered(true);
                if (fn.getAnchorHasBeenRendered()) {
                    i++;
                    continue;
                }
                existing.RemoveAt(i);
            }
            else // not a footnote
                i++;
        }
    }
    private NormalFlowReferenceArea getFirstNFRA() {
        // Returns null when there are no span children, so callers treat a missing footnote area
        // as having nothing to remove.
        if (GenericList.empty(_children))
            return null;
        SpanReferenceArea first = getSRA_first();
        return first.getNFRA_first();
    }
    private GenericList getChildrenOfFirstNFRA() {
        NormalFlowReferenceArea nfra = getFirstNFRA();
        if (nfra == null)
            return null;
        GenericList existing = nfra.getChildren();
        return existing;
    }
    /**
     * Called with the chosen layout solution: the first best.footnote_count unpositioned footnotes
     * stay. A null best, or no unpositioned footnotes, leaves everything untouched.
     */
    public void retainOnlyFootnotesInSolution(RenderingContext rc, FORegion region, Solution best, GenericList anchors_in_region, GenericList overflowFootnotes) {
        GenericList existing = region.getUnpositionedFootnoteBlocks();
        if (GenericList.empty(existing) || best == null)
            return;
        GenericList nonfitting = existing.tail(best.footnote_count);
        if (!nonfitting.empty()) {
            overflowFootnotes.push_front_range(nonfitting);
            for (Iterator fnoitr = nonfitting.iterator(); fnoitr.hasNext(); ) {
                FOFootnote fno = (FOFootnote) fnoitr.next();
                // Overflowing footnotes whose number is in anchors_in_region are flagged, so that
                // retainOnlyFootnotesForTheseAnchorIds keeps them later instead of dropping them.
                if (anchors_in_region.contains(fno.getFootnoteNumber()))
                    fno.setAnchorHasBeenRendered(true);
            }
        }
        existing.truncate(best.footnote_count);
        //Now we need to truncate the region to the same size.
        FootnoteReferenceArea fra = region.getFootnoteReferenceArea();
        // A count of zero empties the whole footnote area instead of truncating its first column.
        if (best.footnote_count == 0)
            fra.clear();
        else {
            SpanReferenceArea sra = fra.getSRA_first();
            if (sra != null) {
                NormalFlowReferenceArea nra = sra.getNFRA_first();
                if (nra != null && !nra.empty()) {
                    GenericList kids = nra.getChildren();
                    // leading is the number of entries accepted by
                    // CountLeadingElementsWhichAreNotFootnotes. Adding it keeps those entries out
                    // of the footnote quota: with 2 leading entries and a count of 3, the children
                    // are cut to 5.
                    int leading = kids.count(new CountLeadingElementsWhichAreNotFootnotes());
                    nra.getChildren().truncate(best.footnote_count + leading);
                    //Once that's done, we also need to recalc the remaining footnote BPD.
                    int height = nra.recalcOwnBPD(rc);
                    // The region's footnote height is set from the recalculated area, so it
                    // reflects only the footnotes that remain.
                    region.setHeightOfFootnotes(height);
                }
            }
        }

    }
    /**
     * Same steps as the Solution overload, but the count is passed in directly, so there is no
     * solution to check for null.
     */
    public void retainOnlyFootnotesInSolution(RenderingContext rc, FORegion region, int number_footnotes_to_retain, GenericList anchors_in_region, GenericList overflowFootnotes) {
        GenericList existing = region.getUnpositionedFootnoteBlocks();
        if (GenericList.empty(existing))
            return;
        GenericList nonfitting = existing.tail(number_footnotes_to_retain);
        if (!nonfitting.empty()) {
            overflowFootnotes.push_front_range(nonfitting);
            for (Iterator fnoitr = nonfitting.iterator(); fnoitr.hasNext(); ) {
                FOFootnote fno = (FOFootnote) fnoitr.next();
                if (anchors_in_region.contains(fno.getFootnoteNumber()))
                    fno.setAnchorHasBeenRendered(true);
            }
        }
        existing.truncate(number_footnotes_to_retain);
        //Now we need to truncate the region to the same size.
        FootnoteReferenceArea fra = region.getFootnoteReferenceArea();
        if (number_footnotes_to_retain == 0)
            fra.clear();
        else {
            SpanReferenceArea sra = fra.getSRA_first();
            if (sra != null) {
                NormalFlowReferenceArea nra = sra.getNFRA_first();
                if (nra != null && !nra.empty()) {
                    GenericList kids = nra.getChildren();
                    int leading = kids.count(new CountLeadingElementsWhichAreNotFootnotes());
                    nra.getChildren().truncate(number_footnotes_to_retain + leading);
                    //Once that's done, we also need to recalc the remaining footnote BPD.
                    int height = nra.recalcOwnBPD(rc);
                    region.setHeightOfFootnotes(height);
                }
            }
        }

    }

}
