/*
 * Turns one laid-out logical page into a PDF page dictionary, its content stream and its
 * resources. makePDFObjects runs the region and document writers through an adapter built with
 * this page; those writers hand drawable items to the addObject overloads, which store them in
 * per-z-index buckets in _writeables_by_index. Clipping pushes and pops are copied into every
 * bucket, and a stack of open clips lets buckets created later start with the same clips. Once
 * collection is done, makePageContent turns the buckets into stream operators, and
 * populateResourcesDictionary scans the same buckets for fonts, XObjects, patterns, shadings and
 * graphics states. The page's other objects are then appended to the caller's list, and the page
 * dictionary itself is added after its content stream and annotations array.
 */
package ibex4.destinations.pdf;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.collections.TransformationStack;
import ibex4.constants.Ids;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.WriterAdapter_PDF;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.destinations.pdf.primitives.NonZeroIndirectReference;
import ibex4.destinations.pdf.primitives.PrimitiveArrayExpandable;
import ibex4.destinations.pdf.primitives.PrimitiveArrayOfFloats;
import ibex4.destinations.pdf.primitives.PrimitiveBoolean;
import ibex4.destinations.pdf.primitives.PrimitiveDictionary;
import ibex4.destinations.pdf.primitives.ProcSet;
import ibex4.destinations.pdf.primitives.ResourcesDictionary;
import ibex4.destinations.pdf.writers.PDFRootWriter;
import ibex4.destinations.pdf.writers.RegionWriter;
import ibex4.destinations.pdf.writers.WriterFactory;
import ibex4.imageloaders.VectorImage;
import ibex4.interfaces.IWriteableAsPDF;
import ibex4.interfaces.IWriteable_NeedsPageState;
import ibex4.logical.DocumentBase;
import ibex4.logical.LogicalImage;
import ibex4.logical.LogicalPage;
import ibex4.logical.PageReferenceArea;
import ibex4.logical.PageViewportArea;
import ibex4.logical.UsedFontCollection;
import ibex4.renderer.RenderingContext;
import ibex4.utils.AnnotationComparer;
import ibex4.utils.DictionaryEntry;
import ibex4.utils.TextSequenceComparer;
import ibex4.utils.helpers.StringHelper;

import java.util.Collections;
import java.util.Iterator;
import java.util.Stack;

/**
 * A PDF dictionary of type /Page that gathers its own content by z-index and owns the resource
 * sub-dictionaries that describe that content.
 */
public class PDFPage extends PDFDictionary
{
	/**
	 * Only the rendering context is kept, for addFields. The logical page is read later from the
	 * context passed to makePDFObjects, not from source.
	 */
	public PDFPage(LogicalPage source, RenderingContext rc) 
	{ 
		_rc = rc;
		addEntry(Names.TYPE, Names.PAGE);
	}
	public ResourcesDictionary getResourcesDictionary() { return _resourcesDictionary; }
	public RenderingContext getRC() { return _rc; }
	
