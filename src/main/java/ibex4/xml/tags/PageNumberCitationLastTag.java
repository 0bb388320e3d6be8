/*
 * Handles fo:page-number-citation-last. It builds the inline from the element's attributes and
 * looks up, in the intermediate format, the header of the page sequence holding its ref-id. It
 * then emits that sequence's folio prefix, the inline and its folio suffix into the current text
 * destination, and finally pushes the inline onto the context stack.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOPageNumberCitationLast;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.intermediateformat.IntermediateFormatHeader;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class PageNumberCitationLastTag extends TagWithFolioPrefixSupport {

	public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {
		InlineLevelNode inline = new FOPageNumberCitationLast(rc);
		inline.setProperties_ZOrder_Parent(attrs, context, true);
		// A missing ref-id only logs a warning, and the lookup below still runs.
		if ( ! inline.getHasProperty(Ids.REF_ID) ) {
			Logger.getLogger().warning( "a page-number-citation-last does not have a ref-id attribute" );
		}
		String ref_id = inline.get(Ids.REF_ID).getSpecifiedWithUnits();
	
		IntermediateFormat iform = rc.getIntermediateFormat();
		IntermediateFormatHeader page_seq_header = iform.getPageSequenceHeaderForRefId(ref_id);
		IntermediateFormatHeader header;

		// When no page sequence matches the ref-id, no prefix or suffix is emitted and only the
		// inline is appended.
		if ( page_seq_header != null ) {
			// insert the folio prefix of the cited page sequence
			header = IntermediateFormat.getChildFolioPrefixHeader(page_seq_header);
			if ( header != null ) {
				readXMLFromFolioPrefix(rc, header.byte_offset, context);
			}
		}
		
		// Appending between the prefix and suffix reads keeps the text in the order prefix,
		// citation, suffix.
		appendInlineToCurrentTextDestination(context, inline);
		
		if ( page_seq_header != null ) {
			// insert the folio suffix of the cited page sequence
			header = IntermediateFormat.getChildFolioSuffixHeader(page_seq_header);
			if ( header != null ) {
				readXMLFromFolioSuffix(rc, header.byte_offset, context);
			}
		}
		
		context.push(inline);
	}
	
}
