/*
 * Reads from the given offset until an fo-namespace "instream-foreign-object" end tag.
 */
package ibex4.intermediateformat;

public class SVGIterator extends SubsetIterator {

  public SVGIterator(IntermediateFormat inter, long offset, String temp_file_name) {
    super(inter, offset, temp_file_name,halting_namespace_enum.fo, "instream-foreign-object");
  }
}
