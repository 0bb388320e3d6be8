/*
 * Starts a fresh iterator at another's current element offset and reads on to end of file.
 */
package ibex4.intermediateformat;

public class ScanAheadIterator extends SubsetIterator {

  public ScanAheadIterator(IntermediateFormat inter, IFIterator other) {
    super(inter, other.getOffsetOfCurrentElement(),inter.getTempFileFullPath());
  }
}
