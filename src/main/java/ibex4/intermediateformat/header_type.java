/*
 * Integer codes for the header kinds stored in IntermediateFormatHeader.type. Header processors
 * assign these codes, and PageSequenceOrPageSequenceWrapperIterator compares against them. Zero
 * means undefined, which is also the value of that int field before any processor assigns a type.
 */
package ibex4.intermediateformat;

  public class header_type {
    public static final int undefined = 0;
    public static final int page_sequence_wrapper = 1;
    public static final int page_sequence = 2;
    public static final int flow = 3;
    public static final int static_content = 4;
    public static final int layout_master_set = 5;
    public static final int declarations = 6;
    public static final int bookmark_tree = 7;
    public static final int marker = 8;
    public static final int root = 9;
    public static final int javascript = 10;
    public static final int pdfa = 11;
    public static final int pdfx = 12;
    public static final int properties = 13;
    public static final int folio_prefix = 14;
    public static final int folio_suffix = 15;
    public static final int security = 16;
    public static final int viewer_preferences = 17;
  }
