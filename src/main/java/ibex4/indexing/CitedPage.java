/*
 * One page or run of pages cited in an index, linked to its creating reference and the page
 * sequence that formats its number.
 */
package ibex4.indexing;

import ibex4.formattingobjects.FOIndexKeyReference;

public class CitedPage {

    public FOIndexKeyReference   creating_index_key_reference;       // link back to the index key reference element
    public long                  parent_ikr_number;

    public long                  containing_page_sequence_ono;
    public long                  containing_page_sequence_header_offset;

    public boolean               is_range;   // if false, end_of_range is not used
    public int                   end_of_range;
    public int                   page_number_physical;

    public String                index_class;



    /**
     * Returns the run's final page, which range building compares with the next page.
     */
    public int getLastPage()
    {
        if (this.is_range)
            return this.end_of_range;
        else
            return this.page_number_physical;
    }


};
