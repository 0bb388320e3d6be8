package ibex4.destinations.pdf;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.IndirectReferenceStub;
import ibex4.destinations.pdf.primitives.ListOfIndirectReferences;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.renderer.PDFRenderingContext;
import ibex4.renderer.RenderingContext;
import ibex4.utils.DictionaryEntry;

import java.util.Iterator;

/**
 * A tree of PDF page objects.
 * <p>
 * <i>This class is not for public consumption.</i>
 * 
 */
public class PageTree extends PDFDictionary{
	
	/**
	 * Objects collected in the most recent sequence of 
	 * page objects.
	 */
	private GenericList _objects = new GenericList();
	
	/**
	 * The list of kids. 
	 * <p>
	 * This list may contain a mixture of nodes or pages.
	 */
	private ListOfIndirectReferences _kids = new ListOfIndirectReferences();
	
	/**
	 * The page subnodes.
	 */
	private PageTree _subnode;

	/**
	 * Subnode for the table of contents pages.
	 */
	private PageTree _tocSubnode;

	/**
	 * Maximum number of pages held by a single subnode.
	 */
	private static int PAGES_PER_NODE_IN_PAGE_TREE = 33;

	/** 
	 * The count of pages in this subtree. This value
	 * is tracked throughout the life of the tree and 
	 * written out just before the indexes are written
	 * to file.
	 * 
	 */
	private int _pageCount  = 0;

	/**
	 * TOC declaration.
	 */
	private boolean _tocMode;

    /**
     * Constructs a page tree with the specified object number.
     * @param number the object number
     */
	public PageTree(int number) {
		super(number);
		addEntry(Names.TYPE, Names.NAME_PAGES);
	}

	/**
	 * Adds a page to this tree.
	 * 
	 * @param rc The rendering context
	 * @param page The page to add.
	 */
    public void addPage(RenderingContext rc, PDFPage page) {
        if(!_tocMode){
            if(_subnode == null){
                _subnode = new PageTree(rc.getNext());
            }
            if(_subnode._kids.size() >= PAGES_PER_NODE_IN_PAGE_TREE){
                renderSubNode(rc);
            }
            if (_subnode == null) {
                _subnode = new PageTree(rc.getNext());
            }
            _subnode._kids.add(new IndirectReferenceStub(page));
            page.makePDFObjects(rc, _objects, _subnode);
        }
        else{
            _tocSubnode._kids.add(new IndirectReferenceStub(page));
            page.makePDFObjects(rc, _objects, _tocSubnode);
        }
        _pageCount++;
        PDFRenderingContext pdfrc = (PDFRenderingContext) rc;
        GenericMap images = pdfrc.getImageToXObjectMap();
        if (!GenericMap.empty(images)) {
            GenericList unwrittenObjects = rc.getCatalog().getUnwrittenObjects();
            Iterator entryitr = images.keySet().iterator();
            while(entryitr.hasNext()) {
                DictionaryEntry entry = new DictionaryEntry();
                entry.Key = entryitr.next();
                entry.Value = images.get(entry.Key);
                // Write the object itself, then the object it depends on, if any.
                XObject group_or_image = (XObject) entry.Value;
                writeUnwrittenImageOrTransparencyGroup(rc, unwrittenObjects, group_or_image);
                writeUnwrittenImageOrTransparencyGroup(rc, unwrittenObjects, group_or_image.getDependendentObject());
            }
        }
    }

    private void writeUnwrittenImageOrTransparencyGroup(RenderingContext rc, GenericList unwrittenObjects,XObject xobject) {
        if (xobject == null || xobject.getHasBeenWrittenToFile()) {
            return;
        }
        unwrittenObjects.add_range(xobject.getRenderedObjects(rc));   
        xobject.setWrittenToFile(true);
        xobject.freeSpace();
    }

    /**
	 * Returns the list of objects collected for
	 * the most recent run of PDF pages. 
	 * @return the objects
	 */
	public GenericList getAndClearUnrenderedPages() {
		GenericList result = _objects;
		_objects = new GenericList();
		return result;
	}   
    
	/**
	 * Returns PDF objects for this node and any descendants
	 * required by it.
	 * @param rc the rendering context
	 * @return the objects to render
	 */
	public GenericList makePDFObjects(RenderingContext rc) {						
		renderSubNode(rc);	
        renderTOCSubNode(rc);
		addEntry(Names.NAME_COUNT, new PrimitiveInteger(_pageCount));
		addEntry(Names.KIDS, _kids );
		_objects.push_back(new RenderedObject(rc, this));
	    return _objects;		
	}
	
	/**
	 * Returns the page count of the defined tree.
	 * 
	 * @return the page count
	 */
	public int getPageCount(){
		return _pageCount;
	}
	
	/**
	 * Returns the page count of this tree plus one.
	 * @return the page number
	 */
	public int getHighestPageNumber(){
		return getPageCount() + 1;
	}
	
	/**
	 * Renders the subnode, if any.
	 * 
	 * @param rc the rendering context
	 */
	private void renderSubNode(RenderingContext rc){
        if(_subnode == null){
            return;
        }
        _subnode.addEntry(Names.NAME_COUNT, new PrimitiveInteger(_subnode._kids.size()));
        _subnode.addEntry(Names.KIDS, _subnode._kids );
		_subnode.addEntry(Names.PARENT,new IndirectReference(this));            	
		_objects.push_back(new RenderedObject(rc, _subnode));
		_kids.add(new IndirectReferenceStub(_subnode));
		_subnode=null;
	}

	/**
	 * Renders the toc subnode if any.
	 * 
	 * @param rc the rendering context
	 */
    private void renderTOCSubNode(RenderingContext rc){
        if(_tocSubnode == null){
            return;
        }
        _tocSubnode.addEntry(Names.NAME_COUNT, new PrimitiveInteger(_tocSubnode._kids.size()));
        _tocSubnode.addEntry(Names.KIDS, _tocSubnode._kids);
        _tocSubnode.addEntry(Names.PARENT, new IndirectReference(this));
        _objects.push_back(new RenderedObject(rc, _tocSubnode));
    }

    /**
     * Toggle toc mode.
     * 
     * @param rc the rendering context
     */
    public void changeToTOCMode(RenderingContext rc) {
        this._tocMode = true;
        renderSubNode(rc);
    }

    /**
     * Set the toc location.
     * 
     * @param rc the rendering context
     */
    public void setTOCLocation(RenderingContext rc) {
        renderSubNode(rc);
        if(this._tocSubnode == null){
            _tocSubnode = new PageTree(rc.getNext());
            _kids.add(new IndirectReferenceStub(_tocSubnode));
        }
    }
    
    /**
     * Returns a list of all the rendered objects that
     * can be written to disk now, removing them from the
     * internal list of objects. Returns <code>null</code>
     * if there are no collected objects.
     * 
     * @return list of objects
     */
    public GenericList getFlushableRenderedObjects() {
        GenericList candidates = new GenericList(_objects);
        if(candidates==null || candidates.empty()){
            return null;
        }
        _objects.clear();
        GenericList results = new GenericList();
        for(Iterator roitr = candidates.iterator();roitr.hasNext();){
            RenderedObject ro = ((RenderedObject)roitr.next());
            if(ro.getCanBeWrittenToFileBeforeEndOfJob()){
                results.push_back(ro);
            }
            else{
                _objects.push_back(ro);            
            }
        }
        
        return results;
    }
}
