/*
 * Walks a header list forwards and yields only page-sequence and page-sequence-wrapper headers.
 * Each read() skips headers of other types and leaves the match in getHeader().
 */
package ibex4.intermediateformat;

import ibex4.collections.GenericList;

public class PageSequenceOrPageSequenceWrapperIterator {

  private GenericList _headers;
  private int _index = 0;
  private IntermediateFormatHeader _header;

  public PageSequenceOrPageSequenceWrapperIterator(GenericList headers) {
    _headers = headers;
  }

  public boolean read() {
    // A null list reads as empty instead of failing.
    if (_headers==null) return false;
    while (_index < _headers.size()) {
      IntermediateFormatHeader first = (IntermediateFormatHeader) _headers.get(_index);
      if (first.type == header_type.page_sequence_wrapper
          || first.type == header_type.page_sequence) {
        break;
      } else {
        _index++;
      }
    }
    if (_index < _headers.size()) {
      _header = (IntermediateFormatHeader) _headers.get(_index);
      // Stepping past the match makes the next read() resume after it, so each header is yielded
      // once.
      _index++;
      return true;
    } else {
      return false;
    }
  }

  public IntermediateFormatHeader getHeader() {
    return _header;
  }

}