	/**
	 * Appends this page's objects to objs in a set order: the PDF/X graphics state if one exists,
	 * the content stream, the annotations array if there is one, and finally this page. parent
	 * becomes the /Parent reference.
	 */
	public void makePDFObjects(RenderingContext rc, GenericList objs, PDFObject parent) 
	{
		// The adapter is built with this page, so the writers below deliver their output back to
		// it.
		WriterAdapter adapter = new WriterAdapter_PDF(rc, this);
		
		LogicalPage logical_page = rc.getLogicalPage();
		PageReferenceArea page_reference_area = logical_page.getPageReferenceArea();
		DocumentBase doc = rc.getDocument();
		
		// Both stacks start at the logical page with an identity transform, so every area
		// transform pushed later is relative to the page.
		AreaStack stack = new AreaStack();
		TransformationStack tstack = new TransformationStack();
		
		stack.push(logical_page);
		tstack.pushIdentity(logical_page);
		
		// Always true here, so the addObject overloads store every object the writers pass in.
		boolean add_objects = true;
		
		// IDs and index keys are collected only when the page reference area carries an ID
		// property.
		if(page_reference_area != null && page_reference_area.getHasProperty(Ids.ID))
		{
			RegionWriter writer = new RegionWriter();
			writer.collectIdsAndIndexKeys(adapter, stack, tstack, page_reference_area, add_objects);
		}
		
		if(doc != null)
		{
			PDFRootWriter root_writer = new PDFRootWriter();
			root_writer.write(adapter, stack, tstack, doc, add_objects, 0);
		}
		
		PageViewportArea page_viewport_area = logical_page.getPageViewportArea();
		// With no viewport area or no reference area, the method returns before any content,
		// resources, MediaBox, Contents or Parent entry is made, and it adds nothing to objs.
		if(page_viewport_area == null)
		{
			return;
		}
		
		if(page_reference_area == null)
		{
			return;
		}
		
		// Three transforms are stacked here: viewport allocation, then reference-area allocation,
		// then reference-area content. They are popped in reverse order after the regions are
		// written.
		Transform page_viewport_area_transform = TransformationHelper.makeAllocationTransform(tstack, page_viewport_area);
		tstack.push(page_viewport_area_transform);
		
		// Before the background is written, the page takes on the viewport's allocation and
		// content sizes, so the background covers the viewport and not the page's own sizes.
		if(logical_page.getHasProperty(Ids.BACKGROUND_COLOR))
		{
			logical_page.calcBackgroundTraits();
			
			boolean clip_background_images = false;
			logical_page.allocation_block_progression_dimension = page_viewport_area.allocation_block_progression_dimension;
			logical_page.allocation_inline_progression_dimension = page_viewport_area.allocation_inline_progression_dimension;
			logical_page.content_block_progression_dimension = page_viewport_area.content_block_progression_dimension;
			logical_page.content_inline_progression_dimension = page_viewport_area.content_inline_progression_dimension;
			
			adapter.writeBackground(stack, tstack, logical_page, clip_background_images, add_objects);
		}
		
		Transform pra_transform = TransformationHelper.makeAllocationTransform(tstack, page_reference_area);
		tstack.push(pra_transform);
		
		Transform pra_content_transform = TransformationHelper.makeContentTransform(tstack, page_reference_area);
		tstack.push(pra_content_transform);
		
		// write all of the areas
		GenericList used_regions = logical_page.getUsedRegions();
		// Regions are written with all three transforms in effect, so their objects are placed
		// inside the reference area's content rectangle.
		WriterFactory.write(adapter, stack, tstack, used_regions, add_objects, 0);
		
		tstack.pop(); // pra_content_transform
		tstack.pop(); // pra transform
		tstack.pop(); // page viewport area transform
		stack.pop(); // logical page
		
		// Annotation corners must be derived from their placement records after every region has
		// been written and before makePDFObjectsForAnnotations outputs the annotations.
		releaseWordsHeldByTextObjectPlacementRecords(rc);
		
		ProcSet procset = new ProcSet();
		// The content stream takes its object number from rc.getNext() before
		// populateResourcesDictionary numbers the PDF/X graphics state. The stream refers to
		// /GSPDFX, which that later call registers.
		PDFDictionaryWithStream pageContent = makePageContent(rc, procset);
		UsedFontCollection usedFonts = new UsedFontCollection();
		populateResourcesDictionary(rc, procset, usedFonts);
		if(procset.size() > 0)
		{
		   _resourcesDictionary.addEntry(Names.PROCSET, procset);
		}
		// /Resources is left out of the page when nothing was registered in it.
		if(!_resourcesDictionary.getIsEmpty())
		{
		   addEntry(Names.RESOURCES, _resourcesDictionary);
		}
		
		// Set only by the PDF/X branch of populateResourcesDictionary, so other files add no
		// graphics state object here.
		if(_extendedGraphicsState != null)
		{
			objs.push_back(new RenderedObject(rc, _extendedGraphicsState));
		}
		
		objs.push_back(new RenderedObject(rc, pageContent));
		makePDFObjectsForAnnotations(rc, objs);
		writeUnwrittenFontsToObjectList(rc, usedFonts);
		
		// Page sizes are stored in thousandths and divided by 1000 for PDF units. For example, a
		// width of 595000 and a height of 842000 give [0 0 595.0 842.0].
		float[] mediabox = new float[] {0, 0, logical_page.nonrotateablearea.width/1000.0f, logical_page.nonrotateablearea.height/1000.0f};
		addEntry(Names.MEDIABOX, new PrimitiveArrayOfFloats(mediabox)); 
		   
		// A transparency /Group is added only for plain output that uses transparent images. PDF/X
		// and PDF/A output get bleed and trim boxes instead.
		if(!rc.getCreatingPDFXFile() && !rc.getCreatingPDFAFile())
		{
			if(rc.getTransparentImagesUsed())
			{
				PDFGroupEntry group_entry = new PDFGroupEntry();
				
				// The group is marked isolated (/I true) and knockout (/K true), and its blending
				// colour space is the context's default colour space.
				group_entry.addEntry(Names.S, Names.TRANSPARENCY).
								   addEntry(Names.CS, new IndirectReference(rc.getDefaultColorSpace())).
								   addEntry(Names.I, PrimitiveBoolean.True).
								   addEntry(Names.K, PrimitiveBoolean.True);
				
				addEntry(Names.GROUP, group_entry);
			}
		}
		else
		{
			// bleed box is the media box inset by the page's bleed margins
			float[] bleed = (float[])mediabox.clone();
			{
				// Margins are read in thousandths. A zero margin leaves that side at the media box
				// edge.
				int left = logical_page.get(Ids.IBEX_BLEED_LEFT_WIDTH).getMps(logical_page);
				int right = logical_page.get(Ids.IBEX_BLEED_RIGHT_WIDTH).getMps(logical_page);
				int top = logical_page.get(Ids.IBEX_BLEED_TOP_WIDTH).getMps(logical_page);
				int bottom = logical_page.get(Ids.IBEX_BLEED_BOTTOM_WIDTH).getMps(logical_page);
				
				if(left != 0)
				{
					float fleft = (float)left/1000.0f;
					// Left and bottom move the lower-left corner inward, and right and top move
					// the upper-right corner inward. For example, with a media box [0 0 612 792]
					// and a 9000 margin on every side, the bleed box is [9 9 603 783].
					bleed[0] += fleft;
				}
				if(right != 0)
				{
					float fright = (float)right/1000.0f;
					bleed[2] -= fright;
				}
				if(top != 0)
				{
					float ftop = (float)top/1000.0f;
					bleed[3] -= ftop;
				}
				if(bottom != 0)
				{
					float fbottom = (float)bottom/1000.0f;
					bleed[1] += fbottom;
				}
				addEntry(Names.BLEED_BOX, new PrimitiveArrayOfFloats(bleed));
			}
			
			// trim box is the bleed box inset by the page's trim margins
			{
				// The trim box starts from the bleed box, not the media box, so the insets add up.
				// A bleed of 9 and a trim of 9 on the left give trim[0] = 18.
				float[] trim = (float[])bleed.clone();
				
				int left = logical_page.get(Ids.IBEX_TRIM_LEFT_WIDTH).getMps(logical_page);
				int right = logical_page.get(Ids.IBEX_TRIM_RIGHT_WIDTH).getMps(logical_page);
				int top = logical_page.get(Ids.IBEX_TRIM_TOP_WIDTH).getMps(logical_page);
				int bottom = logical_page.get(Ids.IBEX_TRIM_BOTTOM_WIDTH).getMps(logical_page);
				
				if(left != 0)
				{
					float fleft = (float)left/1000.0f;
					trim[0] += fleft; 
				}
				if(right != 0)
				{
					float fright = (float)right/1000.0f;
					trim[2] -= fright;
				}
				if(top != 0)
				{
					float ftop = (float)top/1000.0f;
					trim[3] -= ftop;
				}
				if(bottom != 0)
				{
					float fbottom = (float)bottom/1000.0f;	
					trim[1] += fbottom;
				}
				addEntry(Names.TRIM_BOX, new PrimitiveArrayOfFloats(trim));
			}
		}
		   
		// Contents and Parent are set before the page is pushed, so they are part of the
		// dictionary when it is output after its content stream and annotations.
		addEntry(Names.CONTENTS, new IndirectReference(pageContent));
		addEntry(Names.PARENT, new IndirectReference(parent));
		objs.push_back(new RenderedObject(rc, this));
		// Fonts used on the page are output after the page object.
		usedFonts.writeUnwrittenFontsToObjectList(rc);
	}
	
