/*
 * Creates the Catalog, registers it on the rendering context, and passes each logical page to it.
 */
package ibex4.destinations.pdf;

import ibex4.destinations.Destination;
import ibex4.logical.LogicalPage;
import ibex4.renderer.RenderingContext;

public class Destination_PDF  extends Destination {

    private Catalog _catalog;
    public Destination_PDF(RenderingContext rc) {
        super(rc);
      _catalog = new Catalog(rc);
      rc.setCatalog(_catalog);
    }

    public void addLogicalPageImpl(LogicalPage logicalPage) {
        _catalog.addPage(getRC(), logicalPage);
    }

}
