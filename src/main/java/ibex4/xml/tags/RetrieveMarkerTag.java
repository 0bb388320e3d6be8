/*
 * Replays a stored fo:marker in place of fo:retrieve-marker. Start reads the retrieve attributes
 * through a throwaway ObjectWithAttributes. It then asks the rendering context for the marker
 * matching the class name, position, current logical page number, boundary and current page
 * sequence object number. Finally, it feeds the marker's stored element back through the flow
 * reader from its byte offset. Start pushes nothing onto the context, so end has nothing to undo.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOMarker;
import ibex4.formattingobjects.FOPageSequence;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.intermediateformat.MarkerIterator;
import ibex4.logging.Logger;
import ibex4.logical.LogicalPage;
import ibex4.logical.ObjectWithAttributes;
import ibex4.reading.ps.FlowReader;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

/**
 * Handles fo:retrieve-marker, using the attributes
 *  retrieve-class-name
 *  retrieve-boundary
 *  retrieve-position
 */



public class RetrieveMarkerTag extends Tag {


	/****************************************************************************
	 * Looks up the marker matching the retrieve attributes and replays its content
	 * through the current flow reader.
	 ****************************************************************************/
	
	public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {
		// Used here only to resolve the three retrieve attributes into strings.
		ObjectWithAttributes dummy = new ObjectWithAttributes(rc);
		dummy.createProperties(context, attrs);
		String retrieve_class_name = dummy.get(Ids.RETRIEVE_CLASS_NAME).getString(dummy);
		String retrieve_boundary = dummy.get(Ids.RETRIEVE_BOUNDARY).getString(dummy);
		String retrieve_position = dummy.get(Ids.RETRIEVE_POSITION).getString(dummy);
		
		// Stays 0 when there is no current logical page.
		int pageno = 0;
		LogicalPage page = rc.getLogicalPage();
		if (page != null) {
			pageno = page.getPageNumberLogical();
		}
		
		// <retrieve-position>
		if ( retrieve_position != null
				&& !"first-including-carryover".equals(retrieve_position)
				&& !"last-ending-within-page".equals(retrieve_position)
				&& !"last-starting-within-page".equals(retrieve_position)
				&& !"first-starting-within-page".equals(retrieve_position) ) {
			// A null position passes through unchanged. Any other unlisted value, such as 'last',
			// is logged and replaced with first-including-carryover.
			Logger.getLogger().warning( "The value '" + retrieve_position
					+ "' is not a valid value for the attribute '" + "retrieve-position" );
			retrieve_position = "first-including-carryover";
		}
		
		// Stays 0 when there is no assembler or the assembler has no current page sequence.
		long pageSequenceObjectNumber = 0;
		if(context.assembler != null) {
			FOPageSequence psc = context.assembler.getCurrentPageSequence();
			if(psc != null) {
				pageSequenceObjectNumber = psc.getObjectNumber();
			}
		}

		
		FOMarker marker = rc.getMarker(
				retrieve_class_name,
				retrieve_position,
				pageno,
				retrieve_boundary,
				pageSequenceObjectNumber
				);

		
		
		/********************************************************************
		 *   read the marker's XML markup back through the flow reader
		 ********************************************************************/
		
		if ( marker != null ) {
			long offset = marker.getByteOffset();
			
			// A marker whose byte offset is 0 or less is found but not replayed.
			if ( offset > 0 ) {
				IntermediateFormat iform = rc.getIntermediateFormat();
				MarkerIterator itr = new MarkerIterator(iform, offset, iform.getTempFileFullPath());
				FlowReader reader = context.flow_reader;
				// With no flow reader, the marker's content is not emitted.
				if(reader != null ) {
					reader.advance(rc, context, itr, true);
				}
			}
		} 
	}

	public void end(RenderingContext rc, XMLContext context) {
		// nop
	}
}