	/**
	 * Builds the /Resources dictionary for this page. For PDF/X it creates a numbered overprint
	 * graphics state named GS_PDFX; otherwise it registers the catalog's default ICC colour space.
	 * In both cases it then adds fonts, image XObjects, patterns, shadings and procsets found in
	 * the z-index buckets.
	 */
	public void populateResourcesDictionary(RenderingContext rc, PrimitiveArrayExpandable procset, UsedFontCollection usedFonts)
	{
		if(rc.getCreatingPDFXFile())
		{
			_extendedGraphicsState = new ExtendedGraphicsState();
			// The graphics state gets its own object number here, so it can be referenced
			// indirectly and pushed to the object list by makePDFObjects.
			_extendedGraphicsState.setNumber(rc.getNext());
			
			// Each overprint flag is written explicitly as true or false, based on the page's
			// overprint properties.
			if(pdfxOverprintStroking(rc))
			{
				_extendedGraphicsState.addEntry(Names.OVERPRINT_STROKING, PrimitiveBoolean.True);
			}
			else
			{
				_extendedGraphicsState.addEntry(Names.OVERPRINT_STROKING, PrimitiveBoolean.False);
			}
			if(pdfxOverprintNonStroking(rc))
			{
				_extendedGraphicsState.addEntry(Names.OVERPRINT_NON_STROKING, PrimitiveBoolean.True);
			}
			else
			{
				_extendedGraphicsState.addEntry(Names.OVERPRINT_NON_STROKING, PrimitiveBoolean.False);
			}
			
			
			if(rc.getCreatingPDFXFile())
			{
				_gstateDictionary.addEntry(Names.GS_PDFX, new IndirectReference(_extendedGraphicsState));
			}
			
			_resourcesDictionary.addEntry(Names.EXTGSTATE, _gstateDictionary);
		}
		else
		{
			// register the catalog's default ICC color space, if any
			PrimitiveDictionary colorspaces_used_list = new PrimitiveDictionary();
			{
				// The catalog is dereferenced without a null check, so plain output needs a
				// catalog in the context. When the catalog has no default ICC colour space, no
				// /ColorSpace entry is added.
				PDFObject default_cs = rc.getCatalog().getDefaultICCColorSpace();
				if(default_cs != null)
				{
					Name name = new Name("CS"+default_cs.getNumber());
					
					// the default color space is always registered as DefaultRGB
					name = Names.DEFAULTRGB;

					colorspaces_used_list.addEntry(name, new IndirectReference(default_cs));
					_resourcesDictionary.addEntry(Names.COLORSPACE, colorspaces_used_list);
				}
			}
		}
		
		// Fonts are gathered from every z-index bucket, so a font used at any depth ends up in
		// /Font.
		Iterator entryitr = _writeables_by_index.keySet().iterator();
		while(entryitr.hasNext())
		{
			DictionaryEntry entry = new DictionaryEntry();
			entry.Key = entryitr.next();
			entry.Value = _writeables_by_index.get(entry.Key);
			
			ListOfWritables writ = (ListOfWritables)entry.Value;
			
			usedFonts.addFontsUsedByObjects(rc, writ);
		}
		
		// This scan fills the XObject, pattern, shading and graphics-state dictionaries and the
		// procset. That is why it runs before their emptiness checks below.
		addImageReferencesToXObjectDictionary(rc, procset);
		if(!usedFonts.isEmpty())
		{
			_resourcesDictionary.addEntry(Names.FONT, usedFonts.makeDictionary(rc));
		}
		// Each sub-dictionary is added only when it has entries, so the resources hold no empty
		// dictionaries.
		if(_xobject_dictionary.getIsEmpty() == false)
		{
			_resourcesDictionary.addEntry(Names.NAME_XOBJECT, _xobject_dictionary);
		}
		if(_gstateDictionary.getIsEmpty() == false)
		{
			_resourcesDictionary.addEntry(Names.EXTGSTATE, _gstateDictionary);
		}
		if(_patternResources.getIsEmpty() == false)
		{
			_resourcesDictionary.addEntry(Names.PATTERN, _patternResources);
		}
		if(_shadingDictionary.getIsEmpty() == false)
		{
			_resourcesDictionary.addEntry(Names.SHADING, _shadingDictionary);
		}
		if(procset.isEmpty() == false)
		{
			_resourcesDictionary.addEntry(Names.PROCSET, procset);
		}
	}
	
