/*
 * Index range start; once closed, every physical page from start to end is cited.
 */
package ibex4.indexing;

public class IndexEntryRangeBegin extends AbstractIndexingObject
{
    public String   id;
    public int      page_number_physical_start;    // physical page number
    public int      page_number_physical_end;      // ditto
    public boolean  closed;
    public String   xml_location;
}
