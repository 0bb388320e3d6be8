package ibex4.utils;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.writers.PDFSegmentListHolderWriter;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.logical.GraphicObjectWithAttributes;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

/**
 * Wrapper for a list of segments. Supports getting a writer for the segments.
 *
 */
public class SegmentListWrapper extends ObjectWithAttributes implements IPDFWritable {
   
    /** Storage location for a list of segments. */
    protected GenericList _segments = new GenericList();
	  
    /**
     * Create the wrapper.
     * @param rc rendering context for attributes applied to segments
     */
    public SegmentListWrapper(RenderingContext rc) {
           super(rc);
    }
    
    /**
     * Determines if a segment list is empty.
     * @param other the segment list to check
     * @return returns true if null or empty, false if not
     */
    public static boolean empty(SegmentListWrapper other)
    {
        return (other == null || other.size() == 0);
    }
	
    /**
     * Adds a segment to the end of segments list.
     * @param segment the segment to add
     */
    public void push_back(GraphicObjectWithAttributes segment) {
        if (segment == null) return;
        _segments.push_back(segment);
    }
	
    /**
     * Getter method for the list of segments.
     * @return Returns the segments.
     */
    public GenericList getSegments() {
         return _segments;
    }
	
    /**
     * Clears the list of segments.
     */
    public void clear() {
       if (_segments != null) {
        _segments.clear();
        }
    }
	
    /**
     * Returns the size of the segment list.
     */
    public int size() {
           return _segments.size();
    }
	
    /**
     * Instantiates and returns a new PDF segment list writer.
     */
    public IPDFWriter getWriter() {
        return new PDFSegmentListHolderWriter();
    }
}