	/**
	 * Creates a newly numbered content stream and fills it with every bucket's content in
	 * non-deferred mode. For PDF/X it first selects the overprint graphics state.
	 */
	public PDFDictionaryWithStream makePageContent(RenderingContext rc, ProcSet procset)
	{
		PDFDictionaryWithStream stream = new PDFDictionaryWithStream(rc.getNext());
		
		DocumentBase doc = rc.getDocument();
		
		int colorSpace = rc.getDocumentColorSpace();
		if(rc.getCreatingPDFXFile())
		{
			// apply the overprint graphics state which populateResourcesDictionary registers
			rc.pushStream(stream.getContent()).write("/GSPDFX gs\n");
			// The stream pushed for the gs operator is popped here, so writePageContentOntoStream
			// can push the same content stream on its own.
			rc.popStream();
		}
		writePageContentOntoStream(rc, stream, procset, colorSpace, false);
		
		return stream;
	}
	
	/**
	 * Adds /Annots when the page has annotations or a digital signature field. Annotations are
	 * sorted with AnnotationComparer, each is given an object number if it has none, and each is
	 * handed to the catalog for later writing. The signature field is appended after them.
	 */
	public void makePDFObjectsForAnnotations(RenderingContext rc, GenericList objs)
	{
		LogicalPage logical_page = rc.getLogicalPage();
		
		GenericMap annotations = logical_page.getAnnotations();
		
		boolean anyAnnotations = !GenericMap.empty(annotations);
		boolean anyFields = logical_page.isDigitalSignatureEnabled();
		
		// With neither annotations nor a signature field, no array is numbered and /Annots is not
		// set.
		if(!anyFields && !anyAnnotations)
		{
			return;
		}
		
		PDFArrayExpandable anList = new PDFArrayExpandable();
		anList.setNumber(rc.getNext());
		
		if(anyAnnotations)
		{
			GenericList annos_for_sorting = new GenericList();
			Iterator entryitr = annotations.keySet().iterator();
			while(entryitr.hasNext())
			{
				DictionaryEntry entry = new DictionaryEntry();
				entry.Key = entryitr.next();
				entry.Value = annotations.get(entry.Key);
				
				annos_for_sorting.push_back(entry.Value);
			}
			annos_for_sorting.Sort(new AnnotationComparer());
			
			Iterator annoitr = annos_for_sorting.iterator();
			while(annoitr.hasNext())
			{
				Annotation anno = (Annotation)annoitr.next();
				// The annotation needs a non-zero number before the indirect reference to it is
				// made below.
				anno.setNumberIfZero(rc);
				
				Catalog catalog = rc.getCatalog();
				if(catalog != null)
				{
					catalog.addAnnotationForWritingAfterDeferredLines(anno);
				}
				
				anList.add(new IndirectReference(anno));
			}	
		}
		
		if(anyFields)
		{
			addFields(anList);
		}
		
		objs.push_back(new RenderedObject(rc, anList));
		addEntry(Names.ANNOTS, new IndirectReference(anList));
	}
	
	/**
	 * Uses the context saved by the constructor. The field's /P is pointed back at this page, and
	 * the field is referenced by its number. The context must hold a signature field whenever
	 * signing is enabled, since field is used without a null check.
	 */
	private void addFields(PDFArrayExpandable anList)
	{
		PDFSignatureField field = _rc.getDigitalSignatureField();
		field.addEntry(Names.P, new IndirectReference(this));
		anList.add(new NonZeroIndirectReference(field.getNumber()));
	}
	
	/**
	 * Delegates to the collection passed in. The field of the same name plays no part.
	 */
	public void writeUnwrittenFontsToObjectList(RenderingContext rc, UsedFontCollection _usedFonts)
	{
		_usedFonts.writeUnwrittenFontsToObjectList(rc);
	}
	
	/**
	 * Gives callers access to the same XObject dictionary that populateResourcesDictionary
	 * attaches to /Resources when it is not empty.
	 */
	public PrimitiveDictionary getXObjectDictionary()
	{
		return _xobject_dictionary;
	}
	
