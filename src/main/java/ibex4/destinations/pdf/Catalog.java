/*
 * Builds the PDF catalog dictionary and collects every object the document will write. The
 * constructor numbers the catalog, page tree, outline tree and default ICC colour-space objects.
 * During layout, pages, fonts, shading objects, named destinations, deferred lines and annotations
 * build up in its lists and maps. makePDFObjects then turns what is left into RenderedObjects
 * appended to _unwrittenObjects, and writeUnwrittenObjects sends them to the output stream. Once
 * enough deferred lines build up they can spill to a temporary swap file, which
 * generateDeferredObjects reads back in write order and deleteDeferredFile removes.
 */
package ibex4.destinations.pdf;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.collections.TransformationStack;
import ibex4.color.FOColour;
import ibex4.color.PDFColorFactory;
import ibex4.config.UA2;
import ibex4.constants.Ids;
import ibex4.destinations.pdf.fonts.CompositeFont;
import ibex4.destinations.pdf.fonts.Type1Font;
import ibex4.destinations.pdf.maths.functions.AbstractFunction;
import ibex4.destinations.pdf.maths.functions.ExponentialInterpolationFunction;
import ibex4.destinations.pdf.maths.functions.StitchingFunction;
import ibex4.destinations.pdf.maths.patterns.ComplexPattern;
import ibex4.destinations.pdf.maths.patterns.SmoothShadingPattern;
import ibex4.destinations.pdf.maths.shading.AbstractShadingPattern;
import ibex4.destinations.pdf.maths.shading.AxialShadingPattern;
import ibex4.destinations.pdf.maths.shading.RadialShadingPattern;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.NonZeroIndirectReference;
import ibex4.destinations.pdf.primitives.PrimitiveArrayExpandable;
import ibex4.destinations.pdf.primitives.PrimitiveBoolean;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.destinations.pdf.primitives.PrimitiveNull;
import ibex4.destinations.pdf.primitives.PrimitiveString;
import ibex4.destinations.pdf.writers.DeferredLineXObjectWriter;
import ibex4.formattingobjects.FOBookmark;
import ibex4.formattingobjects.FOBookmarkTitle;
import ibex4.formattingobjects.FOBookmarkTree;
import ibex4.formattingobjects.FOCustomPageNumberCitation_InsertCurrentValue;
import ibex4.formattingobjects.FOCustomPageNumberCitation_InsertMaxValue;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.formattingobjects.PDFANode;
import ibex4.formattingobjects.ViewerPreferencesNode;
import ibex4.interfaces.IPhysicalFont;
import ibex4.io.CachingStream;
import ibex4.logging.Logger;
import ibex4.logical.DocumentBase;
import ibex4.logical.InternalFODocument;
import ibex4.logical.LogicalPage;
import ibex4.renderer.RenderingContext;
import ibex4.utils.DictionaryEntry;
import ibex4.utils.ResourceUsage;
import ibex4.utils.helpers.ByteHelper;
import ibex4.utils.helpers.IOHelper;
import ibex4.utils.helpers.IntHelper;
import ibex4.utils.helpers.ListHelper;
import ibex4.utils.helpers.StringHelper;
import ibex4.utils.metadata.MetadataHelper;
import ibex4.xml.JavascriptCodeBlock;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

/**
 * Extends PDFDictionary, so the entries added here (Type, Pages, Outlines, PageMode, URI,
 * ViewerPreferences, Names, OpenAction, Metadata, MarkInfo, StructTreeRoot) become the catalog's
 * own keys, and the catalog renders itself as one RenderedObject near the end of makePDFObjects.
 */
public class Catalog extends PDFDictionary
{

	/**
	 * Built in makePDFObjects and always referenced from the catalog; it has one boolean entry for
	 * each viewer-preference property whose value is exactly "true", so with no
	 * ViewerPreferencesNode it stays empty.
	 */
	private PDFDictionary _viewer_preferences_dict;
	
	/**
	 * Created lazily and filled only when UA2.LinkToFirstPageOfIDBlockNotLast is set; it holds
	 * names whose destination had non-zero x and y or came from the root, with the name as both
	 * key and value, so later destinations with the same name are skipped.
	 */
	private GenericMap _existingDestinations;

	/**
	 * Set only by generateMetadata, which runs only when a PDF/A file is being created.
	 */
	private Metadata _metadata;

	/**
	 * Property maps shared by CacheHelper.writeFOLine and readFOLine; the same list must be passed
	 * to both so that lines read back from the swap file resolve against the maps saved while
	 * writing.
	 */
	private GenericList _saved_property_maps = new GenericList();

	/**
	 * Once the in-memory list holds this many lines, and no custom page numbers are in use,
	 * addDeferredLine starts moving lines to the swap file.
	 */
	private static final int MAX_DEFERRED_LINES = 110;

	// keep references to annotations so that we can write them to the object stream
	// once the deferred lines have been written out
	private GenericList _annotations_for_writing_after_deferred_lines;
	
	// maps logical page numbers to page object numbers
	private GenericMap _logical_page_number_to_object_number_map = new GenericMap();
	
	/**
	 * Physical page number to logical page number, filled by addPage;
	 * getLogicalPageNumberFromPhysical returns 0 for any physical number not stored here.
	 */
	private GenericMap _physicalPageNumberToLogical = new GenericMap();

	// to handle objects that are created as a need for shading
	private GenericList _mathObjects = new GenericList();

	// to handle lines that are deferred
	private GenericList _deferred_lines = new GenericList();
	/**
	 * Opened for writing in addDeferredLine, switched to reading in generateDeferredObjects, and
	 * closed by deleteDeferredFile before the file is deleted.
	 */
	private CachingStream _deferred_lines_swap_file = new CachingStream();

	private String _deferredFileName;
	/**
	 * Cleared the first time the temporary file cannot be opened, so later calls never retry and
	 * all deferred lines stay in memory.
	 */
	private boolean _deferredFileAccessible = true;
	/**
	 * Once set it is never cleared; from then on every line that can be cached is written to the
	 * swap file and its FOLine is dropped from memory.
	 */
	private boolean _deferred_lines_swap_file_in_use;
	
