/*
 * PDF factory that builds a PDFRenderingContext from a fresh object numberer, a fresh assembler
 * and the document's font factory, and wraps any given context in a new Destination_PDF.
 */
package ibex4.destinations;

import ibex4.destinations.pdf.Destination_PDF;
import ibex4.destinations.pdf.ObjectNumberer;
import ibex4.logical.DocumentBase;
import ibex4.renderer.Assembler;
import ibex4.renderer.PDFRenderingContext;
import ibex4.renderer.RenderingContext;

public class DestinationManager_PDF extends DestinationManager {
    public RenderingContext createAppropriateRenderingContext(DocumentBase document) {
        return new PDFRenderingContext(new ObjectNumberer(),document,null,null,new Assembler(),document.getFontFactory());    
    }
    
    public Destination getDestination(RenderingContext rc) {
        return new Destination_PDF(rc);
    }
}