	/**
	 * Scans every bucket for bitmap and vector image invocations that have an XObject, and
	 * registers those XObjects by name. It also registers the objects they depend on: sub-images,
	 * named graphics states, nested images, patterns, shadings and transparency-group wrappers.
	 */
	private void addImageReferencesToXObjectDictionary(RenderingContext rc, PrimitiveArrayExpandable procset)
	{
		// These flags make sure ImageC, ImageB and ImageI each go into the procset once, on the
		// first image found, however many images follow.
		boolean imageCAdded = false;
		boolean imageBAdded = false;
		boolean imageIAdded = false;
		
		Iterator entryitr = _writeables_by_index.keySet().iterator();
		while(entryitr.hasNext())
		{
			DictionaryEntry entry = new DictionaryEntry();
			entry.Key = entryitr.next();
			entry.Value = _writeables_by_index.get(entry.Key);
			
			ListOfWritables writ = (ListOfWritables)entry.Value;
			
			for(int i=0;i<writ.size();i++)
			{
				Object obj = writ.getAt(i);
				if((obj instanceof BitmapInvocation) == true)
				{
					BitmapInvocation bitmap_image_invocation = (BitmapInvocation)obj;
					
					BitmapImageXObject image_xobject = (BitmapImageXObject)bitmap_image_invocation.getImageXObject();
					if(image_xobject != null)
					{
						if(imageCAdded == false)
						{
							imageCAdded = true;
							procset.add(Names.IMAGEC);
						}
						if(imageBAdded == false)
						{
							imageBAdded = true;
							procset.add(Names.IMAGEB);
						}
						if(imageIAdded == false)
						{
							imageIAdded = true;
							procset.add(Names.IMAGEI);
						}
						
						_xobject_dictionary.addEntry(image_xobject.getName(), new IndirectReference(image_xobject));
						
						// A bitmap's extra objects can be further image XObjects or named graphics
						// states. Each kind goes to its own resource dictionary, and any other
						// type is ignored.
						GenericList additionals = image_xobject.getAdditionalObjects();
						if(GenericList.empty(additionals) == false)
						{
							Iterator titr = additionals.iterator();
							while(titr.hasNext())
							{
								Object t = titr.next();
								if((t instanceof BitmapImageXObject) == true)
								{
									BitmapImageXObject sub = (BitmapImageXObject)t;
									_xobject_dictionary.addEntry(sub.getName(), new IndirectReference(sub));
								}
								else if((t instanceof NamedExtendedGraphicsState) == true)
								{
									NamedExtendedGraphicsState ext = (NamedExtendedGraphicsState)t;
									_gstateDictionary.addEntry(new Name(ext.getNamedPDFObjectName()), new IndirectReference(ext));
								}
							}
						}
						
						// A wrapper is drawn in place of the image, so its name must also resolve
						// through /XObject.
						PDFTransparencyGroupXObject transparency_group_wrapper = bitmap_image_invocation.getTransparencyGroupWrapper();
						if(transparency_group_wrapper != null)
						{
							_xobject_dictionary.addEntry(transparency_group_wrapper.getName(), new IndirectReference(transparency_group_wrapper));
						}
					}
				}
				else if((obj instanceof VectorImageInvocation) == true)
				{
					VectorImageInvocation vector_image_invocation = (VectorImageInvocation)obj;
					
					XObject image_x_object = vector_image_invocation.getImageXObject();
					if(image_x_object != null)
					{
						if(imageCAdded == false)
						{
							imageCAdded = true;
							procset.add(Names.IMAGEC);
						}
						if(imageBAdded == false)
						{
							imageBAdded = true;
							procset.add(Names.IMAGEB);
						}
						if(imageIAdded == false)
						{
							imageIAdded = true;
							procset.add(Names.IMAGEI);
						}
						
						_xobject_dictionary.addEntry(image_x_object.getName(), new IndirectReference(image_x_object));
						
						// Images nested inside a vector image must be resolvable from this page's
						// resources as well. Nested images without an XObject are skipped.
						VectorImage logical_image = (VectorImage)vector_image_invocation.getLogicalImage();
						if(logical_image != null)
						{
							GenericList nested_images = logical_image.getNestedImages();
							if(GenericList.empty(nested_images) == false)
							{
								Iterator nesteditr = nested_images.iterator();
								while(nesteditr.hasNext())
								{
									LogicalImage nested = (LogicalImage)nesteditr.next();
									XObject nested_x_object = nested.getXObject();
									if(nested_x_object != null)
									{
										_xobject_dictionary.addEntry(nested_x_object.getName(), new IndirectReference(nested_x_object));
									}
								}
								
							}
						}
						
						GenericList patterns = image_x_object.getPatternPDFObjects();
						if(patterns != null)
						{
							if(patterns.size() > 0)
							{	
								Iterator pditr = patterns.iterator();
								while(pditr.hasNext())
								{
									PatternDictionary pattern = (PatternDictionary)pditr.next();
									
									// Patterns and shadings without an object number are numbered
									// now, so the references added to the resources point to a
									// real object.
									if(pattern.getNumber() == 0)
									{
										pattern.setNumberIfZero(rc);
									}
									
									_patternResources.addEntry(pattern.getName(), new IndirectReference(pattern));
								}	
							}
						}
						
						GenericList shadings = image_x_object.getShadingPDFObjects();
						if(shadings != null)
						{
							if(shadings.size() > 0)
							{
								Iterator shadeitr = shadings.iterator();
								while(shadeitr.hasNext())
								{
									ShadingDictionary shade = (ShadingDictionary)shadeitr.next();
									
									if(shade.getNumber() == 0)
									{
										shade.setNumberIfZero(rc);
									}
									_shadingDictionary.addEntry(shade.getName(), new IndirectReference(shade));
								}
							}
						}
						
						PDFTransparencyGroupXObject transparency_group_wrapper = vector_image_invocation.getTransparencyGroupWrapper();
						if(transparency_group_wrapper != null)
						{
							_xobject_dictionary.addEntry(transparency_group_wrapper.getName(), new IndirectReference(transparency_group_wrapper));
						}
					}
				}
			}
		}
	}
	
