/*
 * Reads from a byte offset until the end tag of an fo-namespace
 * index-page-citation-range-separator element.
 */
package ibex4.intermediateformat;

public class IndexPageCitationRangeSeparatorIterator extends SubsetIterator {

  public IndexPageCitationRangeSeparatorIterator(IntermediateFormat inter, long offset, String temp_file_name) {
    super(inter, offset, temp_file_name, halting_namespace_enum.fo, "index-page-citation-range-separator");
  }


}
