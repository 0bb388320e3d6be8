package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.formattingobjects.FOMarker;
import ibex4.formattingobjects.FOPageSequence;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

/*******************
 * Markers used in headers and footers.
 * 
 * The content of an fo:marker is not processed here; the marker records the byte offset
 * of its element and is read back from there by fo:retrieve-marker.
 ***********************/

public class MarkerTag extends Tag {
	
	public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {
		rc.setMarkersUsedInThisDocument(true);
		
		FOMarker marker = new FOMarker(rc);
		marker.setByteOffset(context.current_itr.getOffsetOfCurrentElement())
			.setProperties_ZOrder_Parent( attrs, context, false);
		
		FOPageSequence ps = rc.getCurrentPageSequence();
		if ( ps != null ) {
			marker.setContainingPageSequenceObjectNumber(ps.getObjectNumber());
		}
		
		ObjectWithAttributes top = context.peek();
		if ( top != null ) {
			top.addMarker(marker);
		}
		
		// the marker content is read later from its byte offset, so skip it here
		context.current_itr.skipRestOfCurrentElement();
	}

}