	/**
	 * list of named destinations for bookmarking
	 */
	private PDFNameTree _named_destinations_dictionary;

	// fonts used in the document
	private GenericMap _fontsInDocument;

	// references to objects which are ready to be written out
	private GenericList _unwrittenObjects = new GenericList();
	/**
	 * Every RenderedObject that has gone through writeRenderedObjects is added here after the
	 * write.
	 */
	private GenericList _written_objects = new GenericList();

	// References to the page tree and outline tree
	private PageTree _pageTree;
	/**
	 * Filled from the FO bookmark tree by addBookmarks; its emptiness decides the default page
	 * mode.
	 */
	private OutlineTree _outlineTree;

	/**
	 * Created together with the metadata stream; it is rendered and referenced only when metadata
	 * exists.
	 */
	private PDFDictionary _markinfo;

	private RenderingContext _rc;

	/**
	 * Becomes the array [/ICCBased ref] in setupDefaultICCColorSpace, where ref points at the
	 * profile stream.
	 */
	private PDFArrayExpandable _default_icc_colorspace;

	private PDFICCProfileStream _default_icc_profile_stream;

	/**
	 * Object numbers are taken in a fixed order: the catalog first, then the page tree, then
	 * whatever the outline tree takes from the context, then the ICC array and stream. The ICC
	 * objects are numbered here, before they have content, so that references to them can be made
	 * before setupDefaultICCColorSpace fills them.
	 */
	public Catalog(RenderingContext rc)
	{
		_rc = rc;
		// The PDF Specification refers to three basic types of objects,
		// plus the catalog, the page tree and the outline tree.

		//type 1 looks like this (catalog object);
		//<</Type /Catalog /Pages n 0 R /Outlines x 0 R>>

		//type 2 looks like this (page tree object);
		//<</Type /Pages /Kids [] /Count 2>>

		//type 3 looks like this (page object);
		//<</Type /Page /Parent x 0 R /Contents y 0 R>>

		setNumber(rc.getNext());
		_pageTree = new PageTree(_rc.getNext());
		_outlineTree = new OutlineTree(_rc);

		// The Pages and Outlines references can be built now because both trees were numbered
		// above.
		addEntry(Names.TYPE, Names.CATALOG);
		addEntry(Names.NAME_PAGES, new IndirectReference(_pageTree));
		addEntry(Names.OUTLINES, new IndirectReference(_outlineTree));

		_default_icc_colorspace = new PDFArrayExpandable();
		_default_icc_colorspace.setNumberIfZero(rc);
		_default_icc_profile_stream = new PDFICCProfileStream();
		_default_icc_profile_stream.setNumberIfZero(rc);
	}

	/**
	 * Returns the numbered array even before setupDefaultICCColorSpace has added its two elements.
	 */
	public PDFObject getDefaultICCColorSpace()
	{
		return _default_icc_colorspace;
	}

	public PDFObject getDefaultColorSpaceStream()
	{
		return _default_icc_profile_stream;
	}

	/**
	* For Type1 fonts, the Font objects equate to PDF objects. For Truetype fonts,
	* we need to work out the id.
	*/

	private void writeFonts(RenderingContext rc)
	{
		// Nothing to render when addFont was never called, because the map is created lazily.
		if (_fontsInDocument == null) return;

		// Maps each font's unique name to the object number of the first font seen with that name;
		// a later font with the same name is only logged with both numbers and is still rendered.
		GenericMap uniqueNames = new GenericMap();
		Iterator entryitr = _fontsInDocument.keySet().iterator();
		while(entryitr.hasNext())
		{
			DictionaryEntry entry = new DictionaryEntry();
			entry.Key = entryitr.next();
			entry.Value = _fontsInDocument.get(entry.Key);

			IPhysicalFont ifont = (IPhysicalFont)entry.Value;
			// Composite fonts are subset using the shared object numberer and Type1 fonts are
			// marked as not subset; any other font type goes straight to render.
			if (ifont instanceof CompositeFont)
			{
				CompositeFont f = (CompositeFont)ifont;
				f.subset(rc.getObjectNumberer());
			}
			else if (ifont instanceof Type1Font)
			{
				Type1Font f = (Type1Font)ifont;
				f.nosubset();
        	}

			Object obj = uniqueNames.get(ifont.getUniqueName());
			if (obj != null)
			{
				int otherNumber = IntHelper.intFromObject(obj);
				Logger.getLogger().warning("font " + ifont.getUniqueName() + " is duplicated, with object numbers " + ifont.getNumber() + " and " + otherNumber);
			}
			else
			{
				uniqueNames.put(ifont.getUniqueName(), ifont.getNumber());
			}

			// Each font's render result is appended, so fonts are written after everything queued
			// before writeFonts.
			_unwrittenObjects.add_range(ifont.render(rc));
		}
	}

	/**
	 * Used by makePDFObjects to pick UseOutlines or UseNone when no explicit page mode is set.
	 */
	public boolean getHasOutlines()
	{
		return !_outlineTree.isEmpty();
	}

	public void changeToTOCMode()
	{
		_pageTree.changeToTOCMode(_rc);
	}

	/**
	* Add a page to the collection of pages for the document.
	*/
	public void addPage(RenderingContext rc, LogicalPage logical_page)
	{
		// The page gets its object number at once, so the logical-number map below can record it
		// before the page is rendered.
		PDFPage physical_page = new PDFPage(logical_page, rc);
		physical_page.setNumberIfZero(rc);
		// Read by getPDFObjectNumberForLogicalPage and addNamedDestinationToSpecifiedPage to turn
		// a logical page number into the page's object number.
		_logical_page_number_to_object_number_map.put(logical_page.getPageNumberLogical(), physical_page.getNumber());
		_physicalPageNumberToLogical.put(logical_page.getPageNumberPhysical(), logical_page.getPageNumberLogical());
		_pageTree.addPage(rc, physical_page);

		// check to see whether any objects of interest to us have been created
		rc.writeUnwrittenObjects();
	}

	public GenericList getUnwrittenObjects()
	{
		return _unwrittenObjects;
	}

	public GenericList getWrittenObjects()
	{
		return _written_objects;
	}

