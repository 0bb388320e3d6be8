/*
 * Writes the start of an index range through one shared instance. It first collects the node's id
 * as IDCollector does. When the node has an index key, it registers the range begin with the
 * rendering context, passing the node, its key and class, and the current physical page number.
 * The area stack and pass type are not used.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.constants.Ids;
import ibex4.destinations.WriterAdapter;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.interfaces.IPDFWriter;
import ibex4.renderer.RenderingContext;

//------------------------------------------------------------
public class IndexRangeBeginWriter extends IDCollector implements IPDFWriter
{
  //-------------------------------------------------------------
  private static IndexRangeBeginWriter _instance = new IndexRangeBeginWriter();
  //-------------------------------------------------------------
  protected IndexRangeBeginWriter()
  {
    super();
  }
  //-------------------------------------------------------------
  public static IndexRangeBeginWriter instance()
  {
    // Every caller gets this one instance, so the writer must keep no per-call state in fields.
    return _instance; //careful - doesn't have state
  }
  //-------------------------------------------------------------
  public void write(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, Object obj, boolean add_objects, int pass_type)
  {
    RenderingContext rc = adapter.getRC();
    BlockOrInlineLevelNode index_range_begin = (BlockOrInlineLevelNode)obj;

    if (index_range_begin == null)
    {
      // A null obj passes the cast and returns here before any id or index work.
      return;
    }

    collectIdAttributes(adapter, tstack, index_range_begin, add_objects);
    // 225 is the index key property, 224 the index class property
    if (index_range_begin.getHasProperty(Ids.INDEX_KEY))
    {
      String index_key = (index_range_begin.get(Ids.INDEX_KEY).getString(index_range_begin));
      String index_class = index_range_begin.get(Ids.INDEX_CLASS).getString(index_range_begin);
      // Unlike collectIndexKeyAttributes, an empty key is not filtered out here, and the begin
      // node itself is handed to the context.
      rc.addIndexBeginEntry(index_key, index_class, index_range_begin, rc.getPageNumberPhysical());
    }
  }
  //------------------------------------------------------------
}
//------------------------------------------------------------
