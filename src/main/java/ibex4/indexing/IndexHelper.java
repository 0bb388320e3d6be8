/*
 * Turns an fo:index-page-citation-list into inline page-number content. generate first calls
 * preprocessing, which resolves each index-key-reference's key to its recorded index entries and
 * ranges and builds a set of cited pages for each reference. It then has IndexPageCitationList
 * merge pages across references and, if asked, join consecutive pages into ranges, sorts the
 * result, and passes it to generate_InlineContent. For each cited page that method emits a
 * separator, an inline carrying the reference's attributes, any prefixes, the formatted number or
 * range, and any suffixes. It pushes the inline onto the XMLContext and pops it afterwards, so the
 * emitted content nests inside it.
 */
package ibex4.indexing;

import ibex4.bidi.BidiTypeResolver;
import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.collections.IbexSortedList;
import ibex4.constants.Ids;
import ibex4.destinations.pdf.Catalog;
import ibex4.formattingobjects.FOCharacter;
import ibex4.formattingobjects.FOIndexKeyReference;
import ibex4.formattingobjects.FOIndexPageCitationList;
import ibex4.formattingobjects.FOIndexPageCitationListSeparator;
import ibex4.formattingobjects.FOIndexPageCitationRangeSeparator;
import ibex4.formattingobjects.FOIndexPageNumberPrefix;
import ibex4.formattingobjects.FOIndexPageNumberSuffix;
import ibex4.formattingobjects.FOInline;
import ibex4.formattingobjects.PCDATA;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.intermediateformat.IntermediateFormatHeader;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.CitedPageComparer;
import ibex4.utils.helpers.IntHelper;
import ibex4.utils.helpers.StringHelper;
import ibex4.xml.XMLContext;
import ibex4.xml.tags.Tag;

import java.util.Iterator;

public class IndexHelper {

    public IndexHelper() {
    }


    /**
     * Converts a physical page number to a logical one through the catalog, then formats it with
     * the number format of the page sequence identified by containing_page_sequence_ono, so a
     * citation uses the same numbering style as the cited page.
     */
    private String getNumberFormattedWithContainingPageSequence(RenderingContext rc, long containing_page_sequence_ono, int page_number)
    {
        Catalog catalog = rc.getCatalog();
        int logical_pn = catalog.getLogicalPageNumberFromPhysical(page_number);
        String number_format = rc.getNumberFormatForPageSequence(containing_page_sequence_ono);
        String formatted = IntHelper.formatNumberMaybeRoman(number_format, logical_pn);
        return formatted;
    }


    /**
     * Adds the text as a PCDATA child of the object on top of the context stack. In
     * generate_InlineContent that object is the pushed fo:inline, so each number lands inside it.
     */
    private void addWord(RenderingContext rc, XMLContext context, String text)
    {
        PCDATA word = new PCDATA(rc);
        word.setParent(context.peek());
        word.append(text, rc.getBidiTypeResolver());
        ibex4.xml.tags.Tag.appendInlineToCurrentTextDestination(context, word);
    }