	/**
	 * Writes every bucket in the map's key order into the stream's content. Consecutive Run
	 * objects are buffered and written together as text blocks. Any other object first flushes the
	 * buffered text and ends the text object. In deferred mode the first colour is forced out and
	 * the whole content is wrapped in one pushed graphics state.
	 */
	public void writePageContentOntoStream(RenderingContext rcContainer, PDFDictionaryWithStream stream, ProcSet procset, int colorSpace, boolean writing_a_deferred_object)
	{
		// Writing goes through the context returned by pushStream, while the matching pop at the
		// end is made on the container.
		RenderingContext rc = rcContainer.pushStream(stream.getContent());
		TextState page_text_state = TextStateFactory.make(colorSpace);
		
		if(writing_a_deferred_object)
		{
			page_text_state.forceWritingOfFirstColor();
			page_text_state.pushGraphicsState(rc);
		}
		
		GenericList pending_text = new GenericList();
		
		rc.getCatalog();
		Iterator entryitr = _writeables_by_index.keySet().iterator();
		while(entryitr.hasNext())
		{
			DictionaryEntry entry = new DictionaryEntry();
			entry.Key = entryitr.next();
			entry.Value = _writeables_by_index.get(entry.Key);
			
			ListOfWritables writables_for_one_zindex = (ListOfWritables)entry.Value;
			if(GenericList.empty(writables_for_one_zindex) == false)
			{
				Iterator writeableitr = writables_for_one_zindex.iterator();
				while(writeableitr.hasNext())
				{
					Object writeable = writeableitr.next();
					
					// Runs are held back rather than written at once, so flushPendingText can sort
					// them and merge those on the same line into one text block.
					if((writeable instanceof Run) == true)
					{
						pending_text.push_back(writeable);
					}
					else
					{
						if(pending_text.size() > 0)
						{
							flushPendingText(rc, page_text_state, pending_text);
						}
						page_text_state.endTextIfRequired(rc);
						// The two writer interfaces are checked separately, so an object that
						// implements both is written twice, first with the page text state and
						// then without it.
						if((writeable instanceof IWriteable_NeedsPageState) == true)
						{
							((IWriteable_NeedsPageState)writeable).writeAsPDF(rc, page_text_state);
						}
						
						if((writeable instanceof IWriteableAsPDF) == true)
						{
							((IWriteableAsPDF)writeable).writeAsPDF(rc);
						}
					}
				}
			}
			// Text is flushed and ended at the end of each bucket, so no text object ever spans
			// two z-indexes.
			if(pending_text.size() > 0)
			{
				flushPendingText(rc, page_text_state, pending_text);
			}
			page_text_state.endTextIfRequired(rc);
		}
		
		// balances the single push made above
		if(writing_a_deferred_object)
		{
			page_text_state.popGraphicsState(rc);
		}
		
		rcContainer.popStream();
	}
	
	/**
	 * Only the exact string "true" turns overprint on. Any other value, including a missing one,
	 * gives false.
	 */
	private boolean pdfxOverprintStroking(RenderingContext rc)
	{
		LogicalPage logical_page = rc.getLogicalPage();
		
		String overprintStroking = logical_page.get(Ids.IBEX_OVERPRINT_STROKING).getString(logical_page);
		return "true".equals(overprintStroking);
	}
	
	private boolean pdfxOverprintNonStroking(RenderingContext rc)
	{
		LogicalPage logical_page = rc.getLogicalPage();
		
		String overprintNonStroking = logical_page.get(Ids.IBEX_OVERPRINT_NONSTROKING).getString(logical_page);
		return "true".equals(overprintNonStroking);
	}
	
	/**
	 * Writes texts[start, start + size) as one text block. First it draws underlines and
	 * strike-throughs for every run in the range, then it wraps the text in a saved graphics state
	 * positioned at the first run's transform. Font and colour come only from the first run, which
	 * is set up by flushPendingText grouping runs that share font, size and baseline.
	 */
	private void flushPendingList(RenderingContext rc, TextState page_text_state, GenericList texts, int start_of_pending_list, int pending_list_size)
	{
				Run first_text_object = null;
				for(int i=start_of_pending_list; i<start_of_pending_list+pending_list_size; i++)
				{
						Run text = (Run)texts.get(i);	
						if(first_text_object == null)
						{
							first_text_object = text;
						}
						text.writeUnderlinesAndStrikeThrough(rc, page_text_state);
				}
				
				// previous_word moves on only when a run actually rendered, so a run that produced
				// nothing is never used as the reference for the next one.
				Run previous_word = null;
				boolean need_to_pop_shim_font = false;
				boolean need_to_pop_color = false;
				
				page_text_state.pushGraphicsState(rc);
				
				if(first_text_object != null)
				{
				    Transform transform = first_text_object.getTransform();
				    // The block is positioned once, from the first run. The other runs in the
				    // block are written relative to it.
				    page_text_state.translate(rc, transform); // Adjust the position of the Tm
				}
				
				page_text_state.beginTextIfRequired(rc);
				
				for(int i=start_of_pending_list; i<start_of_pending_list+pending_list_size; i++)
				{
					boolean isFirst = i == start_of_pending_list;
					boolean isLast = i == start_of_pending_list+pending_list_size-1;
					
					Run text_object = (Run)texts.get(i);
					
					if(isFirst)
					{
						need_to_pop_shim_font = text_object.establishFont(rc, page_text_state);
						need_to_pop_color = text_object.establishColor(rc, page_text_state);
					}
					
					boolean rendered = text_object.writeAsPDF(rc, page_text_state, isFirst, isLast, previous_word);
					
					String uid = text_object.getUid();
					// Runs whose uid is empty or equal to "#id" get no named destination.
					if(!StringHelper.empty(uid) && !"#id".equals(uid))
					{
						Catalog cat = rc.getCatalog();
						
						float last_object_x = 0;
						float last_object_y = 0;
						Transform text_object_transform = text_object.getTransform();
						if(text_object_transform != null)
						{
							// Transform offsets are in thousandths. A dx of 72000 gives a
							// destination x of 72.0.
							last_object_x = text_object_transform.dx * .001F;
							last_object_y = text_object_transform.dy * .001F;
						}
						cat.addNamedDestination(uid, this, last_object_x, last_object_y, text_object.getSourceWasRoot());
					}
					
					if(rendered)
					{
						previous_word = text_object;
					}
				}
				
				{
					// The colour is set back to black and the shim font is popped only if
					// establishing them for the first run said a pop was needed. This happens
					// before the text object is ended and the graphics state restored.
					if(need_to_pop_color)
					{
						page_text_state.setNonStrokingColor(rc, ibex4.destinations.pdf.Run.BLACK);
					}
					if(need_to_pop_shim_font)
					{
						page_text_state.popShimFont(rc);
					}
					page_text_state.endTextIfRequired(rc);
				}
				
				page_text_state.popGraphicsState(rc);
				
	
	}
	
