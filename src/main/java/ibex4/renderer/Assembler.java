/*
 * Creates, fills and saves pages. initialiseNewPage chooses a simple page master for the current
 * logical number, builds a LogicalPage with its regions and makes it the current page in the
 * shared RenderingContext. layoutStaticContent then lays out the static regions, and
 * saveCurrentPage writes the page out and records its logical number. getDoWeNeedToInsertBlankPage
 * compares the parity of that recorded number with the current and next page sequences'
 * attributes. setForcingBlankPage then affects the next master choice. initialise or
 * setRenderingContext must be called first, because almost every method dereferences _rc.
 */
package ibex4.renderer;

import ibex4.collections.AreaStack;
import ibex4.config.UA2;
import ibex4.constants.Ids;
import ibex4.creation.FlowRouting;
import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.AbstractPageMaster;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOBlockContainer;
import ibex4.formattingobjects.FOInline;
import ibex4.formattingobjects.FOPageSequence;
import ibex4.formattingobjects.FOSimplePageMaster;
import ibex4.formattingobjects.PCDATA;
import ibex4.formattingobjects.PCDATA_WordBreak;
import ibex4.formattingobjects.StringToPageMasterMap;
import ibex4.intermediateformat.IntermediateFormatHeader;
import ibex4.layout.PageLayoutManager;
import ibex4.layout.Spacing;
import ibex4.logical.InternalFODocument;
import ibex4.logical.LogicalPage;
import ibex4.regions.FORegion;
import ibex4.regions.MainReferenceArea;
import ibex4.regions.NormalFlowReferenceArea;
import ibex4.regions.SpanReferenceArea;
import ibex4.utils.Convert;
import ibex4.utils.helpers.IntHelper;
import ibex4.utils.helpers.StringHelper;
import ibex4.versioning.XVersion;

public class Assembler {

	/**
	 * When true, initialiseNewPage passes this flag to master selection, so a master suited to a
	 * blank page can be chosen.
	 */
	private boolean											_forcingBlankPage;
	/**
	 * Logical number the next created page will take. It starts at 1, can be reset from a page
	 * sequence's attribute, and rises by one per page.
	 */
	private int	_logical_page_number;
	/**
	 * Count of pages created, starting at 1; it is never reset when a page sequence sets its own
	 * starting number.
	 */
	private int	_physicalPageNumber;
	private RenderingContext								_rc;
	/**
	 * Logical number of the page last passed to saveCurrentPage, and the parity source for
	 * blank-page decisions; it is 0 until the first save.
	 */
	private int	_numberOfLastCompletedPage;
	/**
	 * Cleared on every new page and otherwise only stored by setCurrentRegionName.
	 */
	private String											_currentRegionName;

