/*
 * Pages cited by one index-key-reference, keyed by physical page, plus its object number and key.
 */
package ibex4.indexing;

import ibex4.collections.IbexSortedList;

public class IndexKeyReference
{
    public long  index_key_reference_number;
    public String      key;
    public IbexSortedList   page_references;
    public IndexKeyReference()
    {
        page_references = new IbexSortedList();
    }
}
