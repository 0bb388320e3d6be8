/*
 * Writes the end of an index range through one shared instance. After collecting the node's id, it
 * reports the range end to the rendering context with both the logical and physical page numbers.
 * No index key is read here, and the area stack and pass type are not used.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.interfaces.IPDFWriter;
import ibex4.renderer.RenderingContext;

//------------------------------------------------------------
public class IndexRangeEndWriter extends IDCollector implements IPDFWriter
{
  //-------------------------------------------------------------
  private static IndexRangeEndWriter _instance = new IndexRangeEndWriter();
  //-------------------------------------------------------------
  protected IndexRangeEndWriter()
  {
    super();
  }
  //-------------------------------------------------------------
  public static IndexRangeEndWriter instance()
  {
    // Shared by all callers, so the writer must keep no per-call state in fields.
    return _instance; //careful - doesn't have state
  }
  //-------------------------------------------------------------
  public void write(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, Object obj, boolean add_objects, int pass_type)
  {
    RenderingContext rc = adapter.getRC();
    BlockOrInlineLevelNode index_range_end = (BlockOrInlineLevelNode)obj;

    if (index_range_end == null)
    {
      // A null obj passes the cast and returns before anything is recorded.
      return;
    }

    collectIdAttributes(adapter, tstack, index_range_end, add_objects);
    // The end records both page numbers, whereas the begin writer passes only the physical one.
    rc.addIndexRangeEnd(index_range_end, rc.getPageNumberLogical(), rc.getPageNumberPhysical());
  }
  //------------------------------------------------------------
}
//------------------------------------------------------------
