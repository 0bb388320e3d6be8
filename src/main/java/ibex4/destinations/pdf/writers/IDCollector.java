/*
 * Records the id and index-key attributes of a formatting object as it is written. An id is saved
 * with its logical page number and the object number of the current page sequence. A zero-offset
 * dummy text run is added once per id at the object's allocation transform. An index key becomes
 * an index entry on the physical page number. Position logging runs only when the
 * LogXYOfIdentifiedBlocks setting is on, and the index-range writers extend this class to reuse
 * collectIdAttributes.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.constants.Ids;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.DummyTextObject;
import ibex4.destinations.pdf.Run;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.FOPageSequence;
import ibex4.logging.Logger;
import ibex4.logical.InternalFODocument;
import ibex4.logical.LogicalPage;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.StringHelper;

public class IDCollector
{
  //-------------------------------------------------------------
  public void collectIdsAndIndexKeys(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, ObjectWithAttributes source, boolean add_objects)
  {
    collectIdAttributes(adapter, tstack, source, add_objects);
    collectIndexKeyAttributes(adapter, source);
    if (adapter.getRC().Settings.LogXYOfIdentifiedBlocks)
    {
      logIdAttributes(adapter, stack, source);
    }
  }
  //-------------------------------------------------------------
  protected void collectIndexKeyAttributes(WriterAdapter adapter, ObjectWithAttributes source)
  {
    // 225 is the index key property, 224 the index class property
    if (source.getHasProperty(Ids.INDEX_KEY))
    {
      String index_key = (source.get(Ids.INDEX_KEY).getString(source));
      String index_class = source.get(Ids.INDEX_CLASS).getString(source);
      // An empty key adds no entry, while the class string is passed as it is.
      if (!StringHelper.empty(index_key))
      {
        RenderingContext rc = adapter.getRC();
        rc.getPageNumberLogical();
        rc.addIndexEntry(index_key, index_class, rc.getPageNumberPhysical());
      }
    }
  }
  //-------------------------------------------------------------
  protected void logIdAttributes(WriterAdapter adapter, AreaStack stack, ObjectWithAttributes source)
  {
    // 216 is the id property
    if (source.getHasProperty(Ids.ID))
    {
      String id = (source.get(Ids.ID).getString(source));
      // For id intro on logical page 3, the logged line reads element id="intro" page="3",
      // followed by x and y offsets measured from the region through the area stack.
      if ((id != null) && (id.length() > 0))
      {
        LogicalPage logical_page = adapter.getRC().getLogicalPage();
        // Without a current logical page nothing is logged.
        if (logical_page != null)
        {
          int logicalPageNumber = logical_page.getPageNumberLogical();
          Logger.getLogger().info("element id=\"" + id + "\" page=\"" + logicalPageNumber + "\" x=\"" + (source.getCumulativeOffsetFromRegionH(stack)) + "\" y=\"" + (source.getCumulativeOffsetFromRegionV(stack)) + "\"");
        }
      }
    }
  }
  //-------------------------------------------------------------
  protected void collectIdAttributes(WriterAdapter adapter, TransformationStack tstack, ObjectWithAttributes source, boolean add_objects)
  {
    String id = null;

    if (source.getHasProperty(Ids.ID))
    {
      id = (source.get(Ids.ID).getString(source));
    }

    if (!StringHelper.empty(id))
    {
      LogicalPage logical_page = adapter.getRC().getLogicalPage();
      if (logical_page != null)
      {
        int logicalPageNumber = logical_page.getPageNumberLogical();
        RenderingContext rc = adapter.getRC();
        // ono stays 0 when no page sequence is current.
        long ono = 0;
        FOPageSequence ps = rc.getCurrentPageSequence();
        if (ps != null)
        {
          ono = ps.getObjectNumber();
        }
        // Saving happens for every non-empty id, even when a dummy object for it already exists.
        rc.saveId(id, logicalPageNumber, ono); //save this ID, and its destination
        // also need to add a text object that maps this id to somewhere
        if (!adapter.getEmptyTextObjectExistsForId(id))
        {
          Run run = createDummyRun(adapter.getRC());
          // Zero offsets place the run exactly at the origin of the allocation transform.
          run.setOffsets(0, 0, 0);
          run.uid = source.get(Ids.ID).getString(source);
          run.source_was_root = (source instanceof InternalFODocument);
          adapter.addEmptyTextObject(TransformationHelper.makeAllocationTransform(tstack, source), id, run, source.z_index, add_objects);
        }
      }
    }
  }
  //-------------------------------------------------------------
  private Run createDummyRun(RenderingContext rc)
  {
    // The dummy run uses a 12-point size with the context's fallback font handle.
    Run textObject = new DummyTextObject(12.0F, rc.getFallbackFontHandle());
    RenderingContext pdfrc = rc;
    return textObject;
  }
  //-------------------------------------------------------------
}