	/**
	 * Sorts the buffered runs in place with TextSequenceComparer, then cuts them into groups of
	 * consecutive runs that match the group's first run in font, size, y and zero rotation. For
	 * example, runs A and B on one line followed by C lower down flush [0,2) and then [2,3). The
	 * list is cleared afterwards so the caller can reuse it. An empty list flushes nothing.
	 */
	private void flushPendingText(RenderingContext rc, TextState pageTextState, GenericList texts)
	{
		Collections.sort(texts, new TextSequenceComparer());
		
		// iterate through all selectable text and identify the Run which follows on the same line
		int start_of_pending_list = 0;
		int size_of_pending_list = 0;
		Run first_object_on_pending_list = null;
		
		int index = 0;
		Iterator objitr = texts.iterator();
		while(objitr.hasNext())
		{
			Run obj = (Run)objitr.next();
			if(size_of_pending_list == 0)
			{
				first_object_on_pending_list = obj;
				start_of_pending_list = index;
				size_of_pending_list = 1;
			}
			else if(first_object_on_pending_list.getHasSameFontandFontSizeandYAndHasZeroRotation(obj) == true)
			{
				size_of_pending_list++;
			}
			else
			{
				flushPendingList(rc, pageTextState, texts, start_of_pending_list, size_of_pending_list);
				
				first_object_on_pending_list = obj;
				start_of_pending_list = index;
				size_of_pending_list = 1;
			}
			index++;
		}
		
		// The last group is flushed after the loop, because nothing inside the loop ends it.
		if(size_of_pending_list > 0)
		{
			flushPendingList(rc, pageTextState, texts, start_of_pending_list, size_of_pending_list);
		}
		
		texts.clear();
	}
	
	/**
	 * Returns the bucket for zindex, creating it if needed. A new bucket first receives every
	 * clipping push still open, in push order, so objects placed at a new depth are clipped like
	 * those already on the page.
	 */
	private ListOfWritables getWriteablesForZIndex(int zindex)
	{
		ListOfWritables writ = null;
		if(_writeables_by_index.containsKey(zindex))
		{
			writ = (ListOfWritables)_writeables_by_index.get(zindex);
		}
		else
		{
			writ = new ListOfWritables();
			_writeables_by_index.put(zindex, writ);
			
			if(_clipping_region_stack.size() > 0)
			{
				// replay all currently in scope clipping regions for the new z index
				Iterator elementitr = _clipping_region_stack.iterator();
				while(elementitr.hasNext())
				{
					Object element = elementitr.next();
					writ.push_back(element);
				}
			}
		}
		return writ;
	}
	
	/**
	 * In each addObject overload the transform is set on the object even when add_objects is
	 * false. The object is stored in a bucket only when add_objects is true.
	 */
	public void addObject(Transform transform, ForwardReferenceObject forward_reference, int zindex, boolean add_objects)
	{
		forward_reference.setTransform(transform);
		
		if(add_objects)
		{
			ListOfWritables writ = getWriteablesForZIndex(zindex);
			
			writ.push_back(forward_reference);
		}
	}
	
	public void addObject(Transform transform, AbstractImageInvocation invocation, int zindex, boolean add_objects)
	{
		invocation.setTransform(transform);
		
		if(add_objects)
		{
			ListOfWritables writ = getWriteablesForZIndex(zindex);
			writ.push_back(invocation);
		}
	}
	
	public void addObject(Transform transform, PDFRect rect, int zindex, boolean add_objects)
	{
		rect.setTransform(transform);
		
		if(add_objects)
		{
			ListOfWritables writ = getWriteablesForZIndex(zindex);
			writ.push_back(rect);
		}
	}
	
	/**
	 * The bucket for zindex is created before the push is added to the open-clip stack. That way
	 * the replay in getWriteablesForZIndex does not include this push, and the loop below adds it
	 * to every bucket exactly once.
	 */
	public void addObject(Transform transform, PDFClippingRectPush clipping_element, int zindex, boolean add_objects)
	{
		clipping_element.setTransform(transform);
		
		if(add_objects)
		{
			getWriteablesForZIndex(zindex); // to enforce the z-index existing in the map
			
			Iterator entryitr = _writeables_by_index.keySet().iterator();
			while(entryitr.hasNext())
			{
				DictionaryEntry entry = new DictionaryEntry();
				entry.Key = entryitr.next();
				entry.Value = _writeables_by_index.get(entry.Key);
				
				ListOfWritables writ = (ListOfWritables)entry.Value;
				writ.push_back(clipping_element);
			}
			
			_clipping_region_stack.push(clipping_element);
		}
	}
	