	/**
	 * getAndClearUnrenderedPages hands each rendered page over once, so repeated calls do not
	 * queue a page twice.
	 */
	public void makeSomePDFObjects(RenderingContext rc)
	{
		GenericList renderedPages = _pageTree.getAndClearUnrenderedPages();
		_unwrittenObjects.add_range(renderedPages);
	}

	/**
	* Add the remaining document-level objects to the list of unwritten objects.
	*/
	public void makePDFObjects(RenderingContext rc)
	{
		// Assemble all the accumulated items into a list of rendered objects
		_unwrittenObjects.add_range(_pageTree.makePDFObjects(rc));

		// Bookmarks must reach the outline tree before the page-mode switch, because its default
		// branch asks getHasOutlines.
		generateFOOutlineEntries(rc);

		// set the page mode
		switch(rc.getDocument().getPageMode())
		{
			// Any page mode other than 1, 2 or 3 (for example 0) gives UseOutlines when at least
			// one bookmark was added and UseNone otherwise.
			default:
				if (getHasOutlines())
				{
					addEntry(Names.PAGE_MODE, Names.USEOUTLINES);
				}
				else
				{
					addEntry(Names.PAGE_MODE, Names.USENONE);
				}
				break;

			case 1:
				addEntry(Names.PAGE_MODE, Names.USEOUTLINES);
				break;

			case 2:
				addEntry(Names.PAGE_MODE, Names.USETHUMBS);
				break;

			case 3:
				addEntry(Names.PAGE_MODE, Names.FULLSCREEN);
				break;
		}
		
		String url = _rc.getDocument().getPDFBaseURL();

		// A base URL is written only when it is non-empty; it goes into its own numbered
		// dictionary with a Base entry, referenced from the catalog's URI entry.
		if (url != null && url.length() > 0)
		{
			PDFDictionary uriDict = new PDFDictionary();
			uriDict.setNumberIfZero(rc);
			uriDict.addEntry(Names.BASE, new PrimitiveString(uriDict,url));
			addEntry(Names.URI, new IndirectReference(uriDict));

			_unwrittenObjects.push_back(new RenderedObject(rc, uriDict));
		}		
		// Always created and referenced, even with no ViewerPreferencesNode, so the catalog always
		// carries a ViewerPreferences entry.
		_viewer_preferences_dict = new PDFDictionary();
		_viewer_preferences_dict.setNumberIfZero(rc);
		
		// ViewerPreferences		
		ViewerPreferencesNode vp_node = rc.getViewerPreferencesNode();
		if (vp_node != null)
		{
			// Only the exact value "true" adds the key; any other value leaves the key out, so the
			// viewer's default applies.
			if ("true".equals(vp_node.get(Ids.HIDE_TOOLBAR).getSpecifiedWithUnits()))
			{
				_viewer_preferences_dict.addEntry(Names.HIDE_TOOLBAR, PrimitiveBoolean.True);
			}
			if ("true".equals(vp_node.get(Ids.HIDE_MENUBAR).getSpecifiedWithUnits()))
			{
				_viewer_preferences_dict.addEntry(Names.HIDE_MENUBAR, PrimitiveBoolean.True);
			}
			if ("true".equals(vp_node.get(Ids.HIDE_WINDOW_UI).getSpecifiedWithUnits()))
			{
				_viewer_preferences_dict.addEntry(Names.HIDE_WINDOW_UI, PrimitiveBoolean.True);
			}
			if ("true".equals(vp_node.get(Ids.FIT_WINDOW).getSpecifiedWithUnits()))
			{
				_viewer_preferences_dict.addEntry(Names.FIT_WINDOW, PrimitiveBoolean.True);
			}
			if ("true".equals(vp_node.get(Ids.CENTER_WINDOW).getSpecifiedWithUnits()))
			{
				_viewer_preferences_dict.addEntry(Names.CENTER_WINDOW, PrimitiveBoolean.True);
			}
			if ("true".equals(vp_node.get(Ids.DISPLAY_DOC_TITLE).getSpecifiedWithUnits()))
			{
				_viewer_preferences_dict.addEntry(Names.DISPLAY_DOC_TITLE, PrimitiveBoolean.True);
			}
		}

		addEntry(Names.VIEWER_PREFERENCES, new IndirectReference(_viewer_preferences_dict));
		_unwrittenObjects.push_back(new RenderedObject(rc, _viewer_preferences_dict));

		// Deferred lines are rendered before the annotations queued by
		// addAnnotationForWritingAfterDeferredLines, so those annotations come after the deferred
		// lines in the output.
		generateDeferredObjects(rc);

		generateDeferredHyperlinks(rc);

		// need to create the dictionary names object first
		if (_named_destinations_dictionary != null)
		{
			// Both the Names dictionary and the name tree are numbered before references to them
			// are taken; the tree's own objects are added to the list before the Names dictionary.
			PDFDictionary namesDictionary = new PDFDictionary();
			namesDictionary.setNumberIfZero(rc.getObjectNumberer());

			_named_destinations_dictionary.setNumberIfZero(rc.getObjectNumberer());

			addEntry(Names.NAMES, new IndirectReference(namesDictionary));
			namesDictionary.addEntry(Names.DESTS, new IndirectReference(_named_destinations_dictionary));

			// Dereference entries in the named destinations dictionary and output them
			// as a byproduct, write out the rendered objects for the namesDictionary
	
			_named_destinations_dictionary.makePDFObjects(rc, _unwrittenObjects);
			_unwrittenObjects.push_back(new RenderedObject(rc, namesDictionary));
		}

		// if there is any javascript in the render context, add this to an open action
		generateOpenActionObject(rc);

		rc.getDocument();

		// For PDF/A output, the metadata stream, MarkInfo and a StructTreeRoot are added and
		// referenced from the catalog.
		if (rc.getCreatingPDFAFile())
		{
			generateMetadata();
			// MarkInfo is written only alongside the metadata it is created with.
			if (_metadata != null)
			{
				_metadata.makePDFObjects(rc, _unwrittenObjects);
				addEntry(Names.METADATA, new IndirectReference(_metadata));
				
				if (_markinfo != null)
				{
					_unwrittenObjects.add_range(_markinfo.getRenderedObjects(rc));
					addEntry(Names.MARKINFO, new IndirectReference(_markinfo));
				}
			}

			// The structure tree root takes the next object number and is always created for
			// PDF/A, with its Type entry set here.
			StructTreeRoot struct_tree_root = new StructTreeRoot(rc.getNext(), false);
			struct_tree_root.addEntry(Names.TYPE, Names.STRUCTREEROOT);
			addEntry(Names.STRUCTREEROOT, new IndirectReference(struct_tree_root));

			struct_tree_root.makePDFObjects(rc, _unwrittenObjects);
		}

		// The catalog is queued after every catalog entry above has been added.
		_unwrittenObjects.push_back(new RenderedObject(rc, this));

		_unwrittenObjects.push_back(new RenderedObject(rc, _default_icc_colorspace));
		_unwrittenObjects.push_back(new RenderedObject(rc, _default_icc_profile_stream));
		// The outline tree's objects follow the catalog and the ICC objects.
		if (_outlineTree != null)
		{
			_outlineTree.makePDFObjects(rc, _unwrittenObjects);
		}

		ListHelper.addAll(_unwrittenObjects, generateFontsForXObjects(rc));
		// Fonts are rendered last, after all pages and document objects are queued.
		writeFonts(rc);
	}

