/*
 * Base for inline nodes that hold a run of characters. It writes through the word writer and says
 * text objects should be created. Each Run recorded in _text_objects_created_by_this_word becomes
 * a placement record on an annotation, and the list is then cleared.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Annotation;
import ibex4.destinations.pdf.PlacementRecord;
import ibex4.destinations.pdf.Run;
import ibex4.destinations.pdf.writers.WriterFactory;
import ibex4.interfaces.IPDFWriter;
import ibex4.logical.LogicalPage;
import ibex4.renderer.RenderingContext;
import ibex4.utils.columnwidthcalcs.AutoData;

import java.util.Iterator;

/**
 * Abstract base class for collections of characters.
 */
public abstract class WordBase extends InlineLevelNode {

    /**
     * Holds Run objects; generatePlacementRecords casts each element to Run and empties the list
     * once the records are made.
     */
    protected GenericList _text_objects_created_by_this_word;

    public WordBase(RenderingContext rc) {
        super(rc);
    }

    /**
     * The page argument is not stored; only the font size is set.
     */
    public WordBase(RenderingContext rc, float fs, LogicalPage page) {
        super(rc);
        super.setFontSize(fs);
    }

    /**
     * Set the inline area width of the WORD node prior to its
     * being used in the break algorithm.
     */
    public void calculateWidth(RenderingContext rc, InlineLevelNode previousOnLine) {
        // Only an empty word gets its width here, through recalculateWidth; this method leaves a
        // non-empty word unchanged.
        if (empty()) {
            recalculateWidth();
            return;
        }

    }

    public boolean getShouldCreateTextObject() {
        return true;
    }

    public IPDFWriter getWriter() {
        return WriterFactory.wordWriter;
    }

    public void generatePlacementRecords(RenderingContext rc, Annotation anno) {
        if ((anno != null) && !GenericList.empty(_text_objects_created_by_this_word)) {
            // one placement record per text object created by this word
            Iterator text_objectitr = _text_objects_created_by_this_word.iterator();
            while (text_objectitr.hasNext()) {
                Run text_object = (Run) text_objectitr.next();
                PlacementRecord pr = new PlacementRecord(
                        text_object.getLocalSpaceStartOffset(),
                        text_object.getLocalSpaceBeforeOffset(),
                        text_object.getCachedFontSize(),
                        text_object.getSourceAreaWidthMps(),
                        text_object.getSourceAreaHeightMps(),
                        text_object.getTransform());
                anno.addPlacementRecord(pr);
            }
            // Once the list is cleared, a second call adds no duplicate records until new text
            // objects are recorded.
            _text_objects_created_by_this_word.clear();
        }
    }

    public AutoData getCalculateAutoDataImpl(RenderingContext rc, int depth) {
        AutoData data = new AutoData();

        // Specified widths come first. After them, an empty word returns an empty AutoData and a
        // non-empty one returns null.
        if (checkForSpecifiedWidths(data))
            return data;

        if (empty()) {
            return data;
        }

        return null;
    }

    @Override
    public void promoteFromLastChild() {

    }
}
