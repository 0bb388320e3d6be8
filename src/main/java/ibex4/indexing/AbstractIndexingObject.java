package ibex4.indexing;

public abstract class AbstractIndexingObject {

    public String index_class;
    public  String index_key;

    // Since many FOs can have the same number, make sure to use the containing_page_sequence_header_offset
    //  to uniquely identify the containing object

    public long  containing_page_sequence_ono;
    public long  containing_page_sequence_header_offset;



}