	public PageTree getPageTree()
	{
		return _pageTree;
	}

	public GenericList generateFontsForXObjects(RenderingContext rc)
	{
		GenericList results = new GenericList();

		return results;
	}

	/**
	 * Writes out the lines that were deferred until the end of the document.
	 * Lines written to the swap file are read back before they are written.
	 *
	 * @param rc The rendering context object.
	 */
	public void generateDeferredObjects(RenderingContext rc)
	{
		// A document with no deferred lines skips all of this, including the swap-file switch.
		if (GenericList.empty(_deferred_lines))
		{
			return;
		}

		rc.setRenderDeferredLines(true);

		// The swap file changes from writing to reading; lines are read back one by one in the
		// order addDeferredLine wrote them.
		if (_deferred_lines_swap_file_in_use)
		{
			_deferred_lines_swap_file.CloseOutputStream();
			_deferred_lines_swap_file.OpenInputStream();
		}

		// One area stack and one writer are shared by every deferred line written below.
		AreaStack stack = new AreaStack();

		TransformationStack tstack = new TransformationStack();
		// Identity base; each line's own transform is pushed before it is written and popped
		// after, so no line's transform leaks into the next.
		tstack.pushIdentity(null);

		DeferredLineXObjectWriter writer = new DeferredLineXObjectWriter();

		// custom page number citations need their current values updated first,
		// then their maximum values, before the lines are written

		if (_deferred_lines_swap_file_in_use || !rc.getCustomNumbersUsed())
		{
			// This single pass is taken when the swap file is in use or no custom numbers exist;
			// since addDeferredLine never spills when custom numbers are used, the three-pass
			// branch below always has every line in memory.
			Iterator pdf_deferred_lineitr = _deferred_lines.iterator();
			while (pdf_deferred_lineitr.hasNext())
			{
				PDFDeferredLine pdf_deferred_line = (PDFDeferredLine)pdf_deferred_lineitr.next();

				// reload lines that were written to the swap file

				if (_deferred_lines_swap_file_in_use && pdf_deferred_line.getLine() == null)
				{
					// Only lines whose FOLine was cleared by caching are read back, and they are
					// read in list order, which matches the order they were written; lines that
					// could not be cached keep their in-memory FOLine. The zeroed Transform is
					// filled by readFOLine.
					Transform transform = new Transform(0,0,0,0,0,0);
					FOLine line = CacheHelper.readFOLine(rc, _deferred_lines_swap_file, _saved_property_maps, transform);
					transform.transformed_object = line;
					pdf_deferred_line.setLine(line).setTransform(transform);
				}

				tstack.push(pdf_deferred_line.getTransform());

				boolean add_objects = true;
				writer.write(rc, stack, tstack, pdf_deferred_line, add_objects);

				tstack.pop();

				// Clearing the line after writing releases it, so memory does not grow while the
				// remaining lines are processed.
				pdf_deferred_line.clearLine();
			}
		}
		else
		{
			// first update the current values of the custom page number citations
			Iterator pdf_deferred_lineitr = _deferred_lines.iterator();
			// First full pass: every current-value citation in every line is updated, after its
			// parent is set to the line that holds it.
			while(pdf_deferred_lineitr.hasNext())
			{
				PDFDeferredLine pdf_deferred_line = (PDFDeferredLine)pdf_deferred_lineitr.next();

				FOLine deferred_line = pdf_deferred_line.getLine();
				// getLine is not null here, because this branch runs only when no line was moved
				// to the swap file.
				GenericList list = deferred_line.getChildren();
				if (!GenericList.empty(list))
				{
					Iterator worditr = list.iterator();
					while(worditr.hasNext())
					{
						InlineLevelNode word = (InlineLevelNode)worditr.next();
						if (word instanceof FOCustomPageNumberCitation_InsertCurrentValue)
						{
							word.setParent(deferred_line);

							FOCustomPageNumberCitation_InsertCurrentValue updater = (FOCustomPageNumberCitation_InsertCurrentValue)word;

							updater.setHasDynamicContent(true);
							updater.updateDynamicContent(rc); 
						}
					}
				}
			}

			// then the maximum values
			pdf_deferred_lineitr = _deferred_lines.iterator();
			// Second full pass, run only after the first has finished for all lines, so every
			// current value is updated before any maximum value is.
			while(pdf_deferred_lineitr.hasNext())
			{
				PDFDeferredLine pdf_deferred_line = (PDFDeferredLine)pdf_deferred_lineitr.next();

				FOLine deferred_line = pdf_deferred_line.getLine();
				GenericList list = deferred_line.getChildren();
				if (!GenericList.empty(list))
				{
					Iterator worditr = list.iterator();
					while(worditr.hasNext())
					{
						InlineLevelNode word = (InlineLevelNode)worditr.next();
						if (word instanceof FOCustomPageNumberCitation_InsertMaxValue)
						{
							FOCustomPageNumberCitation_InsertMaxValue updater = (FOCustomPageNumberCitation_InsertMaxValue)word;

							word.setParent(deferred_line);

							updater.setHasDynamicContent(true);
							updater.updateDynamicContent(rc);
						}
					}
				}
			}


			// Third pass writes each line the same way as the single-pass branch.
			pdf_deferred_lineitr = _deferred_lines.iterator();
			while(pdf_deferred_lineitr.hasNext())
			{
				PDFDeferredLine pdf_deferred_line = (PDFDeferredLine)pdf_deferred_lineitr.next();
				tstack.push(pdf_deferred_line.getTransform());

				boolean add_objects = true;
				writer.write(rc, stack, tstack, pdf_deferred_line, add_objects);

				tstack.pop();

				pdf_deferred_line.clearLine();
			}

		}
	}