    /**
     * Resolves each FOIndexKeyReference in entries to its cited physical pages. Returns null when
     * the current context object cannot hold inline children, which makes generate stop. Otherwise
     * returns a list with one IndexKeyReference for each reference that produced at least one
     * page.
     */
    private IndexPageCitationList preprocessing(RenderingContext rc,
                                                XMLContext context,
                                                FOIndexPageCitationList foIndexPageCitationList, GenericList entries)
    {

        ObjectWithAttributes to = context.peek();
        if (!to.getCanContainInlineLevelChildren())
        {
            ibex4.logging.Logger.getLogger().info( "found a index-page-citation-list at " + foIndexPageCitationList.getXMLLocation() + " inside an element which cannot contain inline elements" );
            return null;
        }

        IndexPageCitationList index_page_citation_list = new IndexPageCitationList();

        Iterator referenceitr = entries.iterator();

        while (referenceitr.hasNext()) {
            FOIndexKeyReference reference = (FOIndexKeyReference) referenceitr.next();
            // 226 is the ref-index-key property
            if (!reference.getHasProperty(Ids.REF_INDEX_KEY))
            {
                ibex4.logging.Logger.getLogger().warning( "index-key-reference at " + reference.getXMLLocation() + " has no ref-index-key attribute" );
                continue;
            }
            
            String ref_index_key = reference.get(Ids.REF_INDEX_KEY).getSpecifiedWithUnits();
            
            // An empty key can match no entry, so the reference is dropped without a warning.
            if (StringHelper.empty(ref_index_key)) 
                continue;

            // Holds the index entries and range starts recorded for this key. A reference whose
            // key was never recorded contributes nothing.
            GenericList index_entries = rc.getIndexEntriesForIndexKey(ref_index_key);

            if (GenericList.empty(index_entries)) 
                continue;


            // Keyed by physical page number. The containsKey checks below keep each page once per
            // reference, and the first indexing object that cites a page decides its index class
            // and page sequence.
            IbexSortedList pages = new IbexSortedList();

            Iterator ioitr = index_entries.iterator();

            while (ioitr.hasNext()) {
                AbstractIndexingObject io = (AbstractIndexingObject) ioitr.next();

                if (io instanceof IndexEntry)
                {
                    IndexEntry entry = (IndexEntry) io;
                    if (!pages.containsKey(entry.page_number_physical))
                    {
                        CitedPage pr = new CitedPage();
                        pr.creating_index_key_reference = reference;    // LINK BACK
                        pr.page_number_physical = entry.page_number_physical;
                        pr.index_class = entry.index_class;
                        pr.containing_page_sequence_ono =        entry.containing_page_sequence_ono;
                        pr.containing_page_sequence_header_offset = entry.containing_page_sequence_header_offset;
                        pages.add(pr.page_number_physical,  pr);
                    }
                }

                if (io instanceof IndexEntryRangeBegin)
                {
                    IndexEntryRangeBegin begin = (IndexEntryRangeBegin) io;

                    // A range whose end was never seen has no valid end page, so it is reported
                    // and skipped. Here continue moves on to the next indexing object, not to the
                    // next reference.
                    if (!begin.closed)
                    {
                        ibex4.logging.Logger.getLogger().warning( "index-entry-range-begin at " + begin.xml_location + " did not find the corresponding ending entry" );
                        continue;
                    }

                    // Expands a closed range into every page, both ends included: start 10 and end
                    // 12 add pages 10, 11 and 12. If start exceeds end, nothing is added.
                    for (int i = begin.page_number_physical_start; i <= begin.page_number_physical_end; ++i)
                    {
                        if (!pages.containsKey(i))
                        {
                            CitedPage pr = new CitedPage();
                            pr.creating_index_key_reference = reference;        // LINK BACK
                            pr.page_number_physical = i;
                            pr.index_class = begin.index_class;
                            pr.containing_page_sequence_ono =     begin.containing_page_sequence_ono;
                            pr.containing_page_sequence_header_offset = begin.containing_page_sequence_header_offset;
                            pages.add(pr.page_number_physical,  pr);
                        }
                    }
                }
            }

            // References that cite no pages are left out of the list entirely.
            if (!IbexSortedList.empty(pages)) {
                IndexKeyReference _ikr = new IndexKeyReference();
                _ikr.index_key_reference_number = reference.getObjectNumber();
                _ikr.key = ref_index_key;
                _ikr.page_references = pages;
                index_page_citation_list.addPageReference(_ikr);
            }
        }

        return index_page_citation_list;
    }



    /**
     * Builds the cited pages, merges and sorts them, then emits inline content into the current
     * text destination. Does nothing if entries is empty or if preprocessing rejects the context.
     */
    public void generate(RenderingContext rc, XMLContext context, FOIndexPageCitationList foIndexPageCitationList, GenericList entries) 
    {

        if (GenericList.empty(entries)) {
            return;
        }

        IndexPageCitationList index_page_citation_list = preprocessing(rc, context, foIndexPageCitationList, entries);
        if (index_page_citation_list == null) {
            return;
        }


        // Stamps every cited page with its reference's object number. Sequential merging needs
        // this number when it keeps ranges separate per reference.
        index_page_citation_list.setIndexKeyReferenceNumbers(foIndexPageCitationList);

        // 228 and 229 are the merge-pages-across-index-key-references and merge-sequential-page-numbers properties
        String pagesAcrossIndexKeyReferences = foIndexPageCitationList.get(Ids.MERGE_PAGES_ACROSS_INDEX_KEY_REFERENCES).getSpecifiedWithUnits();

        String sequential = foIndexPageCitationList.get(Ids.MERGE_SEQUENTIAL_PAGE_NUMBERS).getSpecifiedWithUnits();

        // Any value other than leave-separate, including an unspecified one, takes the merge path,
        // which keeps only the first cited page for each physical page number across all
        // references. Both paths apply sequential merging in the same way.
        if ("leave-separate".equals(pagesAcrossIndexKeyReferences)) {
            index_page_citation_list.mergePagesAcrossIndexKeyReferences_LeaveSep(foIndexPageCitationList);
            if ("merge".equals(sequential)) {
                index_page_citation_list.StepB_MergeSequentialPageNumbers(foIndexPageCitationList);
            }
        }

        else {
            index_page_citation_list.mergePagesAcrossIndexKeyReferences_Merge(foIndexPageCitationList);
            if ("merge".equals(sequential)) {
                index_page_citation_list.StepB_MergeSequentialPageNumbers(foIndexPageCitationList);
            }
        }

        // CitedPageComparer sets the final order of the emitted citations, whichever merge path
        // ran.
        index_page_citation_list.getMergedPageReferences().Sort(new CitedPageComparer());


        generate_InlineContent(rc, context,  foIndexPageCitationList,  index_page_citation_list);
    }



