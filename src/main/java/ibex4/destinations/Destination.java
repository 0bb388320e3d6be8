/*
 * Abstract output target for laid-out logical pages: addLogicalPage hands each page to the
 * subclass's addLogicalPageImpl, and terminate does nothing unless overridden.
 */
package ibex4.destinations;

import ibex4.logical.LogicalPage;
import ibex4.renderer.RenderingContext;

public abstract class Destination {
    private RenderingContext _rc;
    
    public Destination(RenderingContext rc) {
        super();
        _rc = rc;
    }
    
    protected RenderingContext getRC() {
        return _rc;
    }
    
    public void addLogicalPage(LogicalPage page) {
        addLogicalPageImpl(page);
    }
    
    public abstract void addLogicalPageImpl(LogicalPage page);
    
    public void terminate() {
        
    }
}