	public void addFont(IPhysicalFont font)
	{
		// Created lazily; the font is stored as both key and value, and writeFonts renders the
		// values.
		if (_fontsInDocument == null) _fontsInDocument = new GenericMap();
		// fonts are stored as their own keys
		_fontsInDocument.put(font,font);
	}

	/**
	 * Uses the page's object number as the destination target.
	 */
	public void addNamedDestination( String name, PDFPage page, float x, float y, boolean source_is_root)
	{
		addNamedDestination( name, page.getNumber(), x, y, source_is_root );
	}

	public int getPDFObjectNumberForLogicalPage(int pageNumber)
	{
		// An unknown logical page number is logged as severe and gives 0, not an exception.
		if (!_logical_page_number_to_object_number_map.contains(pageNumber))
		{
			Logger.getLogger().severe("no page object found for logical page number " + pageNumber);
			return 0;
		}
		else
		{
			int objectno = 0;
			objectno = _logical_page_number_to_object_number_map.getInt(pageNumber);
			return objectno;
		}
	}

	public void addNamedDestinationToSpecifiedPage( String name, int pageNumber, float x, float y)
	{
		// An unknown logical page number is ignored without any message.
		if (_logical_page_number_to_object_number_map.contains(pageNumber))
		{
			int pageno = _logical_page_number_to_object_number_map.getInt(pageNumber);
			addNamedDestination( name, pageno, x, y, false );
		}
	}

	public void addNamedDestination(String name, int pageObjectNumber, float x, float y, boolean source_is_root)
	{
		// A null name adds nothing; the name tree is created on the first named destination.
		if (name == null) return;

		if (_named_destinations_dictionary == null)
		{
			_named_destinations_dictionary = new PDFNameTree( _rc.getDocument() );
		}

		// With the UA2 flag set, a name already recorded with a non-zero location keeps its first
		// destination and later calls return here.
		if (UA2.LinkToFirstPageOfIDBlockNotLast)
		{
			if (entryExistsForNameAndHasNonZeroLocation(name)) return;
		}

		//create the object up here, and then add it into the dictionary
		PrimitiveArrayExpandable ex = new PrimitiveArrayExpandable();
		// Destination array [page 0 R /XYZ x y+50 null]; for x 72 and y 700 the target is left 72,
		// top 750, and the null zoom keeps the viewer's zoom.
		ex.add( new NonZeroIndirectReference(pageObjectNumber) );
		ex.add( Names.XYZ );
		ex.add( new PrimitiveInteger(x) );
		ex.add( new PrimitiveInteger(y + 50) );
		ex.add( PrimitiveNull.Instance );

		_named_destinations_dictionary.addEntry( name, ex );

		if (UA2.LinkToFirstPageOfIDBlockNotLast)
		{
			// A location is recorded only when both x and y are non-zero or the source is the
			// root; a destination at x 0 and y 300 is not recorded, so a later call with the same
			// name is not skipped.
			if ((x != 0 && y != 0) || (source_is_root))
			{
				if (_existingDestinations == null) _existingDestinations = new GenericMap();
				_existingDestinations.add(name, name);
			}
		}

	}

	public boolean entryExistsForNameAndHasNonZeroLocation(String name)
	{
		// false when no destination has been recorded yet.
		if (_existingDestinations == null) return false;
		return _existingDestinations.contains(name);
	}

	public DocumentBase getDocument()
	{
		return _rc.getDocument();
	}

	public void setTOCLocation()
	{
		_pageTree.setTOCLocation(_rc);
	}

	private void generateFOOutlineEntries(RenderingContext rc)
	{
		// Returns early with no outline entries when there is no document, no bookmark tree or no
		// bookmarks; the stack starts empty for the top level.
		InternalFODocument doc = (InternalFODocument)_rc.getDocument();
		if (doc == null) return;

		FOBookmarkTree tree = rc.getBookmarkTree();
		if (tree == null) return;

		GenericList bookmarks = tree.getBookmarks();
		if (GenericList.empty(bookmarks)) return;
		
		GenericList stack = new GenericList();
		addBookmarks(stack, bookmarks);
	}