    /**
     * Emits the citation content in merged order. For every cited page after the first it writes a
     * separator, then an fo:inline that copies the creating reference's attributes. The inline is
     * pushed onto context, so the prefixes, number and suffixes written next become its children,
     * and it is popped at the end of each iteration; this push and pop must stay paired.
     */
    public void generate_InlineContent(RenderingContext rc, XMLContext context, FOIndexPageCitationList fo_index_page_citation_list, IndexPageCitationList index_page_citation_list)
    {
        boolean first = true;

        // The default list separator is two fo:character objects: a comma kept on the same line as
        // the preceding content, then a space, giving text such as "3, 4".
        GenericMap default_separator_first_char_attrs = new GenericMap();
        default_separator_first_char_attrs.setString( "character", ibex4.utils.helpers.StringHelper.make(',') );
        default_separator_first_char_attrs.setString( "keep-with-previous.within-line", "always" );

        GenericMap default_separator_second_char_attrs = new GenericMap();
        default_separator_second_char_attrs.setString( "character", ibex4.utils.helpers.StringHelper.make(' ') );

        ObjectWithAttributes parent = context.peek();
        IntermediateFormat iform = rc.getIntermediateFormat();

        FOIndexPageCitationListSeparator  list_separator = fo_index_page_citation_list.getListSeparator();
        FOIndexPageCitationRangeSeparator  range_separator = fo_index_page_citation_list.getRangeSeparator();

        BidiTypeResolver resolver = rc.getBidiTypeResolver();

        Iterator cited_pageitr = index_page_citation_list.getMergedPageReferences().iterator();
        while (cited_pageitr.hasNext())
        {
            CitedPage cited_page = (CitedPage) cited_pageitr.next();

            if (first)
            {
                first = false;
            }
            else
            {
                // Without an fo:index-page-citation-list-separator the default characters above
                // are used. Otherwise the separator is re-read from its byte offset, so its
                // content is regenerated for every gap between citations.
                if (list_separator == null)
                {
                    {
                        FOCharacter char1 = new FOCharacter(rc);
                        char1.setProperties_ZOrder_Parent(default_separator_first_char_attrs, context, true);
                        char1.setParent(parent);

                        char separator = ' ';
                        // Falls back to a space if the attribute map has no character or holds an
                        // empty one.
                        if (default_separator_first_char_attrs.containsKey("character"))
                        {
                            String temp = default_separator_first_char_attrs.getString("character");
                            if (!StringHelper.empty(temp))
                                separator = StringHelper.first_char(temp);
                        }
                        char1.appendCharacter(separator, resolver);
                        Tag.appendInlineToCurrentTextDestination(context, char1);
                    }
                    {
                        FOCharacter char2 = new FOCharacter(rc);
                        char2.setProperties_ZOrder_Parent(default_separator_second_char_attrs, context, true);
                        char2.setParent(parent);

                        char separator2 = ' ';
                        if (default_separator_second_char_attrs.containsKey("character"))
                        {
                            String temp = default_separator_second_char_attrs.getString("character");
                            if (!StringHelper.empty(temp))
                                separator2 = StringHelper.first_char(temp);
                        }
                        char2.appendCharacter(separator2, resolver);
                        Tag.appendInlineToCurrentTextDestination(context, char2);
                    }
                    first = false;

                }
                else
                {
                    // in this case, just reparse the fo:index-page-citation-list-separator.
                    ibex4.xml.tags.FolioPrefixHelper.readXMLFromIndexPageCitationListSeparator(rc, list_separator.getByteOffset(), context);
                }
            }

            // Create a fo:inline to hold all of the attributes from the creating-reference
            //


            FOInline index_key_attributes_inline = new FOInline(rc);
            index_key_attributes_inline.setProperties_ZOrder_Parent(null,context,true);
            // Copies the creating reference's attributes onto the inline, so formatting set on
            // that fo:index-key-reference applies to this citation.
            if (cited_page.creating_index_key_reference != null)
            {
                index_key_attributes_inline.appendAttributesFrom(cited_page.creating_index_key_reference);
            }

            {
                // Even if the attrs list is empty---that's okay.  It effectively adds another level of nesting.

                Tag.appendInlineToCurrentTextDestination(context,index_key_attributes_inline);
            }
            context.push( index_key_attributes_inline);

            // If the fo:index-key-reference which created this cited-page
            //  has an fo:index-page-number-prefix, process it here.
            //

            if (cited_page.creating_index_key_reference != null &&
                    !cited_page.creating_index_key_reference.empty())
            {
                // Uses only the first FOIndexPageNumberPrefix child of the reference and re-reads
                // it from its byte offset into the current context.
                FOIndexPageNumberPrefix prefix = null;
                Iterator childitr = cited_page.creating_index_key_reference.getChildren().iterator();
                while (childitr.hasNext())
                {
                    ObjectWithAttributes child = (ObjectWithAttributes) childitr.next();
                    if (child instanceof FOIndexPageNumberPrefix)
                    {
                        prefix = (FOIndexPageNumberPrefix) child;
                        break;
                    }
                }

                if (prefix != null)
                {
                    ibex4.xml.tags.FolioPrefixHelper.readXMLFromIndexPageNumberPrefix(rc, prefix.getByteOffset(), context);
                }
            }


            // If the page sequence containing this page has a folio prefix,
            //  deal with that too
            //

            IntermediateFormatHeader page_seq_header = iform.getPageSeqHeaderWithOffset(cited_page.containing_page_sequence_header_offset);
            // The page sequence header is looked up by the offset stored on the cited page. A
            // folio prefix is emitted only when that header exists and has a folio prefix child.
            if (page_seq_header != null)
            {
                IntermediateFormatHeader prefix_header = IntermediateFormat.getChildFolioPrefixHeader(page_seq_header);
                if (prefix_header != null)
                {
                    ibex4.xml.tags.FolioPrefixHelper.readXMLFromFolioPrefix(rc, prefix_header.byte_offset, context);
                }
            }



            // Use fo_index_page_citation_list.range_separator:
            // if no range_separator exists (the default), then add text "-".
            //
            if (cited_page.is_range)
            {
                // A range prints its start, then a separator, then its end. Both ends are
                // formatted with the page sequence of the run's first page, so the whole range is
                // numbered as if it lay in that sequence.
                String formatted1 = getNumberFormattedWithContainingPageSequence(rc, cited_page.containing_page_sequence_ono, cited_page.page_number_physical);
                addWord(rc, context, formatted1);
                if (range_separator == null)
                {
                    addWord(rc, context, "-");
                }
                else
                {
                    ibex4.xml.tags.FolioPrefixHelper.readXMLFromIndexPageCitationRangeSeparator(rc, range_separator.getByteOffset(), context);
                }
                String formatted2 = getNumberFormattedWithContainingPageSequence(rc, cited_page.containing_page_sequence_ono, cited_page.end_of_range);
                addWord(rc, context, formatted2);
            }

            else
            {
                String formatted = getNumberFormattedWithContainingPageSequence(rc, cited_page.containing_page_sequence_ono, cited_page.page_number_physical);
                addWord(rc, context, formatted);
            }



            // If the page sequence containing this page has a folio suffix,
            //  deal with that too
            //

            // page_seq_header already defined
            IntermediateFormatHeader suffix_header = IntermediateFormat.getChildFolioSuffixHeader(page_seq_header);
            // A folio suffix child of the same header is emitted after the number, mirroring the
            // folio prefix.
            if (suffix_header != null)
            {
                ibex4.xml.tags.FolioPrefixHelper.readXMLFromFolioSuffix(rc, suffix_header.byte_offset, context);
            }



            // If the fo:index-key-reference which created this cited-page
            //  has an fo:index-page-number-suffix, process it here.
            //

            if (cited_page.creating_index_key_reference != null &&
                    !cited_page.creating_index_key_reference.empty())
            {
                // As with the prefix, only the first FOIndexPageNumberSuffix child is used. The
                // resulting order is reference prefix, folio prefix, number, folio suffix,
                // reference suffix.
                FOIndexPageNumberSuffix suffix = null;
                Iterator childitr = cited_page.creating_index_key_reference.getChildren().iterator();
                while (childitr.hasNext())
                {
                    ObjectWithAttributes child = (ObjectWithAttributes) childitr.next();
                    if (child instanceof FOIndexPageNumberSuffix)
                    {
                        suffix = (FOIndexPageNumberSuffix) child;
                        break;
                    }
                }

                if (suffix != null)
                {
                    ibex4.xml.tags.FolioPrefixHelper.readXMLFromIndexPageNumberSuffix(rc, suffix.getByteOffset(), context);
                }
            }

            // Pop that fo:inline

            context.pop();

        }


    }
}