	public Assembler() {
		_logical_page_number = 1;
		_physicalPageNumber = 1;
	}
	public void initialise(RenderingContext rc) {
		_rc = rc;
	}
	public void initialiseNewPage() {

		_currentRegionName = null;

		InternalFODocument doc = (InternalFODocument)_rc.getDocument();

		AbstractPageMaster abstractMaster = _rc.getCurrentPageSequence().getPageMaster();
		FOPageSequence page_sequence = _rc.getCurrentPageSequence();

		// The starting number is applied once per page sequence, on its first page, and the
		// assigned flag makes later pages of the sequence simply count on.
		if ( !page_sequence.hasInitialPageNumberBeenAssigned() ) {
			String pn = page_sequence.get(Ids.INITIAL_PAGE_NUMBER).getString(page_sequence);
			// In this branch any value not starting with "auto" is parsed as the new number, and
			// every auto form keeps the running number.
			if ( page_sequence.getPageSequenceCountWithinDocument() > 0 ) {
				if ( !pn.startsWith("auto") ) {
					_logical_page_number = Convert.ToInt32(pn);
				}
				page_sequence.setInitialPageNumberAssigned(true);
			} else {
				if ( !page_sequence.hasInitialPageNumberBeenAssigned() ) {
					if ( pn == null || pn.equals("auto") ) {
						// nothing to do
					} else if ( pn.equals("auto-odd") ) {
						if ( (_logical_page_number % 2) == 0 ) {
							_logical_page_number++;
						}
					} else if ( pn.equals("auto-even") ) {
						if ( (_logical_page_number % 2) != 0 ) {
							_logical_page_number++;
						}
					} else {
						_logical_page_number = Convert.ToInt32(pn);
					}
				}
				page_sequence.setInitialPageNumberAssigned(true);
			}
		}

		// work out which simple-page-master should be used for _logical_page_number.
		String masterName = abstractMaster.getCurrentSimplePageMasterName(_logical_page_number, _forcingBlankPage);
		InternalFODocument document = (InternalFODocument) _rc.getDocument();
		StringToPageMasterMap mastersMap = _rc.getLayoutMasterSet().getPageMasters();

		// A null name, a name absent from the layout master set, or a name mapping to something
		// other than a simple page master all stop rendering with an IbexException that carries
		// the source location.
		if (masterName == null) {
			throw new IbexException(abstractMaster.getXMLLocation()+" a "+"page-sequence"+" uses "+Ids.names[181]+" '"+masterName+"'"+" which was not found");
		}

		Object obj = mastersMap.get(masterName);

		if (obj == null)
		{
			throw new IbexException(abstractMaster.getXMLLocation()+" a "+"page-sequence"+" uses "+Ids.names[181]+" '"+masterName+"'"+" which was not found");
		}

		if (!(obj instanceof FOSimplePageMaster))
		{
			throw new IbexException(abstractMaster.getXMLLocation()+" the master-reference '"+masterName+"' should refer to a simple page master but refers to a complex one");
		}
		// The chosen master is stored in the context before the page is built, so code run during
		// page setup can read it.
		_rc.setCurrentSimplePageMaster((FOSimplePageMaster)obj);
		FOSimplePageMaster master = (FOSimplePageMaster)obj;

		// The page takes the counters before they are incremented at the end, so the first page of
		// a document is logical 1 and physical 1.
		LogicalPage current_page = new LogicalPage(_rc, _logical_page_number, _physicalPageNumber);
		_rc.setCurrentPage( current_page );

		if ( UA2.SecurityEnableDigitalSigning ) {
			current_page.enableDigitalSignature();
		}

		if ( page_sequence != null ) {
			page_sequence.incPageCountInSequence();

			// The value read here is recorded against the sequence's object number, so every page
			// of that sequence shares one entry.
			String s_rendered_num = page_sequence.get(Ids.FORMAT).getString(page_sequence);
			_rc.recordNumberFormatForPageSequence(page_sequence.getObjectNumber(), s_rendered_num);

			page_sequence
				.setCreatingPageMaster(abstractMaster)
				.setParent(current_page);
		}
		current_page
			.appendAttributesFrom(master)
			.setParent(document)
			;

		// Each step works on what the earlier ones built: reference areas come first, regions are
		// created inside them, and rectangles and traits are computed only after all regions
		// exist.
		current_page
			.setupViewportReferenceAreas(page_sequence, master)
			.createStaticRegions(_rc, master)
			.createBodyRegions(_rc, master)
			.calculateRegionContentRectangles()
			.calculateRegionTraits()
			.initialiseOffset();

		document.incrementCreatedPageCount();

		// Both counters advance only after the page is fully set up, so an exception thrown above
		// leaves them unchanged.
		_logical_page_number++;
		_physicalPageNumber++;
	}
	/**
	 * Overlays a rotated block-container of fixed text on the first normal-flow area of the first
	 * span of the first body region. It returns without change if the context or any area on that
	 * path is missing.
	 */
	private void nagPage(
		RenderingContext rc,
		LogicalPage logical_page
	) {
		if (    logical_page == null
			 || _rc == null
			 || _rc.getCatalog() == null
			 || _rc.getDocument() == null
		) {
			return;
		}
		FORegion region = logical_page.getBodyRegionFirst();
		if ( region == null) {
			return;
		}
		// The stack starts at viewport, page reference area and region; the main, span and
		// normal-flow areas and the container are pushed later, so positioning sees the whole
		// ancestor chain.
		AreaStack stack = new AreaStack(
			logical_page.getPageViewportArea(),
			logical_page.getPageReferenceArea(),
			region
		);
		MainReferenceArea mra = region.getMainReferenceArea();
		if ( mra == null ) {
			return;
		}
		SpanReferenceArea sra = mra.getSRA_first();
		if ( sra == null ) {
			return;
		}
		NormalFlowReferenceArea nra = sra.getNFRA_first();
		if ( nra == null ) {
			return;
		}
		FOBlockContainer block_container = new FOBlockContainer(rc);
		block_container.setAttribute(Ids.FONT_SIZE, "10pt");
		block_container.setAttribute(Ids.COLOR, "blue");
		block_container.setAttribute(Ids.TEXT_ALIGN, "center");
		block_container.setAttribute(Ids.LINE_HEIGHT, "14pt");
		block_container.setAttribute(Ids.MARGIN_LEFT, "1cm");
		block_container.setAttribute(Ids.MARGIN_RIGHT, "1cm");
		block_container.setAttribute(Ids.REFERENCE_ORIENTATION, "90");
		nra.push_back(block_container);
		FOBlock block = new FOBlock(_rc);
		block_container.push_back(block);
		block.setParent(block_container);
		String text = "created with an evaluation copy of Ibex PDF Creator from http://pdf-vendor.example/product.html";
		char [] seps = new char [ 1 ];
		seps[0] = ' ';
		// The text is split on spaces and rebuilt as word nodes, each followed by a word-break
		// node, so lines can break between words; the last word also gets a trailing break.
		String [] parts = StringHelper.Split(text, seps);
		FOInline inline = new FOInline(rc);
		block.push_back(inline);
		inline.setParent(block);
		inline.setPermitInvalidHierarchy(true);
		for ( int i=0; i<parts.length; i++ ) {
			PCDATA word = new PCDATA(rc);
			word.append(parts[i], rc.getBidiTypeResolver());
			inline.push_back(word);
			word = new PCDATA_WordBreak(rc);
			word.appendCharacter(' ', rc.getBidiTypeResolver());
			inline.push_back(word);
		}
		block.setAttribute(Ids.FONT_SIZE, "10pt");
		block.setAttribute(Ids.COLOR, "blue");
		block.setAttribute(Ids.TEXT_ALIGN, "center");
		block.setAttribute(Ids.LINE_HEIGHT, "14pt");
		block.setAttribute(Ids.MARGIN_LEFT, "1cm");
		block.setAttribute(Ids.MARGIN_RIGHT, "1cm");
		block.setAttribute(Ids.FONT_FAMILY, "times");
		//=========================
		// do the block traits
		//=========================
		block.calcTraits();
		//==================================
		// set the block_container traits and copy them to block
		//==================================
		block_container.allocation_block_progression_dimension = 720 * 1000;
		block_container.allocation_inline_progression_dimension = 20 * 720;
		block_container.transform_basis = 1;
		block_container.allocation_offset_start_edge = 0;
		block_container.allocation_offset_before_edge = 0;
		block_container.content_rotation_ccw_degrees = 90;
		block_container.content_block_progression_dimension = block_container.allocation_inline_progression_dimension;
		block_container.content_inline_progression_dimension = block_container.allocation_block_progression_dimension;
		block_container.content_origin_offset_x = 0;
		// Moving the content origin down by the full 720000 block-progression extent places the
		// rotated content's starting point at the far edge of the allocation.
		block_container.content_origin_offset_y = block_container.allocation_block_progression_dimension;
		// The largest z-index puts the block above other page content, and its inline width equals
		// the container's rotated content width, 720000.
		block.z_index = Integer.MAX_VALUE;
		block.allocation_inline_progression_dimension = block_container.content_inline_progression_dimension;
		block.content_inline_progression_dimension = block_container.content_inline_progression_dimension;
		block.allocation_offset_before_edge = 0;
		block.allocation_offset_start_edge = 0;
		block.content_offset_before_edge = 0;
		block.content_offset_start_edge = 0;
		stack
			.push(mra)
			.push(sra)
			.push(nra)
			.push(block_container)
			;
		// The words are positioned inside the block using the full ancestor stack built above.
		block.positionChildBlocks(
			rc,
			stack,
			Integer.MAX_VALUE, // z index
			false, // test_only is false
			new Spacing(false)
		);
	}
	public void setRenderingContext(RenderingContext rc) {
		_rc = rc;
	}
	/**
	 * Does nothing without a context or a current page. In evaluation mode the overlay is added
	 * after the static regions are laid out.
	 */
	public Assembler layoutStaticContent() {
		if ( _rc == null ) {
			return this;
		}
		LogicalPage page = _rc.getLogicalPage();
		if ( page == null ) {
			return this;
		}

		// Layout static content like header and footers
		PageLayoutManager page_layout_manager = new PageLayoutManager();
		page_layout_manager.layoutStaticRegions(_rc.getLogicalPage());

		if (XVersion.GetEvaluation()) {
			// getRC returns _rc, so rc and _rc are the same context here.
			RenderingContext rc = getRC();
			nagPage(rc, _rc.getLogicalPage());
		}

		return this;
	}
	/**
	 * The logical number is recorded even when skip_rendering is true, so later blank-page
	 * decisions still count the skipped page. A current page is required.
	 */
	public Assembler saveCurrentPage(boolean skip_rendering) {

		RenderingContext rc = getRC();
        LogicalPage current_page = rc.getLogicalPage();

		// Write the current page out
		if (!skip_rendering) {
			rc.writePage(current_page);
		}

		_numberOfLastCompletedPage = current_page.getPageNumberLogical();

		return this;
	}
	public RenderingContext getRC() {
		return _rc;
	}

