/*
 * Reads from a byte offset until the end tag of an fo-namespace index-page-number-suffix element.
 */
package ibex4.intermediateformat;

public class IndexPageNumberSuffixIterator extends SubsetIterator {

  public IndexPageNumberSuffixIterator(IntermediateFormat inter, long offset, String temp_file_name) {
    super(inter, offset, temp_file_name, halting_namespace_enum.fo, "index-page-number-suffix");
  }


}
