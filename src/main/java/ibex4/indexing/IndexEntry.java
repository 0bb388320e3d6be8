/*
 * Index entry recorded on one physical page, cited as that page.
 */
package ibex4.indexing;

public class IndexEntry extends AbstractIndexingObject
{
    public int   page_number_physical;

}
