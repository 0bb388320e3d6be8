/*
 * Abstract sink through which shared drawing code places page content. Each addObject overload
 * takes one kind of drawable item with its transform, a z-index and an add_objects flag, and the
 * subclass decides where the item goes. Background and border drawing is delegated to
 * CommonBorderWriterImpl, which receives this adapter together with the area and transformation
 * stacks. The rendering context given at construction is kept for subclasses and callers.
 */
package ibex4.destinations;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.pdf.AbstractImageInvocation;
import ibex4.destinations.pdf.ForwardReferenceObject;
import ibex4.destinations.pdf.PDFBlockContainerClippingRectPush;
import ibex4.destinations.pdf.PDFClippingRectPop;
import ibex4.destinations.pdf.PDFClippingRectPush;
import ibex4.destinations.pdf.PDFDeferredLine;
import ibex4.destinations.pdf.PDFPath;
import ibex4.destinations.pdf.PDFRect;
import ibex4.destinations.pdf.Run;
import ibex4.destinations.pdf.StraightLine;
import ibex4.destinations.pdf.Transform;
import ibex4.destinations.pdf.primitives.PrimitiveDictionary;
import ibex4.destinations.pdf.writers.CommonBorderWriterImpl;
import ibex4.renderer.RenderingContext;

public abstract class WriterAdapter {
    /**
     * Stored exactly as given; the constructor does not check it, so subclasses that use it must
     * allow for null.
     */
    protected RenderingContext _rc;
    
    protected WriterAdapter(RenderingContext rc) {
        _rc = rc;
    }
    
    public abstract PrimitiveDictionary getXObjectDictionary();
    
    public RenderingContext getRC() {
        return _rc;
    }
    
    public abstract boolean getEmptyTextObjectExistsForId(String id);
    
    public abstract void addEmptyTextObject(Transform transform, String id, Run textObject, 
            int zindex, boolean add_objects);
    
    public abstract void addObject(Transform transform, ForwardReferenceObject forward,
            int zindex, boolean add_objects);
    
    public abstract void addObject(Transform transform, AbstractImageInvocation invocation,
            int zindex, boolean add_objects);
    
    public abstract void addObject(Transform transform, PDFRect forward, int zindex, boolean add_objects);
    
    public abstract void addObject(Transform transform, PDFClippingRectPush push, int zindex, boolean add_objects);
    
    public abstract void addObject(Transform transform, PDFBlockContainerClippingRectPush push, int zindex, boolean add_objects);
    
    /**
     * Unlike every other addObject overload, the clipping pop takes no transform.
     */
    public abstract void addObject(PDFClippingRectPop pop, int zindex, boolean add_objects);
    
    public abstract void addObject(Transform transform, PDFPath pop, int zindex, boolean add_objects);
    
    public abstract void addObject(Transform transform, StraightLine pop, int zindex, boolean add_objects);
    
    public abstract void addObject(Transform transform, Run pop, int zindex, boolean add_objects);
    
    /**
     * Lines given here are deferred rather than placed with the other objects; the subclass
     * decides where they are collected.
     */
    public abstract void addDeferredLine(PDFDeferredLine line);
    
    /**
     * Tells callers whether a physical font object should be created for text placed through this
     * adapter.
     */
    public abstract boolean getCreatePhysicalFontObject();
    
    /**
     * Both flags are passed through unchanged to the shared background code.
     */
    public void writeBackground(AreaStack stack, TransformationStack tstack, Object obj, boolean clip_background_images, boolean add_objects) {
    	CommonBorderWriterImpl.writeBackground(this, stack, tstack, obj, clip_background_images, add_objects);
    }
    
    public void writeBorders(AreaStack stack, TransformationStack tstack, Object obj, boolean add_objects) {
    	CommonBorderWriterImpl.writeBorders(this, stack, tstack, obj, add_objects);    	
    }
}