	public void addObject(Transform transform, PDFBlockContainerClippingRectPush clipping_element, int zindex, boolean add_objects)
	{	
		clipping_element.setTransform(transform);
		
		if(add_objects)
		{
			getWriteablesForZIndex(zindex); // to enforce the z-index existing in the map
			
			Iterator entryitr = _writeables_by_index.keySet().iterator();
			while(entryitr.hasNext())
			{
				DictionaryEntry entry = new DictionaryEntry();
				entry.Key = entryitr.next();
				entry.Value = _writeables_by_index.get(entry.Key);
				
				ListOfWritables writ = (ListOfWritables)entry.Value;
				writ.push_back(clipping_element);
			}
			
			_clipping_region_stack.push(clipping_element);
		}
	}
	
	/**
	 * The pop is appended to every existing bucket, and no bucket is created for zindex. The
	 * open-clip stack is popped only when it is not empty, so an extra pop does not throw.
	 */
	public void addObject(PDFClippingRectPop pop, int zindex, boolean add_objects)
	{
		if(add_objects)
		{
			Iterator entryitr = _writeables_by_index.keySet().iterator();
			while(entryitr.hasNext())
			{
				DictionaryEntry entry = new DictionaryEntry();
				entry.Key = entryitr.next();
				entry.Value = _writeables_by_index.get(entry.Key);
				
				ListOfWritables writ = (ListOfWritables)entry.Value;
				writ.push_back(pop);
			}
			
			if(_clipping_region_stack.size() > 0)
			{
				_clipping_region_stack.pop();
			}
		}
	}
	
	public void addObject(Transform transform, PDFPath path, int zindex, boolean add_objects)
	{
		path.setTransform(transform);
		
		if(add_objects)		
		{
			ListOfWritables writ = getWriteablesForZIndex(zindex);
			writ.push_back(path);
		}
	}
	
	public void addObject(Transform transform, ibex4.destinations.pdf.StraightLine line, int zindex, boolean add_objects)
	{
		line.setTransform(transform);
		
		if(add_objects)
		{
			ListOfWritables writ = getWriteablesForZIndex(zindex);
			writ.push_back(line);
		}
	}
	
	public void addObject(Transform transform, ibex4.destinations.pdf.Run run, int zindex, boolean add_objects)
	{
		run.setTransform(transform);
		
		if(add_objects)
		{
			ListOfWritables writ = getWriteablesForZIndex(zindex);
			writ.push_back(run);
		}
	}
	
	/**
	 * A null map means no empty text object has been recorded, so every id gives false.
	 */
	public boolean emptyTextObjectExistsForId(String id)
	{
		return _emptyTextObjectsById != null && _emptyTextObjectsById.containsKey(id);
	}
	
	/**
	 * The id is recorded before the run is added, and the map is created on first use.
	 */
	public void addEmptyTextObject(Transform transform, String id, ibex4.destinations.pdf.Run textObject, int zindex, boolean add_objects)
	{
		if(_emptyTextObjectsById == null)
		{
			_emptyTextObjectsById = new GenericMap();
		}
		_emptyTextObjectsById.add(id, id);
		addObject(transform, textObject, zindex, add_objects);
	}
	
	/**
	 * For each annotation, placement records are turned into positions using the transforms now
	 * set, corners are derived from those positions, and the records are then cleared. Pages
	 * without annotations are left alone.
	 */
	private void releaseWordsHeldByTextObjectPlacementRecords(RenderingContext rc)
	{
		LogicalPage logical_page = rc.getLogicalPage();
		if(logical_page == null)
		{
			return;
		}
		GenericMap annotations = logical_page.getAnnotations(); 
		if(GenericMap.empty(annotations))
		{
			return;
		}
		
		Iterator entryitr = annotations.keySet().iterator();
		while(entryitr.hasNext())
		{
			DictionaryEntry entry = new DictionaryEntry();
			entry.Key = entryitr.next();
			entry.Value = annotations.get(entry.Key);
			
			Annotation annotation = (Annotation)entry.Value;
			if(annotation != null)
			{
				annotation.updatePlacementRecordsFromTransforms().updateCornersFromPlacementRecords().clearPlacementRecords();
			}
		}
	}
	
	/**
	 * Transform pushes and pops are always stored, since these overloads take no add_objects flag.
	 */
	public void addObject(Transform push, int zindex)
	{
		ListOfWritables writ = getWriteablesForZIndex(zindex);
		writ.push_back(push);
	}
	
	public void addObject(TransformPop pop, int zindex)
	{
		ListOfWritables writ = getWriteablesForZIndex(zindex);
		writ.push_back(pop);
	}
	
	private GenericMap _emptyTextObjectsById;
	/**
	 * Clipping pushes that are still open, in push order. getWriteablesForZIndex replays them into
	 * each new bucket.
	 */
	private Stack _clipping_region_stack = new Stack();
	private ResourcesDictionary _resourcesDictionary = new ResourcesDictionary();
	private PrimitiveDictionary _xobject_dictionary = new PrimitiveDictionary();
	private PrimitiveDictionary _patternResources = new PrimitiveDictionary();
	private PrimitiveDictionary _shadingDictionary = new PrimitiveDictionary();
	private PrimitiveDictionary _gstateDictionary = new PrimitiveDictionary();
	private ExtendedGraphicsState _extendedGraphicsState; // only used when creating PDF/X files
	/**
	 * Maps each z-index to its ListOfWritables. Content, fonts and image resources are all read by
	 * iterating this map.
	 */
	private WritablesByZIndexMap _writeables_by_index = new WritablesByZIndexMap();
	
	private final RenderingContext _rc; // used when adding the digital signature field
}