	/**
	 * Recursive walk: the stack holds the path of 1-based positions among accepted siblings, so
	 * the third accepted child of the second top-level bookmark is added with the stack [2, 3].
	 */
	private void addBookmarks(GenericList stack, GenericList bookmarks)
	{
		int level = 1;
		Iterator bookmarkitr = bookmarks.iterator();
		while (bookmarkitr.hasNext())
		{
			FOBookmark bookmark = (FOBookmark)bookmarkitr.next();

			String internal_destination = bookmark.get(Ids.INTERNAL_DESTINATION).getString(bookmark);
			String external_destination = bookmark.get(Ids.EXTERNAL_DESTINATION).getString(bookmark);
			// A bookmark with neither destination is skipped, and since continue comes before the
			// level is increased, skipped bookmarks take no position.
			if (StringHelper.empty(internal_destination) && StringHelper.empty(external_destination))
			{
				Logger.getLogger().warning("bookmark at " + bookmark.getLocationLine() + "," + bookmark.getLocationPos() + " has no internal-destination attribute");
				continue;
			}

			// Only an external destination is rejected; when both are given, the internal one is
			// used.
			if (StringHelper.empty(internal_destination) && !StringHelper.empty(external_destination))
			{
				Logger.getLogger().warning("bookmark at " + bookmark.getLocationLine() + "," + bookmark.getLocationPos() + " - external-destination is not currently supported");
				continue;
			}

			boolean bold = false;
			boolean italic = false;
			// Defaults used when the bookmark sets no colour, weight or style: black, not bold,
			// not italic, closed.
			String color = "black";
			boolean open = false;
			FOBookmarkTitle bookmark_title = bookmark.getTitle();
			if (bookmark_title == null)
			{
				Logger.getLogger().info("bookmark is missing bookmark-title element");
				continue;
			}

			String title = bookmark_title.extractTextFromChildElements();

			if (bookmark.getHasProperty(Ids.COLOR))
			{
				color = bookmark.get(Ids.COLOR).getString(bookmark);
			}
			if (bookmark.getHasProperty(Ids.FONT_WEIGHT))
			{
				String spec = bookmark.get(Ids.FONT_WEIGHT).getString(bookmark);
				if ("bold".equals(spec))
				{
					bold = true;
				}
			}
			if (bookmark.getHasProperty(Ids.FONT_STYLE))
			{
				String spec = bookmark.get(Ids.FONT_STYLE).getString(bookmark);
				if ("italic".equals(spec))
				{
					italic = true;
				}
			}

			// Only starting-state "show" opens the entry; any other value leaves it closed.
			String ss = bookmark.get(Ids.STARTING_STATE).getSpecifiedWithUnits();
			if ("show".equals(ss)) open = true;

			// Push, add, recurse into children, then pop, so the stack is back to the parent path
			// before the next sibling.
			stack.push_back(level);
			_outlineTree.addOutlineEntry(stack, internal_destination, title, open, color, bold, italic);

			addBookmarks(stack, bookmark.getBookmarks());

			stack.RemoveAt(stack.size() - 1);

			level += 1;
		}
	}

	/**
	 * The number is taken first and passed to the constructor as well; because setNumberIfZero
	 * runs after setNumber, it does not number the state again.
	 */
	public NamedExtendedGraphicsState createNewGState(RenderingContext rc, int alphaValue, boolean stroking)
	{
		int number = rc.getNext();
		GStateForSettingAlpha gstate = new GStateForSettingAlpha(number, alphaValue , stroking);
		gstate.setNumber(number);
		addObjectForLaterRendering(gstate);
		return gstate;
	}

	/**
	 * n colours give n-1 linear interpolation functions (exponent 1), one between each adjacent
	 * pair, joined by a stitching function using the caller's bounds. With fewer than two colours
	 * the loop does not run and the stitching function gets an empty list.
	 */
	public ComplexPattern createNewGradient(ResourceUsage resources, boolean radial, GenericList colors, GenericList bounds, GenericList coords)
	{
		double interpolation = 1;

		int lastPosition = colors.size() - 1;
		GenericList functions = new GenericList();

		// one interpolation function between each pair of adjacent colors
		for (int currentPosition = 0; currentPosition < lastPosition; currentPosition++)
		{
			FOColour currentColor = (FOColour)colors.getAt(currentPosition);
			FOColour nextColor = (FOColour)colors.getAt(currentPosition + 1);

			GenericList czero = PDFColorFactory.getColorVector(_rc, currentColor);
			GenericList cone = PDFColorFactory.getColorVector(_rc, nextColor);

			AbstractFunction function2 = new ExponentialInterpolationFunction(null, null, czero, cone, interpolation);
			addObjectForLaterRendering(function2);
			functions.push_back(function2);
		}
			
		AbstractFunction function = new StitchingFunction(null, null, functions, bounds, null);
		addObjectForLaterRendering(function);

		AbstractShadingPattern shadingPattern;

		if (radial)
		{
			// Six coordinates are the two circles x0 y0 r0 x1 y1 r1 and are used as given.
			if (coords.size() == 6)
			{
				shadingPattern = new RadialShadingPattern(null, null, false, coords, null, function, null);
			}
			else
			{
				// Otherwise the first three values are taken as one circle, and a second circle
				// with the same centre and radius 0 is added; for example [100, 100, 50] becomes
				// [100, 100, 50, 100, 100, 0].
				GenericList newCoords = new GenericList();
				newCoords.push_back(coords.getAt(0));
				newCoords.push_back(coords.getAt(1));
				newCoords.push_back(coords.getAt(2));

				// repeat the first coordinate
				newCoords.push_back(coords.getAt(0));
				newCoords.push_back(coords.getAt(1));
				newCoords.push_back(0.0f);

				shadingPattern = new RadialShadingPattern(null, null, false, newCoords, null, function, null);
			}
		}
		else
		{
			// Axial coordinates are passed through unchanged, and only the axial pattern is given
			// the document colour space here.
			shadingPattern = new AxialShadingPattern(null, null, false, coords, null, function, null);

			if (shadingPattern != null) shadingPattern.setColorSpace(_rc.getDocumentColorSpace());
		}
			
		// Each function, the shading and the pattern are all queued in _mathObjects; the shading
		// and the pattern are also registered in the caller's resources under the Shading and
		// Pattern categories.
		addObjectForLaterRendering(shadingPattern);

		resources.add("Shading", shadingPattern);

		ComplexPattern pattern = new SmoothShadingPattern(shadingPattern, null, null,null);
		resources.add("Pattern", pattern);
		addObjectForLaterRendering(pattern);

		return pattern;
	}

	private void addObjectForLaterRendering(PDFObject obj)
	{
		// null is ignored; the object is numbered if it has no number yet, so references to it can
		// be made before it is rendered.
		if (obj != null)
		{
			obj.setNumberIfZero(_rc);
			_mathObjects.push_back(obj);
		}
	}

	public GenericList getMathObjects()
	{
		return _mathObjects;
	}

	public void addAnnotationForWritingAfterDeferredLines(Annotation annotation)
	{
		// Created lazily; generateDeferredHyperlinks does nothing when it was never created.
		if (_annotations_for_writing_after_deferred_lines == null)
		{
			_annotations_for_writing_after_deferred_lines = new GenericList();
		}
		_annotations_for_writing_after_deferred_lines.push_back(annotation);
	}