	/**
	 * Returns this for chaining; the flag takes effect at the next initialiseNewPage.
	 */
	public Assembler setForcingBlankPage(boolean value) {
		_forcingBlankPage = value;
		
		return this;
	}

	/**
	 * To determine whether a blank page needs to be inserted
	 */
	public boolean getDoWeNeedToInsertBlankPage(IntermediateFormatHeader psheader) {

		// get initial-page-number of next page sequence
		String initialPageNumberOfNextPageSequence = _rc.getIntermediateFormat().getNextPageSequenceInitialPageNumber(psheader);

		// Parity comes from the last saved logical page, e.g. 7 makes last_page_is_odd true,
		// meaning the next page would be 8.
		int pno = _numberOfLastCompletedPage;
		boolean last_page_is_odd = pno % 2 == 1;

		// force-page-count possibilities
		// "force-page-count" "auto" - Auto-value of force-page-count
		//                 "end-on-even" - Force an even number of pages.
		//                 "end-on-odd" - Force an odd number of pages.
		//                 "no-force" - Do not force any particular page count.
		//                 "even" - Force an even number of pages.
		//                 "odd" - Force an odd number of pages.
		boolean need_another_page = false;

		pno = _numberOfLastCompletedPage;
		last_page_is_odd = odd(pno);

		need_another_page = false;

		FOPageSequence page_sequence =  _rc.getCurrentPageSequence();
		// The first test depends on the value in force_page_count: end-on-even wants a page after
		// an odd last page and end-on-odd after an even one. even and odd instead check this
		// sequence's page count, e.g. 3 pages under even need one more.
		String force_page_count = page_sequence.get(Ids.FORCE_PAGE_COUNT).getString(page_sequence);

		if ( "end-on-even".equals(force_page_count) ) {
			if ( last_page_is_odd ) {
				need_another_page = true;
			}
		} else if ( "end-on-odd".equals(force_page_count) ) {
			if ( last_page_is_odd == false ) {
				need_another_page = true;
			}
		} else if ( "even".equals(force_page_count) ) {
			if ( page_sequence != null ) {
				int pcis = page_sequence.getPageCountInSequence();
				if ( odd(pcis) ) {
					need_another_page = true;
				}
			}
		} else if ( "odd".equals(force_page_count) ) {
			if ( page_sequence != null ) {
				int pcis = page_sequence.getPageCountInSequence();
				if ( odd(pcis) == false ) {
					need_another_page = true;
				}
			}
		}

		// "no-force" forces no blank page, otherwise the initial-page-number
		// of the next page sequence decides whether a blank page is needed

		if ( "no-force".equals(force_page_count) ) {
			// nothing is needed
		} else if ( initialPageNumberOfNextPageSequence == null ) {
			// nothing is needed
		} else if ( !initialPageNumberOfNextPageSequence.startsWith("auto") ) {
			// This test and the auto ones below only ever turn the answer on. A numeric start asks
			// for a page when the last page already has that parity, e.g. last page 5 and next
			// start 7 gives a blank 6. Non-numeric values and parse failures add nothing.
			try {
				// is either numeric or invalid
				if ( IntHelper.isInt(initialPageNumberOfNextPageSequence) ) {
					int value = IntHelper.intFromString(initialPageNumberOfNextPageSequence);
					if ( odd(value) ) {
						if ( last_page_is_odd && need_another_page == false) {
							need_another_page = true;
						}
					} else { // value is even
						if ( last_page_is_odd == false && need_another_page == false) {
							need_another_page = true;
						}
					}
				}
			} catch ( Exception e ) {
			}
		} else if ( "auto-odd".equals(initialPageNumberOfNextPageSequence) ) {
			// if next page of last page sequence is not odd then we need an extra page
			if ( last_page_is_odd ) {
				need_another_page = true;
			}
		} else if ( "auto-even".equals(initialPageNumberOfNextPageSequence) ) {
			// if next page of last page sequence is not even then we need an extra page
			if ( last_page_is_odd == false ) {
				need_another_page = true;
			}
		}

		return need_another_page;
	}
	/**
	 * Because -3 % 2 is -1 in Java, negative odd values count as even here.
	 */
	private boolean odd(int value) {
		return (value % 2) == 1;
	}
	public void setCurrentPageSequence(FOPageSequence ps){
		_rc.setCurrentPageSequence(ps);
	}
	public Assembler setCurrentRegionName(String regionName){
		_currentRegionName = regionName;
		return this;
	}
	public Assembler setCurrentFlowRouting(FlowRouting fr){
		_rc.setCurrentFlowRouting(fr);
		return this;
	}
	/**
	 * Returns the number the next new page will take, not the number of the current page, since
	 * initialiseNewPage increments it after creating each page.
	 */
	public int getCurrentPageNumber(){
		return _logical_page_number;
	}
	public FOPageSequence getCurrentPageSequence(){
		return _rc.getCurrentPageSequence();
	}
	/**
	 * Delegates to the current sequence's page master, which tracks its own position.
	 */
	public void advancePageSequence(){
		AbstractPageMaster abstractMaster = _rc.getCurrentPageSequence().getPageMaster();
		abstractMaster.advancePageSequence();
	}
	public FlowRouting getCurrentFlowRouting(){
		return _rc.getCurrentFlowRouting();
	}
	/**
	 * The context's current page is cleared before the page disposes of itself, so the context
	 * never holds a disposed page; a current page is required.
	 */
	public void disposeOfCurrentPage() {
		LogicalPage logical_page = _rc.getLogicalPage();

		_rc.setCurrentPage( null );
		logical_page.disposeOfCurrentPage();
	}
	public boolean getForcingBlankPage(){
		return _forcingBlankPage;
	}
}
