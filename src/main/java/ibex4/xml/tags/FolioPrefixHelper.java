/*
 * Replays stored fragments of the intermediate format into the current flow reader: folio prefixes
 * and suffixes, index citation list and range separators, and index page number prefixes and
 * suffixes. Each readXMLFrom method opens an iterator of the matching kind over the intermediate
 * format's temp file at the given byte offset. It hands that iterator to readXMLFromIndexComponent
 * and closes it afterwards. insertFolioPrefix and insertFolioSuffix find that offset through the
 * current page sequence header.
 */
package ibex4.xml.tags;

import ibex4.intermediateformat.FolioPrefixIterator;
import ibex4.intermediateformat.FolioSuffixIterator;
import ibex4.intermediateformat.IndexPageCitationListSeparatorIterator;
import ibex4.intermediateformat.IndexPageCitationRangeSeparatorIterator;
import ibex4.intermediateformat.IndexPageNumberPrefixIterator;
import ibex4.intermediateformat.IndexPageNumberSuffixIterator;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.intermediateformat.IntermediateFormatHeader;
import ibex4.intermediateformat.SubsetIterator;
import ibex4.reading.ps.FlowReader;
import ibex4.reading.ps.MultiFlowReader;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class FolioPrefixHelper {

	/**
	 * When the iterator is non-null, the reader of the current multi-flow reader is advanced over
	 * it with the context's FO stack. Elements read from the fragment are therefore built against
	 * the caller's current FO stack. If the multi-flow reader has no reader, nothing is read.
	 */
	static public void readXMLFromIndexComponent(RenderingContext rc, long offset, XMLContext context, SubsetIterator itr) {
		// A zero offset is treated as no stored fragment, so nothing is read.
		if (offset == 0 ) return;
		rc.getIntermediateFormat();
		if ( itr != null ){
			MultiFlowReader mfr = rc.getCurrentMultiFlowReader();
			FlowReader reader = mfr.getReader();
			if ( reader != null ) reader.advanceWithNewContext(rc, itr, true, context.getFOStack());
		}
	}
	
	static public void readXMLFromIndexPageCitationListSeparator(RenderingContext rc, long offset, XMLContext context) {
		if (offset == 0 ) return;
		IntermediateFormat iform = rc.getIntermediateFormat();
		
		SubsetIterator itr = new IndexPageCitationListSeparatorIterator(iform, offset, iform.getTempFileFullPath());
		if ( itr != null ){
			// The try/finally closes the iterator even when reading the fragment throws, so each
			// call releases what it opened.
			try {
				readXMLFromIndexComponent(rc, offset, context, itr);
			} finally {
				itr.close();
			}
		}
	}
	static public void readXMLFromIndexPageCitationRangeSeparator(RenderingContext rc, long offset, XMLContext context) {
		if (offset == 0 ) return;
		IntermediateFormat iform = rc.getIntermediateFormat();
		
		SubsetIterator itr = new IndexPageCitationRangeSeparatorIterator(iform, offset, iform.getTempFileFullPath());
		if ( itr != null ){
			try {
				readXMLFromIndexComponent(rc, offset, context, itr);
			} finally {
				itr.close();
			}
		}
	}
	static public void readXMLFromIndexPageNumberPrefix(RenderingContext rc, long offset, XMLContext context) {
		if (offset == 0 ) return;
		IntermediateFormat iform = rc.getIntermediateFormat();
		
		SubsetIterator itr = new IndexPageNumberPrefixIterator(iform, offset, iform.getTempFileFullPath());
		if ( itr != null ){
			try {
				readXMLFromIndexComponent(rc, offset, context, itr);
			} finally {
				itr.close();
			}
		}
	}
	static public void readXMLFromIndexPageNumberSuffix(RenderingContext rc, long offset, XMLContext context) {
		if (offset == 0 ) return;
		IntermediateFormat iform = rc.getIntermediateFormat();
		
		SubsetIterator itr = new IndexPageNumberSuffixIterator(iform, offset, iform.getTempFileFullPath());
		if ( itr != null ){
			try {
				readXMLFromIndexComponent(rc, offset, context, itr);
			} finally {
				itr.close();
			}
		}
	}	
	
	static public void readXMLFromFolioPrefix(RenderingContext rc, long offset, XMLContext context) {
		if (offset == 0 ) return;
		IntermediateFormat iform = rc.getIntermediateFormat();
		
		SubsetIterator itr = new FolioPrefixIterator(iform, offset, iform.getTempFileFullPath());
		if ( itr != null ){
			try {
				readXMLFromIndexComponent(rc, offset, context, itr);
			} finally {
				itr.close();
			}
		}
	}	
	
	static public void readXMLFromFolioSuffix(RenderingContext rc, long offset, XMLContext context) {
		if (offset == 0 ) return;
		IntermediateFormat iform = rc.getIntermediateFormat();
		
		SubsetIterator itr = new FolioSuffixIterator(iform, offset, iform.getTempFileFullPath());
		if ( itr != null ){
			try {
				readXMLFromIndexComponent(rc, offset, context, itr);
			} finally {
				itr.close();
			}
		}
	}
	
	/**
	 * Nothing is inserted when there is no current page sequence header or it has no folio prefix
	 * child header. Otherwise that child header's byte_offset is read, and readXMLFromFolioPrefix
	 * again skips a zero offset.
	 */
	static public void insertFolioPrefix(RenderingContext rc, XMLContext context) {
		IntermediateFormatHeader page_seq_header = rc.getCurrentPageSequenceHeader();
		if ( page_seq_header == null ) return;
		IntermediateFormatHeader prefix_header = IntermediateFormat.getChildFolioPrefixHeader(page_seq_header);
		if ( prefix_header == null ) return;
		
		readXMLFromFolioPrefix(rc, prefix_header.byte_offset, context);
	}
	
	/**
	 * Works like insertFolioPrefix but looks up the child header through
	 * getChildFolioSuffixHeader. The variable prefix_header holds that suffix header.
	 */
	static public void insertFolioSuffix(RenderingContext rc, XMLContext context) {
		IntermediateFormatHeader page_seq_header = rc.getCurrentPageSequenceHeader();
		if ( page_seq_header == null ) return;
		IntermediateFormatHeader prefix_header = IntermediateFormat.getChildFolioSuffixHeader(page_seq_header);
		if ( prefix_header == null ) return;
		
		readXMLFromFolioSuffix(rc, prefix_header.byte_offset, context);
	}
	
}