	private void generateDeferredHyperlinks(RenderingContext rc)
	{
		if (_annotations_for_writing_after_deferred_lines == null) return;

		Iterator aitr = _annotations_for_writing_after_deferred_lines.iterator();
		while(aitr.hasNext())
		{
			Annotation a = (Annotation)aitr.next();
			// Each annotation appends its own rendered objects to the unwritten list.
			a.makePDFObjects(rc, _unwrittenObjects);
		}
	}

	private void generateOpenActionObject(RenderingContext rc)
	{
		JavascriptCodeBlock codeblock = rc.getJavascriptCodeBlock();
		// No OpenAction is added when there is no code block or its code is empty.
		if (codeblock == null || codeblock.code == null || codeblock.code.length < 1) return;

		// The action dictionary is numbered before the catalog's OpenAction reference is taken,
		// and it carries S JavaScript plus the code as the JS string.
		PDFDictionary openActionDictionary = new PDFDictionary();
		openActionDictionary.setNumberIfZero(rc.getObjectNumberer());
		addEntry(Names.OPENACTION, new IndirectReference(openActionDictionary));
		openActionDictionary.addEntry(Names.S, Names.JAVASCRIPT);

		ibex4.utils.StringBuilder encoded = new ibex4.utils.StringBuilder();

		for(int i = 0; i < codeblock.code.length; i++)
		{
			char c = codeblock.code.get(i);
			if (c == '(')
			{
			    encoded.append("(");
			}
			else if (c == ')')
			{
			    encoded.append(")");
			}
			else
			{
			    encoded.append(c);
			}
		}
		openActionDictionary.addEntry(Names.JS, new PrimitiveString(openActionDictionary, encoded.toString()));

		_unwrittenObjects.push_back(new RenderedObject(rc, openActionDictionary));
	}
	
	public void addDeferredLine(PDFDeferredLine deferred_line)
	{
		// Spilling starts only once, when the list already holds at least 110 lines, the temporary
		// file has not failed before and no custom page numbers are in use; for example the 111th
		// call finds 110 lines and opens the file.
		if (!_deferred_lines_swap_file_in_use &&
			_deferredFileAccessible &&
			_deferred_lines.size() >= MAX_DEFERRED_LINES &&
			!_rc.getCustomNumbersUsed())
		{
			_deferredFileName = _rc.getTemporaryFileManager().getFileName();

			try
			{
				_deferred_lines_swap_file.OpenForWritingAndAssignName(_deferredFileName);
				_deferred_lines_swap_file_in_use = true;
			}
			catch (Exception ex)
			{
				// A failure to open the file disables spilling for good, and all lines stay in
				// memory.
				_deferredFileAccessible = false;
				Logger.getLogger().info("exception trying to create temporary file " + _deferredFileName);
				Logger.getLogger().info(ex.getMessage());
			}

			if (_deferred_lines_swap_file_in_use)
			{
				// Lines already held are moved to the file in list order; lines that cannot be
				// cached keep their FOLine in memory and are not written.
				Iterator deferred_line_in_listitr = _deferred_lines.iterator();
				while (deferred_line_in_listitr.hasNext())
				{
					PDFDeferredLine deferred_line_in_list = (PDFDeferredLine)deferred_line_in_listitr.next();
					
					FOLine line = deferred_line_in_list.getLine();
					if (CacheHelper.getCanBeCached(line))
					{
						Transform line_transform = deferred_line_in_list.getTransform();
						CacheHelper.writeFOLine(_deferred_lines_swap_file, line, line_transform, _saved_property_maps);
						deferred_line_in_list.clearLine();
					}
				}
			}
		}
		// The new line is always added to the list, even when its content goes to the file, so the
		// list keeps the full order for generateDeferredObjects.
		_deferred_lines.add(deferred_line);

		if (_deferred_lines_swap_file_in_use)
		{
			FOLine line = deferred_line.getLine();
			if (CacheHelper.getCanBeCached(line))
			{
				CacheHelper.writeFOLine(_deferred_lines_swap_file, line, deferred_line.getTransform(), _saved_property_maps);
				deferred_line.clearLine();
			}
		}
	}

	public void writeUnwrittenObjects(boolean endOfFile)
	{
		GenericList writable = null;
		// At end of file the whole unwritten list is copied and then emptied; otherwise only the
		// page tree's flushable objects are written and _unwrittenObjects is left as it is.
		if (endOfFile)
		{
			writable = new GenericList(_unwrittenObjects);
			_unwrittenObjects.clear();
		}
		else
		{
			writable = _pageTree.getFlushableRenderedObjects();
		}
		if (!GenericList.empty(writable))
		{
			writeRenderedObjects(writable);
			_written_objects.add_range(writable);
		}
	}

	private void writeRenderedObjects(GenericList candidates)
	{
		if (candidates == null) return;
		Iterator roitr = candidates.iterator();
		while(roitr.hasNext())
		{
			RenderedObject ro = (RenderedObject)roitr.next();
			// Each object records the current output offset before its bytes are written; objects
			// with null or empty content get an offset but are not written or freed.
			ro.setOffset(_rc.getOffset());
			byte[] content = ro.getContent();
			if (content != null && content.length != 0)
			{
				_rc.write(content);
				ro.free();
			}
		}
	}

	public void deleteDeferredFile()
	{
		// Runs only when the swap file was opened; any exception while closing or deleting is
		// swallowed.
		if (_deferred_lines_swap_file_in_use)
		{
			try
			{
				if (_deferred_lines_swap_file != null)
				{
					_deferred_lines_swap_file.CloseAllStreams();
					Logger.getLogger().info("deleting temp file " + _deferredFileName);
					IOHelper.deleteFile(_deferredFileName);
				}
			}
			catch (Exception ex)
			{
			}
		}
	}

	public int getLogicalPageNumberFromPhysical(int physical_pn)
	{
		// Gives 0 when the physical page was never added.
		if (_physicalPageNumberToLogical.containsKey(physical_pn)) return _physicalPageNumberToLogical.getInt(physical_pn);
		return 0;
	}

