/*
 * Base for PDF annotation dictionaries whose rectangle comes from where their source content was
 * placed. Records are collected with addPlacementRecord; updatePlacementRecordsFromTransforms then
 * rewrites each as a TransformedPlacementRecord, and only after that can
 * updateCornersFromPlacementRecords read page-space positions into the corners, scaled to PDF
 * units. Subclasses cache source properties and build the PDF objects.
 */
package ibex4.destinations.pdf;

import ibex4.collections.GenericList;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

public abstract class Annotation extends PDFDictionary {
    /**
     * Left, bottom, right, top, filled by updateCornersFromPlacementRecords.
     */
    private float[] _corners = new float[4];
    /**
     * Created on the first addPlacementRecord.
     */
    private GenericList _placement_records;
    
    public Annotation(int _number) {
        super(_number);
    }
    
    protected float[] getCorners() {
        return _corners;
    }
    
    public void clearPlacementRecords() {
        if (!GenericList.empty(_placement_records)) {
            _placement_records.clear();
        }
    }
    
    public abstract void cachePropertiesOfSourceObject(RenderingContext rc, ObjectWithAttributes source);
    
    public void addPlacementRecord(PlacementRecord topr) {
        if (_placement_records == null) {
            _placement_records = new GenericList();
        }
        _placement_records.push_back(topr);
    }
    
    public abstract void makePDFObjects(RenderingContext rc, GenericList objects);
    
    protected GenericList getPlacementRecords() {
        return _placement_records;
    }
    
    protected void setFieldsInBaseClass() {
        addEntry(Names.TYPE,Names.ANNOT);
    }
    
    /**
     * Copies each record's offsets, cached font size, int-truncated source size and transform into
     * a TransformedPlacementRecord; with no records the annotation is returned unchanged.
     */
    public Annotation updatePlacementRecordsFromTransforms() {
        if (GenericList.empty(_placement_records)) {
            return this;
        }
        
        GenericList replaced_placement_records = new GenericList();
        Iterator placementitr = _placement_records.iterator();
        while (placementitr.hasNext()) {
            PlacementRecord placement = (PlacementRecord)placementitr.next();
            TransformedPlacementRecord transformed = new TransformedPlacementRecord(placement.getLocalSpaceStartOffset(),
                    placement.getLocalSpaceBeforeOffset(),placement.getCachedFontSize(),
                    (int)placement.getSourceAreaWidthMps(),
                    (int)placement.getSourceAreaHeightMps(),
                    placement.getTransform());
            replaced_placement_records.push_back(transformed);
        }
        
        _placement_records = replaced_placement_records;
        
        return this;
    }
    
    /**
     * Needs the records already transformed, since each is cast to TransformedPlacementRecord, and
     * needs the list to exist; an empty list leaves all corners 0.
     */
    public Annotation updateCornersFromPlacementRecords() {
        _corners[3] = _corners[2] = _corners[1] = _corners[0] = 0.0f;
        boolean first = true;
        Iterator transformed_placementitr = _placement_records.iterator();
        while (transformed_placementitr.hasNext()) {
            TransformedPlacementRecord transformed_placement = (TransformedPlacementRecord)transformed_placementitr.next();
            int top = 0;
            int left = transformed_placement.getPageSpaceX();
            int right = left + transformed_placement.getPageSpaceWidth();
            // Top and bottom both start at the page-space y; bottom then drops by the height.
            int bottom = top = transformed_placement.getPageSpaceY();
            bottom =  bottom - transformed_placement.getPageSpaceHeight();
            
            // Example: y 5000 and height -2000 give bottom 7000 above top 5000, so they swap and
            // bottom stays the smaller.
            if (!(bottom<=top)) {//ensure calculations are done in the proper order.
                int tmp = top;
                top = bottom;
                bottom = tmp;
            }
            
            if (first) {
                first = false;
                _corners[0] = left;
                _corners[1] = bottom;
                _corners[2] = right;
                _corners[3] = top;
            }
            else {
                // we want the most extreme corners.
                _corners[0] = Math.min(_corners[0],left);
                _corners[1] = Math.min(_corners[1],bottom);
                _corners[2] = Math.max(_corners[2],right);
                _corners[3] = Math.max(_corners[3],top);
            }
        }
        // Example: corners 10000, 20000, 110000, 80000 mps become 10, 20, 110, 80.
        for (int i = 0; i<_corners.length;i++) {
            _corners[i] = _corners[i]*0.001f; //convert mps into PDF units.
        }
        return this;
    }
    
    /**
     * Top corner truncated to int, in PDF units once the corners are converted.
     */
    public int getMaxY() {
        if (_corners != null && _corners.length == 4) {
            return (int)_corners[3];
        } 
        else {
            return 0;
        }
    }
}
