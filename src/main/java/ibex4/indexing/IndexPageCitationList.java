/*
 * Holds the cited pages for one citation list and merges them. addPageReference collects one
 * IndexKeyReference per reference, and setIndexKeyReferenceNumbers then stamps each page with its
 * reference's number. One of the two mergePagesAcross methods flattens the pages into
 * _merged_page_references. StepB_MergeSequentialPageNumbers may then replace that list with runs
 * of consecutive pages, grouped by index class and optionally also by reference. Range building
 * edits the first CitedPage of each run in place.
 */
package ibex4.indexing;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOIndexPageCitationList;
import ibex4.utils.CitedPageComparer;
import ibex4.utils.DictionaryEntry;

import java.util.Iterator;

public class IndexPageCitationList
{
    /**
     * Merged runs for each index class, filled by mergeSequentialPagesInOneKeyClass. The map
     * persists between calls, so each call's rebuild of _merged_page_references covers every class
     * processed so far.
     */
    public GenericMap   _ranges_by_index_class;

    // One IndexKeyReference per fo:index-key-reference with cited pages
    private GenericList _page_references;

    public IndexPageCitationList()
    {
        _ranges_by_index_class = new GenericMap();

        _page_references = new GenericList();

        _merged_page_references = new GenericList();

    }

    public void Collate(FOIndexPageCitationList fo)
    {
    }


    /**
     * Sets parent_ikr_number on every cited page to its reference's object number.
     * mergeSequentialPagesInOneKeyClass groups pages by this number when ranges are not merged
     * across references, so this method must run before StepB_MergeSequentialPageNumbers.
     */
    public void setIndexKeyReferenceNumbers(FOIndexPageCitationList fo)
    {
        {	for (int ikr_no = 0; ikr_no < _page_references.size(); ++ikr_no)
            {
                IndexKeyReference index_key_reference = (IndexKeyReference) _page_references.getAt(ikr_no);

                Iterator itr = index_key_reference.page_references.keySet().iterator();
                while (itr.hasNext())
                {
                    CitedPage pr = (CitedPage) index_key_reference.page_references.get( itr.next() );

                    pr.parent_ikr_number = index_key_reference.index_key_reference_number;
                }
            }
        }
    }



    /**
     * Groups the current merged pages by index class, then merges consecutive pages within each
     * class. All grouping finishes before any class is processed, because processing a class
     * clears and rebuilds _merged_page_references.
     */
    public void StepB_MergeSequentialPageNumbers(FOIndexPageCitationList fo)
    {
        // 230 is the merge-ranges-across-index-key-references property
        String merge_ranges_str = fo.get(Ids.MERGE_RANGES_ACROSS_INDEX_KEY_REFERENCES).getSpecifiedWithUnits();

        // Only the exact value merge lets runs span pages cited by different references.
        boolean merge_ranges = "merge".equals(merge_ranges_str);

        GenericMap page_refs_by_index_class = new GenericMap();

        Iterator pritr = _merged_page_references.iterator();
        while (pritr.hasNext())
        {
            CitedPage pr = (CitedPage) pritr.next();

            if (page_refs_by_index_class.containsKey(pr.index_class))
            {
                GenericList prs = (GenericList) page_refs_by_index_class.getObject(pr.index_class);
                prs.push_back(pr);
            }
            else
            {
                GenericList prs = new GenericList();
                prs.push_back(pr);
                page_refs_by_index_class.setObject(pr.index_class, prs);
            }
        }

        Iterator entryitr = page_refs_by_index_class.keySet().iterator();
        while (entryitr.hasNext())
        {
            DictionaryEntry entry = new DictionaryEntry();
            entry.Key = entryitr.next();
            entry.Value = page_refs_by_index_class.get(entry.Key);

            GenericList list = (GenericList) entry.Value;

            mergeSequentialPagesInOneKeyClass(list, merge_ranges, (String) entry.Key);
        }

    }

    /**
     * Walks the pages in list order. A page equal to the current run's last page is a duplicate
     * and is dropped. A page one higher extends the run, and the run's first CitedPage is marked
     * as a range in place. For example, 3, 4, 5, 5, 7 yields a range 3-5 and a single 7. Pages
     * must arrive in ascending order for runs to form.
     */
    private GenericList makeRangesFromListOfCitedPages(GenericList list)
    {
        CitedPage current_range = null;
        GenericList ranges = new GenericList();

        Iterator pritr = list.iterator();
        while (pritr.hasNext())
        {
            CitedPage pr = (CitedPage) pritr.next();


            if (GenericList.empty(ranges))
            {
                ranges.push_back(pr);
                current_range = pr;
            }
            else
            {
                boolean is_sequential = false;
                if (current_range.getLastPage() == pr.page_number_physical)
                    is_sequential = true;
                else if (current_range.getLastPage()+1 == pr.page_number_physical)
                {
                    current_range.is_range = true;
                    current_range.end_of_range = pr.page_number_physical;
                    is_sequential = true;
                }

                if (!is_sequential)
                {
                    ranges.push_back(pr);
                    current_range = pr;
                }
            }
        }

        return ranges;
    }