	public NamedExtendedGraphicsState createGStateToWrapImage(RenderingContext rc, ResourceUsage resources, int alphaValue, boolean stroking)
	{
		// Builds and numbers the same kind of alpha graphics state as createNewGState.
		int number = rc.getNext();
		GStateForSettingAlpha gstate = new GStateForSettingAlpha(number, alphaValue, stroking);
		gstate.setNumber(number);
		addObjectForLaterRendering(gstate);
		return gstate;
	}

	public void setupDefaultICCColorSpace(RenderingContext rc)
	{
		// The array becomes [/ICCBased ref] and the stream gets N 3, the component count for an
		// RGB profile.
		_default_icc_colorspace.add(Names.ICCBASED);
		_default_icc_colorspace.add(new IndirectReference(_default_icc_profile_stream));

		_default_icc_profile_stream.addEntry(Names.N, new PrimitiveInteger(3));

		// write stream based on the contents of the icm file
		ByteArrayOutputStream mem = new ByteArrayOutputStream();
		byte[] buffer = new byte[10240];
		try
		{
			InputStream color_profile_stream = null;
			// With system property xmlpdf.debug equal to "true" the profile is read from a fixed
			// file path; otherwise it comes from the classpath resource, and if that is missing,
			// from a file of the same name in the working directory.
			String prop = System.getProperty("xmlpdf.debug");
			if (prop != null && "true".equals(prop))
			{
				color_profile_stream = new FileInputStream("d:\\xmlpdf\\head\\ibex41\\sRGB_Color_Space_Profile.icm");
			}
			else
			{
				InputStream resource_stream = getClass().getResourceAsStream("/sRGB_Color_Space_Profile.icm");
				if (resource_stream != null) color_profile_stream = new BufferedInputStream(resource_stream);
			}
			if (color_profile_stream == null)
			{
				color_profile_stream = new FileInputStream("sRGB_Color_Space_Profile.icm");
			}
			int bytes = 0;
			// Reads in chunks of up to 10240 bytes until read returns -1 or 0, collecting
			// everything in memory.
			while ((bytes = color_profile_stream.read(buffer, 0, buffer.length)) > 0)
			{
				mem.write(buffer, 0, bytes);
			}
			color_profile_stream.close();
		}
		catch (IOException ex)
		{
			// An IOException, including a missing profile file, is rethrown unchecked, so a
			// missing profile stops the run.
			throw new RuntimeException(ex);
		}

		byte[] uncompressed = mem.toByteArray();
		// The profile size is logged only in verbose mode.
		if (uncompressed != null) if (rc.Settings.Verbose) Logger.getLogger().info("uncompressed size of color profile file is " + uncompressed.length);

		_default_icc_profile_stream.append(uncompressed);
		// The context records both object numbers for later use.
		_rc.setColorSpaceMainObjectNumber(_default_icc_colorspace.getNumber())
           .setColorSpaceStreamObjectNumber(_default_icc_profile_stream.getNumber());
	}

	private void generateMetadata()
	{
		// The metadata stream takes the next object number and is marked as XML.
		_metadata = new Metadata(_rc.getNext(), true);
		_metadata.addEntry(Names.SUBTYPE, Names.XML);

		ibex4.utils.StringBuilder content = new ibex4.utils.StringBuilder();
		content.append("<?xpacket begin=\"\ufeff\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>");

		// ============================================================
		// add file contents
		// ============================================================

		PDFANode pdfa_node = _rc.getPDFANode();
		if (pdfa_node != null)
		{
			// check for existence of metadata
			String meta = pdfa_node.getMetadata();
			// Caller metadata is used only when the PDF/A node has non-empty metadata; creation
			// date, modification date and producer are each updated unless their property is
			// exactly "false".
			if (!StringHelper.empty(meta))
			{
				MetadataHelper helper = new MetadataHelper(_rc);
				helper.setContent(meta);
				helper.initialiseDOM();
				boolean update_creation_date = true;
				if (pdfa_node.getHasProperty(Ids.XMP_UPDATE_CREATION_DATE))
				{
					String value = pdfa_node.get(Ids.XMP_UPDATE_CREATION_DATE).getSpecifiedWithUnits();
					if ("false".equals(value)) update_creation_date = false;
				}
				if (update_creation_date) helper.updateCreationDate();

				boolean update_modification_date = true;
				if (pdfa_node.getHasProperty(Ids.XMP_UPDATE_MODIFICATION_DATE))
				{
					String value = pdfa_node.get(Ids.XMP_UPDATE_MODIFICATION_DATE).getSpecifiedWithUnits();
					if ("false".equals(value)) update_modification_date = false;
				}
				if (update_modification_date) helper.updateModificationDate();

				boolean update_producer = true;
				if (pdfa_node.getHasProperty(Ids.XMP_UPDATE_PRODUCER))
				{
					String value = pdfa_node.get(Ids.XMP_UPDATE_PRODUCER).getSpecifiedWithUnits();
					if ("false".equals(value)) update_producer = false;
				}
				if (update_producer) helper.updateProducer();

				// record which of title, author and subject were supplied in the metadata

				if (helper.getTitleIsInXML()) _rc.setTitleLoadedFromMetadata(true);
				if (helper.getIsAuthorInXML()) _rc.setAuthorLoadedFromMetadata(true);
				if (helper.getSubjectIsInXML()) _rc.setSubjectLoadedFromMetadata(true);

				String updated = helper.getContent();
				content.append(updated);
			}
		}

		// whitespace padding inside the packet: 40 lines of 100 spaces
		for (int i = 0; i < 40; i++)
		{
			for (int j = 0; j < 100; j++)
			{
				content.append(' ');
			}
			content.append('\n');
		}

		// The end marker "w" marks the packet as writable in place.
		content.append("<?xpacket end=\"w\"?>");

		// The packet is stored in the stream as UTF-8 bytes.
		byte[] content_bytes = ByteHelper.getBytesUTF8(content.toString());

 		_metadata.append(content_bytes);

		// MarkInfo takes the next object number and declares the document as marked content.
		_markinfo = new PDFDictionary(_rc.getNext());
	 	_markinfo.addEntry(Names.MARKED, PrimitiveBoolean.True);
	}
}
