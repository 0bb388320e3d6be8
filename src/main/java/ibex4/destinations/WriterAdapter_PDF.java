/*
 * PDF implementation of the writer adapter. Every placement call is forwarded unchanged to the one
 * PDFPage given at construction, so the page decides what zindex and add_objects mean. Deferred
 * lines bypass the page and go to the catalog of the rendering context. Only the empty-text-object
 * lookup checks for a null page; every other method that uses the page dereferences it directly.
 */
package ibex4.destinations;

import ibex4.destinations.pdf.AbstractImageInvocation;
import ibex4.destinations.pdf.Catalog;
import ibex4.destinations.pdf.ForwardReferenceObject;
import ibex4.destinations.pdf.PDFBlockContainerClippingRectPush;
import ibex4.destinations.pdf.PDFClippingRectPop;
import ibex4.destinations.pdf.PDFClippingRectPush;
import ibex4.destinations.pdf.PDFDeferredLine;
import ibex4.destinations.pdf.PDFPage;
import ibex4.destinations.pdf.PDFPath;
import ibex4.destinations.pdf.PDFRect;
import ibex4.destinations.pdf.Run;
import ibex4.destinations.pdf.StraightLine;
import ibex4.destinations.pdf.Transform;
import ibex4.destinations.pdf.primitives.PrimitiveDictionary;
import ibex4.renderer.RenderingContext;

public class WriterAdapter_PDF extends WriterAdapter {
    /**
     * Target of every forwarded object; set only in the constructor, so it is fixed for the
     * adapter's lifetime.
     */
    private PDFPage _page;
    
    public WriterAdapter_PDF(RenderingContext rc, PDFPage page) {
        super(rc);
        _page = page;
    }
    
    /**
     * Returns false when no page is attached; otherwise the answer comes from the page's own
     * record for that id.
     */
    public boolean getEmptyTextObjectExistsForId(String id) {
        return (_page != null && _page.emptyTextObjectExistsForId(id));
    }
    
    public void addEmptyTextObject(Transform transform, String id, Run textObject, 
            int zindex, boolean add_objects) {
        _page.addEmptyTextObject(transform, id, textObject, zindex, add_objects);
    }
    
    public void addObject(Transform transform, ForwardReferenceObject forward, 
            int zindex, boolean add_objects) {
        _page.addObject(transform, forward, zindex, add_objects);
    }
    
    public void addObject(Transform transform, AbstractImageInvocation invocation, 
            int zindex, boolean add_objects) {
        _page.addObject(transform, invocation, zindex, add_objects);
    }
    
    public void addObject(Transform transform, PDFRect forward, int zindex, boolean add_objects){
        _page.addObject(transform, forward, zindex, add_objects);
    }

    public void addObject(Transform transform, PDFClippingRectPush push, int zindex, boolean add_objects){
        _page.addObject(transform, push, zindex, add_objects);
    }
    
    public void addObject(Transform transform, PDFBlockContainerClippingRectPush push, int zindex, boolean add_objects){
        _page.addObject(transform, push, zindex, add_objects);
    }

    public void addObject(PDFClippingRectPop pop, int zindex, boolean add_objects){
        _page.addObject(pop, zindex, add_objects);
    }

    public void addObject(Transform transform, PDFPath pop, int zindex, boolean add_objects){
        _page.addObject(transform, pop, zindex, add_objects);
    }

    public void addObject(Transform transform, StraightLine pop, int zindex, boolean add_objects){
        _page.addObject(transform, pop, zindex, add_objects);
    }

    public void addObject(Transform transform, Run texto, int zindex, boolean add_objects){
        _page.addObject(transform, texto, zindex, add_objects);
    }

    public PrimitiveDictionary getXObjectDictionary() {
        return _page.getXObjectDictionary();
    }
    
    /**
     * Deferred lines are gathered on the catalog, not on the page; if the context or its catalog
     * is null the line is silently dropped.
     */
    public void addDeferredLine(PDFDeferredLine line) {
        if (_rc!=null) {
            Catalog catalog = _rc.getCatalog();
            if (catalog!=null) {
                catalog.addDeferredLine(line);
            }
        }
    }
    
    /**
     * Always true: PDF output creates a physical font object.
     */
    public boolean getCreatePhysicalFontObject() { 
        return true;
    }
}