    /**
     * Builds the runs for one index class and stores them in _ranges_by_index_class. It then
     * rebuilds _merged_page_references from the runs of every class stored so far, sorted with
     * CitedPageComparer.
     */
    private void mergeSequentialPagesInOneKeyClass(GenericList list, boolean merge_ranges, String index_class)
    {

        GenericList ranges = new GenericList();


        GenericList list_of_lists = new GenericList();

        // When merging across references, the whole class is sorted as one list. Otherwise each
        // reference's pages are sorted and merged separately, so pages from different references
        // never join one range.
        if (merge_ranges)
        {
            list.Sort(new CitedPageComparer());
            list_of_lists.push_back(list);
        }
        else
        {
            // Divide the list into parts.  Each part is a list of pages referenced
            //  by the same index key reference.


            GenericMap lists_by_ikr = new GenericMap();

            Iterator pritr = list.iterator();
            while (pritr.hasNext())
            {
                CitedPage pr = (CitedPage) pritr.next();

                GenericList list_for_this_ikr = null;

                if (lists_by_ikr.containsKeyLong(pr.parent_ikr_number))
                {
                    list_for_this_ikr = (GenericList) lists_by_ikr.getObjectLong(pr.parent_ikr_number);
                }
                else
                {
                    list_for_this_ikr = new GenericList();
                    lists_by_ikr.setObject(pr.parent_ikr_number, list_for_this_ikr);
                }
                list_for_this_ikr.push_back(pr);
            }

            Iterator entryitr = lists_by_ikr.keySet().iterator();
            while (entryitr.hasNext())
            {
                DictionaryEntry entry = new DictionaryEntry();
                entry.Key = entryitr.next();
                entry.Value = lists_by_ikr.get(entry.Key);

                GenericList sublist = (GenericList) entry.Value;
                sublist.Sort(new CitedPageComparer());

                list_of_lists.push_back(sublist);
            }

        }

        Iterator sublistitr = list_of_lists.iterator();
        while (sublistitr.hasNext())
        {
            GenericList sublist = (GenericList) sublistitr.next();

            GenericList subranges = makeRangesFromListOfCitedPages(sublist);

            ranges.add_range(subranges);
        }

        // re-process ranges of 2 as individual page references
        GenericList ranges2 = new GenericList();
        Iterator pritr = ranges.iterator();
        while (pritr.hasNext())
        {
            CitedPage pr = (CitedPage) pritr.next();

            if (!pr.is_range)
            {
                ranges2.push_back(pr);
            }
            else
            {
                // A run covering only two pages, such as 4-5, is split back into the single
                // citations 4 and 5. The end page gets a new CitedPage carrying the same reference
                // and sequence data. A run such as 4-6 stays a range.
                if (pr.end_of_range - pr.page_number_physical < 2)
                {
                    pr.is_range = false;
                    ranges2.push_back(pr);
                    CitedPage second = new CitedPage();
                    second.page_number_physical = pr.end_of_range;
                    second.index_class = pr.index_class;

                    second.parent_ikr_number =                        pr.parent_ikr_number;
                    second.containing_page_sequence_ono =             pr.containing_page_sequence_ono;
                    second.containing_page_sequence_header_offset =   pr.containing_page_sequence_header_offset;
                    second.creating_index_key_reference =             pr.creating_index_key_reference;

                    ranges2.push_back(second);
                }
                else
                {
                    ranges2.push_back(pr);
                }
            }

        }


        _ranges_by_index_class.setObject(index_class,ranges2);


        GenericList sorted = new GenericList();
        Iterator entry_inner_itr = _ranges_by_index_class.keySet().iterator();
        while (entry_inner_itr.hasNext())
        {
            Object key = entry_inner_itr.next();
            GenericList range_list = (GenericList) _ranges_by_index_class.get(key);
            pritr = range_list.iterator();
            while (pritr.hasNext())
            {
                CitedPage pr = (CitedPage) pritr.next();
                sorted.add(pr);
            }
        }

        sorted.Sort(new CitedPageComparer());

        _merged_page_references.clear();
        pritr = sorted.iterator();
        while (pritr.hasNext())
        {
            CitedPage pr = (CitedPage) pritr.next();
            _merged_page_references.push_back(pr);
        }

    }

    /**
     * Flattens every reference's pages into _merged_page_references in reference order. A page is
     * kept once for each reference that cited it, so the same number can appear several times.
     */
    public void mergePagesAcrossIndexKeyReferences_LeaveSep(FOIndexPageCitationList fo)
    {
        _merged_page_references.clear();
        for (int ikr_no = 0; ikr_no < _page_references.size(); ++ikr_no)
        {
            IndexKeyReference index_key_reference = (IndexKeyReference) _page_references.getAt(ikr_no);

            Iterator itr = index_key_reference.page_references.keySet().iterator();
            while (itr.hasNext())
            {
                CitedPage pr = (CitedPage) index_key_reference.page_references.get( itr.next() );

                _merged_page_references.push_back( pr );

            }
        }
    }

    /**
     * Works like the leave-separate variant but keeps only the first CitedPage seen for each
     * physical page number. Later references that cite the same page are dropped, so their
     * attributes and affixes are not used for it.
     */
    public void mergePagesAcrossIndexKeyReferences_Merge(FOIndexPageCitationList fo)
    {
        _merged_page_references.clear();

        GenericMap used = new GenericMap();


        for (int ikr_no = 0; ikr_no < _page_references.size(); ++ikr_no)
        {
            IndexKeyReference index_key_reference = (IndexKeyReference) _page_references.getAt(ikr_no);

            Iterator itr = index_key_reference.page_references.keySet().iterator();
            while (itr.hasNext())
            {
                CitedPage pr = (CitedPage) index_key_reference.page_references.get( itr.next() );

                if (used.containsKeyInt(pr.page_number_physical)) continue;

                used.setIntInt(  pr.page_number_physical, pr.page_number_physical );

                _merged_page_references.push_back( pr );
            }
        }
    }


    public GenericList getMergedPageReferences()
    {
        return _merged_page_references;
    }

    // Merge-across-index-key-references, merge-sequential-lists
    private GenericList _merged_page_references;


    public void addPageReference(IndexKeyReference ikr)
    {
        _page_references.push_back(ikr);
    }


}
