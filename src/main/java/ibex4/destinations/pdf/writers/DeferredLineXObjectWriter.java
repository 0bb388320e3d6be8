/*
 * Lays out a deferred line again and renders it into its own PDF XObject stream, resolving words
 * whose content depends on the page, such as page-number fields. write rebuilds a logical page
 * from the saved page numbers and makes it current. layout wraps the line in a new block, updates
 * or resolves its words, measures them again and aligns them to the saved width. writePhysical
 * renders the block onto a temporary page and copies that page's content and resources into the
 * XObject. The finished stream is queued on the catalog's unwritten-object list rather than
 * written on the spot.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.WriterAdapter_PDF;
import ibex4.destinations.pdf.Catalog;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.PDFDeferredLine;
import ibex4.destinations.pdf.PDFDeferredLineXObject;
import ibex4.destinations.pdf.PDFPage;
import ibex4.destinations.pdf.RenderedObject;
import ibex4.destinations.pdf.primitives.ProcSet;
import ibex4.destinations.pdf.primitives.ResourcesDictionary;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.FOPageNumber;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.interfaces.IUpdateWhenDeferredLineWritten;
import ibex4.logical.DocumentBase;
import ibex4.logical.LogicalPage;
import ibex4.logical.UsedFontCollection;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

//-----------------------------------------------------------------
public class DeferredLineXObjectWriter
{
  //-----------------------------------------------------------------
  public DeferredLineXObjectWriter()
  {
  }
  //-----------------------------------------------------------------
  public void write(RenderingContext rc, AreaStack stack, TransformationStack tstack, PDFDeferredLine deferred_line_x_object, boolean add_objects)
  {
    if ((deferred_line_x_object == null) || (stack == null))
    {
      // A null deferred line or a null area stack makes the call do nothing.
      return; 
    }

    FOLine deferredLine = deferred_line_x_object.getLine();

    if (deferredLine == null)
    {
      return;
    }

    int logicalPageNumber = deferred_line_x_object.getLogicalPageNumber();
    LogicalPage logPage = new LogicalPage(rc, logicalPageNumber, deferred_line_x_object.getPhysicalPageNumber());
    // The page is made current before layout, which passes rc to updateDynamicContent and
    // calculateWidth.
    rc.setCurrentPage(logPage); 
    BlockLevelNode block = layout(rc, logPage, deferred_line_x_object, deferredLine);
    writePhysical(rc, stack, tstack, logPage, logicalPageNumber, block, deferredLine, deferred_line_x_object, add_objects);
  }
  //-----------------------------------------------------------------
  private BlockLevelNode layout(RenderingContext rc, LogicalPage page, PDFDeferredLine deferred_line_x_object, FOLine deferred_line)
  {
    int avail = deferred_line_x_object.getSavedInlineProgressionDimension();
    GenericList list = deferred_line.getChildren();
    FOBlock block = new FOBlock(rc);

    // The line is reparented to a fresh FOBlock so it can be laid out and written as a standalone
    // block.
    deferred_line.setParent(block);
    list = deferred_line.getChildren();

    if (!GenericList.empty(list))
    {


      Iterator worditr = list.iterator();
      while (worditr.hasNext())
      {
        InlineLevelNode word = (InlineLevelNode)worditr.next();
        // Each word is reparented to the line before its content is updated or resolved.
        word.setParent(deferred_line);

        if (word instanceof IUpdateWhenDeferredLineWritten)
        {
          IUpdateWhenDeferredLineWritten wordToUpdate = (IUpdateWhenDeferredLineWritten)word;
          wordToUpdate.setHasDynamicContent(true);
          wordToUpdate.updateDynamicContent(rc);
        }
        // resolve page number fields here
        else if (word instanceof FOPageNumber)
        {
          FOPageNumber pageNumberWord = (FOPageNumber)word;
          pageNumberWord.resolve(deferred_line_x_object.getLogicalPageNumber());
        } 
        // Width is measured after the content is updated, because resolved text such as a page
        // number can change a word's width.
        word.calculateWidth(rc, null);
      }
    }
    // The line width must be recomputed after the loop, once every word has its new size.
    deferred_line.allocation_inline_progression_dimension = deferred_line.recalculateWidth(); // after the words have been sized
    block.push_back_formatted_element(deferred_line);
    deferred_line.setDeferrmentAdjustment(deferred_line.content_offset_start_edge);
    boolean is_last_line_in_para = deferred_line_x_object.getIsLastLineInPara();
    // Alignment uses the inline dimension saved with the deferred line and its
    // last-line-in-paragraph flag, so the line is set to the width it had when it was deferred.
    deferred_line.expandLeadersThenAlignThenPositionWords(rc, avail, is_last_line_in_para);
    return block;
  }
  //-----------------------------------------------------------------
  public void writePhysical(RenderingContext rc, AreaStack stack, TransformationStack tstack, LogicalPage page, int logicalPageNumber, BlockLevelNode block, FOLine deferredLine, PDFDeferredLine xo, boolean add_objects)
  {

    // The XObject stream carries the deferred line's logical page number, its object number and
    // the line itself.
    PDFDeferredLineXObject stream = new PDFDeferredLineXObject(xo.getLogicalPageNumber(), xo.getObjectNumber(), deferredLine);

    //Now render this onto a xobject writing stream
    PDFPage physical = new PDFPage(page, rc);
    WriterAdapter adapter = new WriterAdapter_PDF(rc, physical);
    Catalog catalog = rc.getCatalog();
    int pageObjectNumber = catalog.getPDFObjectNumberForLogicalPage(logicalPageNumber);
    // The temporary page takes the object number the catalog holds for this logical page.
    physical.setNumber(pageObjectNumber);
    WriterFactory.write(adapter, stack, tstack, block, add_objects, 0);

    // initContent runs before the page content is written onto the stream.
    stream.initContent();
    UsedFontCollection usedFonts = new UsedFontCollection();
    ResourcesDictionary rd = physical.getResourcesDictionary();
    ProcSet procset = rd.getProcSet();
    // Populating resources fills usedFonts, and writeUnwrittenFontsToObjectList later uses it to
    // output those fonts.
    physical.populateResourcesDictionary(rc, procset, usedFonts);
    DocumentBase doc = rc.getDocument();
    int colorSpace = rc.getDocumentColorSpace();
    physical.writePageContentOntoStream(rc, stream, procset, colorSpace, true);
    physical.writeUnwrittenFontsToObjectList(rc, usedFonts);
    // The ProcSet and Resources entries are added only when they are non-empty.
    if (!procset.isEmpty())
    {
      rd.addEntry(Names.PROCSET, procset);
    }
    if (!rd.getIsEmpty())
    {
      stream.addEntry(Names.RESOURCES, rd);
    }

    RenderedObject slow = new RenderedObject(rc, stream);
    // The stream is wrapped and queued, not written at this point.
    catalog.getUnwrittenObjects().push_back(slow);

  }
  //-----------------------------------------------------------------
}
