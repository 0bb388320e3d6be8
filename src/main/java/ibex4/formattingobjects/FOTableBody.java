/*
 * Represents a table body as an ordered collection of rows and lays those rows out one below
 * another, stopping at the first row that runs past the bottom of the region. The same row list
 * supports several jobs: tracking cells that span several rows, resolving collapsed borders for
 * each row, measuring widths for automatic layout, and offering rows as split points for page
 * breaking through SolutionHelper. When the body is split, rowspanning cells are cut into a
 * leading part that stays in the head body and a trailing part that is moved into this overflow
 * body's first row. The row list and the pending-rowspan list are the state shared by these paths.
 * During layout a local map of dangling cells tells each row which spanning cells end in it.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.collections.RowCollection;
import ibex4.collections.RowCollectionNode;
import ibex4.destinations.pdf.writers.LowerCellList;
import ibex4.destinations.pdf.writers.PDFFOTableBodyWriter;
import ibex4.destinations.pdf.writers.UpperCellList;
import ibex4.interfaces.AnObjectWithBorders;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.interfaces.IVisitable;
import ibex4.interfaces.IVisitor;
import ibex4.interfaces.SupportsPartialSolutions;
import ibex4.intermediateformat.FooterIterator;
import ibex4.intermediateformat.HeaderIterator;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.intermediateformat.SubsetIterator;
import ibex4.layout.LayoutManager;
import ibex4.layout.PositionAndSplitHelper;
import ibex4.layout.RegionSplittingSolution;
import ibex4.layout.Solution;
import ibex4.layout.SolutionEvaluator;
import ibex4.layout.SolutionHelper;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.layout.SolutionTree;
import ibex4.layout.Spacing;
import ibex4.logical.ObjectWithAttributes;
import ibex4.reading.ps.FlowReader;
import ibex4.reading.ps.MultiFlowReader;
import ibex4.regions.FORegion;
import ibex4.regions.LimitedRegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.DictionaryEntry;
import ibex4.utils.GetAreaContext;
import ibex4.utils.borderresolvers.CollapsedBorderResolver;
import ibex4.utils.columnwidthcalcs.AutoData;
import ibex4.utils.helpers.IntHelper;
import ibex4.utils.helpers.SeparationHelper;
import ibex4.xml.XMLContext;

import java.util.Iterator;

public class FOTableBody extends BlockLevelNode implements AnObjectWithBorders, Cloneable, SupportsPartialSolutions, IPDFWritable, IVisitable {
    /**
     * Rows in document order. Each row added through addRow or addFirst has its parent set to this
     * body.
     */
    private RowCollection _rows = new RowCollection();
    /**
     * When true, clone copies the rows and re-parents them to the copy. When false, the copy
     * starts with an empty row collection.
     */
    public boolean _copyRowsOnClone = true;
    /**
     * Cells from earlier rows whose rowspan still covers rows not yet read, each paired with a
     * count of rows still owed. Stays null until the first spanning cell is seen.
     */
    private PendingRowspanList _pending_rowspans;

    public FOTableBody(RenderingContext rc) {
        super(rc);
    }

    /**
     * The pending-rowspan list is cloned separately so that later row reads on the copy cannot
     * change this body's counts. After the rows are cloned, every row in the copy gets its parent
     * pointer changed to the copy. Otherwise the copied rows would still point back to the
     * original body.
     */
    @Override
    public Object clone() {
        //make a copy of this
        FOTableBody clone = (FOTableBody)super.clone();

        if (_pending_rowspans != null) {
            clone._pending_rowspans = (PendingRowspanList)_pending_rowspans.clone();
        }

        //replace children with children
        if (_rows!=null) {
            if (_copyRowsOnClone) {
                clone._rows = (RowCollection)_rows.clone();
                //iterate thru the clone and make the parent the clone
                if (clone._rows != null ) {
                    for (RowCollectionNode ptr = clone._rows.start();ptr!=null;ptr=ptr.next) {
                        ptr.row_ptr.setParent( clone );
                    }
                }
            } else {
                clone._rows = new RowCollection();
            }
        }
        return clone;
    }

    /**
     * Decides whether layout should stop after this row because it reaches past the region. A stop
     * is only possible when overflow logging is off, the body is not rotated relative to the
     * region, and the region exists and is not a LimitedRegion. For example, with a body offset of
     * 600, a row offset of 150, a row height of 80 and a region height of 800, an ordinary table
     * stops (600+150+80=830>800). A table with variable headers only tests the row's start (750),
     * so it carries on.
     */
    private boolean getCanStopBecauseOffPage(RenderingContext rc, FORegion region, AreaStack stack, FOTable table,
                                    FOTableRow row, int minFormattingDepth,
                                     int row_cumulative_degrees_from_region,
                                     int body_cumulative_offset_from_regionV) {
        boolean can_stop_because_off_page =
                    rc.Settings.LogOverflow == false &&
                    row_cumulative_degrees_from_region == 0 && //can't stop bec. of offpage unless not rotated
                    region instanceof LimitedRegion == false &&
                    region != null;
                    if (can_stop_because_off_page) {
                        //now need to test if the row goes off the page
                        int offset_of_row_from_region = body_cumulative_offset_from_regionV
                                + row.allocation_offset_before_edge;

                        if (region == null) {
                            return false;
                        }

                        // With variable headers, a row only counts as off the page once its start
                        // lies beyond the region. Other tables stop as soon as the row's bottom
                        // edge passes the region.
                        if (table instanceof FOTableWithVariableHeaders) {
                            if (offset_of_row_from_region
                                    >
                                region.allocation_block_progression_dimension
                                ) {
                                return true;
                            }

                    }
                    else {
                        if ((offset_of_row_from_region
                                 + row.allocation_block_progression_dimension
                                ) > region.allocation_block_progression_dimension
                        ) {
                            return true;
                        }
                    }
                 }
        return false;
    }


    /**
     * Null rows are ignored.
     */
    public void addRow(FOTableRow row) {
        if (row != null) {
            _rows.push_back(row);
            row.setParent(this);
        }
    }

    /**
     * Call this once all cells of the last added row have been read. The existing entries are
     * decremented first, and only then are this row's own spanning cells added, so a new entry is
     * not charged for the row it starts in. For example, a rowspan-3 cell read in row 1 enters
     * with 2. It drops to 1 after row 2, and drops to 0 and is removed after row 3.
     */
    public void updateRowspansAfterReadingAllCellsInRow() {
        if (_rows.size()>0) {
            FOTableRow row = _rows.last();
            if (!PendingRowspanList.empty(_pending_rowspans)) {
                int index=0;
                // The index only advances when nothing is removed, because RemoveAt shifts the
                // next entry into the current slot.
                while (index<_pending_rowspans.size()) {
                    PendingRowspan pr = (PendingRowspan)_pending_rowspans.get(index);
                    --pr.rows_pending;
                    if (pr.rows_pending<=0) {
                        _pending_rowspans.RemoveAt(index);
                    } else {
                        index++;
                    }
                }
            }

            for (Iterator cellitr = row.iterator(); cellitr.hasNext(); ) {
                FOTableCell cell = (FOTableCell)cellitr.next();
                short rowspan = cell.getRowspan();
                if (rowspan > 1) {
                    PendingRowspan pr = new PendingRowspan();
                    pr.cell = cell;
                    pr.start_column = cell.getColumnNumberLowestZeroBased();
                    pr.end_column = cell.getColumnNumberHighestZeroBased();
                    // The rows still owed are the rowspan minus the row the cell starts in.
                    pr.rows_pending = (short)(rowspan -1);
                    if (_pending_rowspans==null) {
                        _pending_rowspans = new PendingRowspanList();
                    }
                    _pending_rowspans.push_back(pr);
                }
            }
        }
    }

    public PendingRowspanList getRowspans() {
        return _pending_rowspans;
    }

    /**
     * Puts the row ahead of all existing rows and makes this body its parent. Null is ignored.
     */
    public void addFirst(FOTableRow row) {
        if (row != null) {
            _rows.push_front(row);
            row.setParent(this);
        }
    }

    public int getRowCount() {
        return _rows.size();
    }

    public RowCollection getRows() {
        return _rows;
    }




    /**
     * The cast requires the source to be another table body. A null source leaves this body
     * unchanged.
     */
    public void initialiseHead(ObjectWithAttributes source) {
        FOTableBody other = (FOTableBody)source;
        if (other == null) return;

        super.initialiseHead(source);
    }

    /**
     * Recomputes each row's own block-progression dimension in row order. Nothing about the rows'
     * content is changed.
     */
    public void postSplitCalcRowHeightThenExpandCellsToRowHeight(RenderingContext rc) {
        for (RowCollectionNode node = _rows.start();node!=null;node=node.next) {
            FOTableRow row = node.row_ptr;
            row.recalcOwnBPD(rc);
        }
    }

    /**
     * Places each row at the running cumulative_block_progression_dimension, formats it, and then
     * adds its height, so the next row starts directly below. It returns false when a body row
     * runs past the region. That row has already been positioned, marked formatted and counted, so
     * the closing recalcOwnBPD includes it. Headers and footers never stop early and never update
     * their own borders here.
     */
    @Override
    public boolean positionChildElementsImpl(RenderingContext rc, AreaStack stack, int blockProgressionDimensionLimit,
                                       boolean discardOverflow, Spacing spacing) {
        boolean fully_formatted = true;



        FORegion region = stack.getRegion();
        // Maps each spanning cell to the number of rows it still covers after the current row. It
        // is rebuilt per row by reduceCountOnExistingDanglingCells and addNewDanglingCells.
        GenericMap dangling = new GenericMap();

        int minFormattingDepth = rc.getMinFormattingDepth();

        if (!empty()) {
            FOTable table = getContainingTable();
            int body_cumulative_degrees_from_region = getCumulativeRotationDegreesFromRegion();
            int body_cumulative_offset_from_regionV = getCumulativeOffsetFromRegionV(stack);

            RowCollectionNode node = _rows.start();

            boolean update_borders = ! (this instanceof FOTableHeaderOrFooter); //header writes its own border region

            //collapsed border business starts here
            boolean is_first_body = false;
            boolean is_last_body = false;
            boolean collapse_borders = false;
            CollapsedBorderResolver collapsed_border_resolver = null;
            FOTableHeader header_for_collapsing = null;
            FOTableFooter footer_for_collapsing = null;

            // Collapsed-border resolution only happens for real bodies. Only the first body takes
            // the table's header into account, and only the last body takes the footer into
            // account.
            if (update_borders) {
                is_first_body = table.getIsFirstBody(this);
                is_last_body = table.getIsLastBody(this);
                collapse_borders = SeparationHelper.isCollapse(table);
                if (collapse_borders) {
                    collapsed_border_resolver = new CollapsedBorderResolver(rc, table.getParent(), table, this);
                    if (is_first_body) {
                        header_for_collapsing = table.getHeaderForBorderCollapse();
                    }
                    if (is_last_body) {
                        footer_for_collapsing = table.getFooterForBorderCollapse();
                    }
                }
            }

            int row_num = 0;
            while (node != null) {
                FOTableRow row = node.row_ptr;

                row.calcTraits(); //ensure all traits are worked out

                // The last node in this body is treated as the last row of the table for row flags
                // and for ending spanning cells.
                boolean is_last_row_in_table = node.next == null;
                row.setIsLastRowInTable( is_last_row_in_table );

                //collapsed border stuff
                if (update_borders) {
                    // In the separate border model, row borders are cleared. In the collapse
                    // model, the resolver decides the row's borders from its neighbours.
                    if (!collapse_borders) {
                        row.clearBorders();
                    } else {
                        FOTableHeader applicable_header = null;
                        // Only the first row of the body borders the header, so later rows pass a
                        // null header. The footer is passed for every row.
                        if (row_num == 0)
                         applicable_header = header_for_collapsing;
                        if (collapsed_border_resolver != null) {
                            collapsed_border_resolver.collapse(row_num, node,
                                    applicable_header,
                                    footer_for_collapsing,
                                    is_first_body,
                                    is_last_body);
                        }
                    }
                } //end collapsed border stuff

                LayoutManager.positionChildBlock(rc, stack, row, cumulative_block_progression_dimension);
                Spacing spacing_child = spacing.spawnChild(row);
                int limit = row.getBlockProgressionDimensionLimit();
                boolean discard = row.getDiscardOverflow(rc);

                row.positionChildBlocks(rc, stack, limit, discard, spacing_child);
                row.formatted = true;

                // The order matters: existing counts drop by one before this row's new spanning
                // cells are added. A rowspan-3 cell from row 0 reads 2, then 1, then 0 in rows 0,
                // 1 and 2, and finishes in row 2.
                dangling = reduceCountOnExistingDanglingCells(dangling);
                addNewDanglingCells(dangling, row);

                spacing.absorbSpaceAfterFromLastChild(rc, spacing_child, row);

                // Cells whose span ends in this row, or every dangling cell if this is the table's
                // last row, are resized to meet this row before its height is added to the running
                // offset.
                resizeCellsFinishingInThisRow(rc, node, dangling, row, is_last_row_in_table);
                cumulative_block_progression_dimension+=row.allocation_block_progression_dimension;

                if (this instanceof FOTableHeaderOrFooter==false) {
                    if (getCanStopBecauseOffPage(
                        rc,
                        region,
                        stack,
                        table,
                        row, minFormattingDepth,
                        body_cumulative_degrees_from_region,
                        body_cumulative_offset_from_regionV)) {

                        fully_formatted = false; //row is off the page, stop here
                        break;
                    }
                }


                //with variable headers, reload the header and footer after each row
                //so they pick up the current markers
                if (table instanceof FOTableWithVariableHeaders) {
                    FOTableWithVariableHeaders var_table = (FOTableWithVariableHeaders)table;
                    if (this instanceof FOTableHeader==false && this instanceof FOTableFooter == false) {
                        FOTableWithVariableHeaders variable_table = (FOTableWithVariableHeaders)table;

                        FOTableHeader header = reloadHeaderFromXMLToGetNewMarkers(rc, stack, variable_table, row);
                        if (header != null) {
                            formatPrevailingHeaderOrFooter(rc, stack, cumulative_block_progression_dimension, Integer.MAX_VALUE, false, variable_table, header);
                        }

                        FOTableFooter footer = reloadFooterFromXMLToGetNewMarkers(rc, stack, variable_table, row);
                        if (footer != null) {
                            formatPrevailingHeaderOrFooter(rc, stack, cumulative_block_progression_dimension, Integer.MAX_VALUE, false, variable_table, footer);
                        }

                    }
                }
                node = node.next;
                row_num++;
            }


        }
        recalcOwnBPD(rc);

        return fully_formatted;
    }

    /**
     * The reloaded header, or null if none was recorded, is also stored on the row as its
     * applicable header. getHeaderFromLastRow reads it back from there.
     */
    private FOTableHeader reloadHeaderFromXMLToGetNewMarkers(RenderingContext rc, AreaStack stack, FOTableWithVariableHeaders table, FOTableRow row) {
        FOTableHeader header = (FOTableHeader)reloadHeaderOrFooterFromXMLToGetNewMarkers(
                rc, stack, table, row, true);
        row.setApplicableHeader(header);
        return header;
    }

    /**
     * The reloaded footer, or null if none was recorded, is also stored on the row as its
     * applicable footer. getFooterFromLastRow reads it back from there.
     */
    private FOTableFooter reloadFooterFromXMLToGetNewMarkers(RenderingContext rc, AreaStack stack, FOTableWithVariableHeaders table, FOTableRow row) {
        FOTableFooter footer = (FOTableFooter)reloadHeaderOrFooterFromXMLToGetNewMarkers(
                rc, stack, table, row, false);
        row.setApplicableFooter(footer);
        return footer;
    }

    /**
     * Builds a fresh header or footer from the byte offset that the table recorded in the
     * intermediate-format temp file. A zero offset means nothing was recorded, and the method
     * returns null. The new item is pushed on the area stack while the current flow reader replays
     * that stretch of content, so the content is read into the item. It is popped again
     * afterwards. If there is no reader, the item comes back without read content.
     */
    private FOTableHeaderOrFooter reloadHeaderOrFooterFromXMLToGetNewMarkers(RenderingContext rc, AreaStack stack, FOTableWithVariableHeaders table, FOTableRow row, boolean is_header) {
        long offset = 0;
        if (is_header) {
            offset=table.getHeaderByteOffset();
        } else {
            offset=table.getFooterByteOffset();
        }

        if (offset==0) {
            return null;   //no header or footer recorded
        }

        FOTableHeaderOrFooter item = null;
        if (is_header) {
            item = new FOTableHeader(rc);
        } else {
            item = new FOTableFooter(rc);
        }
        item.setParent(table);
        // Tells the item which row to take marker values from.
        item.setLastRowForMarkers(row);

        XMLContext context = new XMLContext();
        if (is_header) {
            item.setProperties_ZOrder_Parent(table.getHeaderAttributes(), context, false);
        } else {
            item.setProperties_ZOrder_Parent(table.getFooterAttributes(), context, false);
        }

        IntermediateFormat iform = rc.getIntermediateFormat();
        SubsetIterator itr = null;
        if (is_header) {
            itr = new HeaderIterator(iform, offset, iform.getTempFileFullPath());
        } else {
            itr = new FooterIterator(iform, offset, iform.getTempFileFullPath());
        }

        MultiFlowReader mfr = rc.getCurrentMultiFlowReader();
        FlowReader reader = mfr.getReader();

        if (reader != null) {
            stack.push(item);
            reader.advanceWithNewContext(rc, itr, true, stack);
            stack.pop();
        }

        return item;
    }

    /**
     * Relative positioning of the body is applied before each row performs its own post-layout
     * expansion and alignment, in row order.
     */
    public void performPostLayoutExpansionAndAlignment(RenderingContext rc) {
        applyAnyRelativePositioning();
        FOTable table = getContainingTable();
        RowCollectionNode node = _rows.start();
        while (node != null) {
            FOTableRow row = node.row_ptr;


                row.performPostLayoutExpansionAndAlignment(rc);


            node = node.next;
        }
    }

    /**
     * Sets each row's inline-progression width to its start and end border-and-padding plus the
     * widths of its cells. For example, 2+2+100+150 gives 254. It stops at the first unformatted
     * row, leaving later rows untouched.
     */
    public void setRowWidthToWidthOfCells(RenderingContext rc, FORegion region, AreaStack stack, FOTable table) {
        int body_cumulative_degrees_from_region = getCumulativeRotationDegreesFromRegion();
        int body_cumulative_offset_from_regionV = getCumulativeOffsetFromRegionV(stack);
        RowCollectionNode node = _rows.start();
        int minFormattingDepth = rc.getMinFormattingDepth();
        while (node != null) {
            FOTableRow row = node.row_ptr;
            if (!row.formatted) break;

            int rowWidth = 0;
            rowWidth+=row.getBorderAndPaddingStart();
            rowWidth+=row.getBorderAndPaddingEnd();

            for (Iterator cellitr = row.iterator(); cellitr.hasNext(); ) {
                FOTableCell cell = (FOTableCell)cellitr.next();
                rowWidth+=cell.allocation_inline_progression_dimension;
            }
            row.allocation_inline_progression_dimension = rowWidth;

            node = node.next;
        }
    }

    /**
     * Hands the rows to the splitting code in document order.
     */
    protected GenericList getChildrenForSplitting() {
        return _rows.getArrayList();
    }

    @Override
    public GenericList getChildrenWhichWouldNeedToSplitForThisToSplit() {
        GenericList list = new GenericList();
        for (RowCollectionNode node = _rows.start();node!=null;node=node.next) {
            list.push_back(node.row_ptr);
        }
        return list;
    }


    /**
     * Grows both the body's allocation and content block-progression dimensions by the expansion.
     * The same amount then goes to the last row, which re-runs its post-layout expansion and
     * alignment at its new height.
     */
    public void expandLastRowToMeetTableHeight(RenderingContext rc, int expansion) {
        allocation_block_progression_dimension+=expansion;
        content_block_progression_dimension+=expansion;

        if (_rows != null && _rows.size()>0) {
            FOTableRow last = (FOTableRow) _rows.last();
            last.expandLastRowToMeetTableHeight(rc, expansion);
            last.performPostLayoutExpansionAndAlignment(rc);
        }
    }

    /**
     * Starts from the padding alone in the separate border model, or from borders plus padding
     * otherwise. It then adds the height of each formatted row up to the first unformatted one. A
     * specified block-progression dimension is applied at the end and may replace the summed
     * value.
     */
    @Override
    public void recalcOwnBPDAfterLockCheck(RenderingContext rc) {
        allocation_block_progression_dimension = 0;
        if (SeparationHelper.getIsSeparate(this)) {
            allocation_block_progression_dimension = amountOfBlockPDPadding();
        } else {
            allocation_block_progression_dimension = getBordersAndPaddingBlockProgressionDimension();
        }
        if (_rows.empty()) return;
        RowCollectionNode node = _rows.start();
        int minFormattingDepth = rc.getMinFormattingDepth();
        while (node != null) {
            FOTableRow row = node.row_ptr;
            if (!row.formatted) break;
            allocation_block_progression_dimension+=row.allocation_block_progression_dimension;
            node = node.next;
        }

        setBlockProgressionDimensionIfSpecified(false);

    }

    public IPDFWriter getWriter() {
        return new PDFFOTableBodyWriter();
    }



    /**
     * Removes up to count consecutive rows beginning at index after. Each removal shifts the next
     * row into the same index. For example, with 5 rows, after=3 and count=4, rows 3 and 4 go and
     * the last two iterations do nothing.
     */
    protected void deleteRows(int after, int count) {
        if (_rows != null) {
            for (int i=0;i<count;i++) {
                if (after<_rows.size()) {
                    _rows.RemoveAt(after);
                }
            }
        }
    }

    protected void deleteRow(FOTableRow row) {
        if (_rows != null) {
            _rows.remove(row);
        }
    }

    /**
     * The body is pushed and visited before its rows. Rows are skipped once the visitor reports
     * finished, but the pop always runs so pushes and pops stay balanced.
     */
    public void accept(IVisitor visitor) {
        visitor.push(this);
        visitor.visit(this);
        if (!visitor.getFinished()) {
            if (_rows != null) {
                _rows.accept(visitor);
            }
        }
        visitor.pop();
    }

    /**
     * Partial solutions come from the generic vertical-layout helper. The adaptor presents this
     * body's rows to it as stacked blocks.
     */
    public void getPartialSolutionsImpl(RenderingContext rc, AreaStack stack, Solution sol, GetAreaContext context) {
        SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOTableBody(this);
        SolutionHelper helper = new SolutionHelper();
        helper.createPartialSolutionsForVerticalLayout(rc, stack, sol, context, ad);

    }

    /**
     * Splitting uses the same adaptor and the generic vertical split, and returns whatever block
     * the helper produces.
     */
    public BlockLevelNode splitImpl(RenderingContext rc, AreaStack stack, FORegion region, Solution best, GenericList regionUnpositionedBlocks) {
        SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOTableBody(this);
        SolutionHelper helper = new SolutionHelper();
        return helper.splitForVerticalLayout(rc, stack, region, best, ad, regionUnpositionedBlocks);
    }

    /**
     * The candidate row comes just after the accepted rows and the rows kept with the next one.
     * For example, 3 accepted plus 1 kept gives index 4. There is no split when that index is past
     * the end or the row has no cells. A row that must be kept together is only split if no rows
     * were accepted and the layout is at the top of a page.
     */
    public boolean shouldTryAndSplitRow(RenderingContext rc, int acceptedBlocks, int blocksWithKeepWithNext, int availableExcludingHeader, GetAreaContext context) {
        boolean tryAndSplitThisRow = false;
        if (_rows!=null &&_rows.size()>0) {
            tryAndSplitThisRow = true;
            FOTableRow row = null;

            int splitee_index = acceptedBlocks + blocksWithKeepWithNext;
            if (splitee_index>=_rows.size()) {
                tryAndSplitThisRow = false;
            } else {
                row = _rows.get(splitee_index);

                //a row without cells is not split
                if (row.getCellCount()==0)
                    return false;

                //determine if this row can be split in a table
                if (row.getKeepTogetherInPageOrColumn(rc, availableExcludingHeader)) {
                    if (acceptedBlocks>0) {
                        tryAndSplitThisRow = false;
                    } else {
                        if (!context.getAtTopOfPage()) {
                            tryAndSplitThisRow = false;
                        }
                    }
                }
            }
        }
        return tryAndSplitThisRow;
    }

    /**
     * Walks this body's rows to find which spanning cells are still open after its last row. The
     * returned map gives each open cell the number of rows it covers beyond this body. The passed
     * list is cleared for each row, so it ends holding the cells whose span finishes exactly in
     * the last row. For example, a rowspan-4 cell in row 0 of a 2-row body is stored with 3, drops
     * to 2 at row 1, and is returned with 2.
     */
    public GenericMap findDanglingRowspans(GenericList cells_which_finished_in_last_row) {
        GenericMap continued_from_prior_rows = new GenericMap();
        RowCollection head_rows = getRows();
        GenericList cells_which_finished_in_last_row_of_head = cells_which_finished_in_last_row;
        GenericMap cells_with_rowspan_requirement_unsatisfied = new GenericMap();
        for (Iterator rowitr = head_rows.getGenericList().iterator();rowitr.hasNext();) {
            FOTableRow row = (FOTableRow)rowitr.next();
            cells_which_finished_in_last_row_of_head.clear();
            cells_with_rowspan_requirement_unsatisfied.clear();   //keys are cells, values are: rows_remaining to satisfy
            for (Iterator entryitr = continued_from_prior_rows.keySet().iterator();entryitr.hasNext();) {
                DictionaryEntry entry=new DictionaryEntry();
                entry.Key=entryitr.next();
                entry.Value=continued_from_prior_rows.get(entry.Key);
                int count = IntHelper.intFromObject(entry.Value);
                // A count of 1 means the current row is the cell's final row. The cell goes into
                // the finished list and is dropped from the map.
                if (count==1) {
                    cells_which_finished_in_last_row_of_head.push_back(entry.Key);
                } else {
                    cells_with_rowspan_requirement_unsatisfied.add(entry.Key, entry.Value);
                }
            }
            //these need stuff after them in the actual overflow...
            for (Iterator cellitr = cells_which_finished_in_last_row_of_head.iterator();cellitr.hasNext();) {
                FOTableCell cell = (FOTableCell)cellitr.next();
                continued_from_prior_rows.remove( cell );
            }
            for (Iterator entryitr = cells_with_rowspan_requirement_unsatisfied.keySet().iterator();entryitr.hasNext();) {
                DictionaryEntry entry=new DictionaryEntry();
                entry.Key=entryitr.next();
                entry.Value=cells_with_rowspan_requirement_unsatisfied.get(entry.Key);
                FOTableCell cell = (FOTableCell)entry.Key;
                // Every other open cell is charged one more row.
                int value = IntHelper.intFromObject(entry.Value)-1;
                continued_from_prior_rows.setObject(cell, value);

            }
            //now add cells of this row that span further rows
            for (Iterator cellitr = row.iterator();cellitr.hasNext();) {
                FOTableCell cell = (FOTableCell)cellitr.next();
                int rs = (int)cell.getRowspan();
                if (rs > 1) {
                    // Cells that start in this row are recorded with their span minus this row.
                    continued_from_prior_rows.setObject(cell, rs-1);
                }

            }
        }
        return continued_from_prior_rows;
    }

    /**
     * Splits each open spanning cell from the head body, except, when asked, those that start in
     * the head's last row. Each cell's leading part stays in the head, and its trailing part goes
     * into this body's first row. Returns early when either body has no rows or the map is empty.
     * After the split, the trailing cell's rowspan is raised to the remaining count from the map
     * if it is smaller. The head's last row then resizes the cells that now end in it.
     */
    public void splitCellsPassingThroughLastRow(RenderingContext rc, AreaStack stack, FORegion region, GenericMap item, FOTableBody head, boolean ignore_cells_starting_in_this_row) {
        if (head == null || head.getRowCount() == 0 || getRowCount()==0 || item == null || item.empty())
            return;

        FOTableRow last_row_in_head = head.getLastRow();
        FOTableRow first_row_in_overflow = getFirstRow();

        GenericList cells_to_expand_in_last_row = new GenericList();
        for (Iterator entryitr = item.keySet().iterator();entryitr.hasNext();) {
            FOTableCell cell = (FOTableCell)entryitr.next();
            if (ignore_cells_starting_in_this_row && last_row_in_head.getCells().contains(cell))
                continue;    //these get split by splitRowspanCellsEndingInLastRow
            splitCell(rc, stack, region.allocation_block_progression_dimension, region, head, cell, last_row_in_head, first_row_in_overflow, cells_to_expand_in_last_row, false);
            short remaining_rowspan = (short)IntHelper.intFromObject(item.get(cell));
            if (remaining_rowspan > 0) {
                if (remaining_rowspan > cell.getRowspan()) {
                    cell.setRowspan(remaining_rowspan);
                }
            }
        }
        RowCollectionNode node = head.getLastNode();
        last_row_in_head.resizeCellsFinishingInThisRow(rc, node, cells_to_expand_in_last_row);
    }



    /**
     * Splits cells whose span ends in the head's last row, passing a flag so each trailing part in
     * this body spans just one row. The head's last row is then resized to meet the head parts.
     */
    public void splitRowspanCellsEndingInLastRow(RenderingContext rc, AreaStack stack, FORegion region, FOTableBody head, GenericList cells_which_finished_in_last_row_of_head) {
        if (GenericList.empty(cells_which_finished_in_last_row_of_head) || head == null || head.getRowCount() < 1 || getRowCount() < 1)
            return;
        FOTableRow headLastRow = head.getLastRow();
        FOTableRow thisFirstRow = getFirstRow();

        GenericList cellsToExpandInLastRow = new GenericList();
        for (Iterator cellitr = cells_which_finished_in_last_row_of_head.iterator();cellitr.hasNext();) {
            FOTableCell cell = (FOTableCell)cellitr.next();
            splitCell(rc, stack, region.allocation_block_progression_dimension, region, head, cell, headLastRow, thisFirstRow, cellsToExpandInLastRow, true);
        }
        RowCollectionNode node = head.getLastNode();
        headLastRow.resizeCellsFinishingInThisRow(rc, node, cellsToExpandInLastRow);
    }

    /**
     * Cuts one cell into a part that stays in the head and a part that goes to the overflow. The
     * space for the head part is the head's recomputed height minus the cell's offset in the body.
     * For example, 500-320 gives 180. The best solution is chosen with constraint violation
     * allowed. A best RegionSplittingSolution with exactly one accepted block means the whole cell
     * fits. Otherwise its first sub-solution is used to split the cell. If the best solution is
     * not a RegionSplittingSolution, or has neither one block nor sub-solutions, no head part
     * exists and the whole cell moves.
     */
    private void splitCell(RenderingContext rc, AreaStack stack, int real_region_height, FORegion working_region, FOTableBody head, FOTableCell cell, FOTableRow headLastRow, FOTableRow thisFirstRow, GenericList cellsToExpandInLastRow, boolean cellFinishesInThisRow) {
        //split the cell
        int offset_to_bottom_of_head = head.allocation_block_progression_dimension;

        boolean cell_had_been_split_before = cell.getHasBeenSplit();
        ObjectWithAttributes cellParent = cell.getParent();
        FOTableRow rowCellStartsIn = (FOTableRow)cellParent;

        head.recalcOwnBPD(rc);
        int offset_to_start_of_cell = cell.getCumulativeOffsetFromTableBody(null);
        int height_available = head.allocation_block_progression_dimension - offset_to_start_of_cell;
        GetAreaContext childContext = new GetAreaContext();
        childContext.setAtTopOfPage(false).setAtTopOfColumn(false).setMps(height_available);


        PositionAndSplitHelper posh = new PositionAndSplitHelper();
        FOTableCell headOfCell=null;
        SolutionTree tree = posh.splitCell(rc, stack, working_region, cell, height_available);
        if (GenericList.empty(tree.solutions))
        {
        }

        SolutionEvaluator se = new SolutionEvaluator();
        boolean allow_constraint_violation = true;
        tree.best = se.chooseBest(rc, real_region_height, working_region, tree.solutions, allow_constraint_violation);
        se.trim(tree.best);
        boolean wholeCellFits=false;
        if (tree.best instanceof RegionSplittingSolution) {      //else no problem splitting
            if (tree.best.fully_accepted_blocks_collection.size()==1) {   //cell is 1-high. no problem
                wholeCellFits=true;    //just use it
            } else if (tree.best.getSubSolutionCount()>0) {
                GenericList subs = tree.best.getSubSolutions();
                tree.best = (Solution)subs.first();
                headOfCell = (FOTableCell)cell.split(rc, stack, working_region, tree.best, null);
            }
        }

        // The whole cell stays where it is, and an empty holder copied from it (part 3, top border
        // suppressed) is placed in the overflow's first row at the cell's column. The holder's
        // rowspan is the original span minus the rows covered in the head. For example, 5-2 gives
        // 3.
        if (wholeCellFits) {
            //the whole cell stays in the head, an empty trailing part goes to the overflow
            FOTableCell holder = new FOTableCell(rc);
            holder.setFlagsColspanEtcFrom(cell);
            holder.setParent(rowCellStartsIn);
            holder.appendAttributesFrom(cell);
            holder.setAreaFieldsAndColorsFrom(cell, false, true);
            holder.setPart(3);
            holder.setBordersToCloneOf(cell);
            holder.suppressTopBorderOfTrailingPart();

            thisFirstRow.insertInColumnNumberPosition(holder);
            // A cell split before becomes part 1, otherwise part 2. The bottom border of the
            // leading part is suppressed in either case.
            if (cell.getHasBeenSplit())
                cell.setPart(1);
            else
                cell.setPart(2);
            cell.suppressBottomBorderOfLeadingPart();

            short originalrs = cell.getRowspan();
            int rowsActuallySpanned = head.getRowsToEndOfTable(rowCellStartsIn);
            holder.setRowspan((short)(originalrs-rowsActuallySpanned));

            cellsToExpandInLastRow.push_back( cell );
        } else {
            // An empty holder takes the cell's place in its starting row, and the real cell
            // becomes part 3 in the overflow's first row. The cell's rowspan is left unchanged on
            // this path.
            if (headOfCell == null) {
                //an empty leading part stays in the head, the whole cell goes to the overflow
                FOTableCell holder = new FOTableCell(rc);
                holder.setFlagsColspanEtcFrom(cell);
                holder.setParent(rowCellStartsIn);
                holder.appendAttributesFrom(cell);
                holder.setAreaFieldsAndColorsFrom(cell, false, true);
                if (holder.getHasBeenSplit()) {
                    holder.setPart(1);
                } else {
                    holder.setPart(2);
                }
                holder.setBordersToCloneOf(cell);
                holder.suppressBottomBorderOfLeadingPart();
                rowCellStartsIn.replace(cell, holder);

                cell.setPart(3);
                cell.suppressTopBorderOfTrailingPart();
                thisFirstRow.insertInColumnNumberPosition(cell);
            } else {
                // The head part takes the cell's place in its starting row and copies the cell's
                // flags and attributes. It gets no rowspan expansion and its height is recomputed.
                // The original cell becomes the trailing part 3 with no rowspan expansion.
                rowCellStartsIn.replace(cell, headOfCell);
                if (cell_had_been_split_before == false) {
                    headOfCell.setPart(2);
                } else {
                    headOfCell.setPart(1);
                }

                headOfCell.setFlagsColspanEtcFrom(cell);
                headOfCell.setParent(rowCellStartsIn);
                headOfCell.appendAttributesFrom(cell);
                headOfCell.setExpansionForRowSpan(0);
                headOfCell.suppressBottomBorderOfLeadingPart();
                headOfCell.recalcOwnBPD(rc);
                cell.setPart(3);
                cell.suppressTopBorderOfTrailingPart();
                cell.setExpansionForRowSpan(0);


                // A cell that finished in the head's last row spans one row in the overflow.
                // Otherwise its rowspan is reduced by the rows it already covered in the head.
                if (cellFinishesInThisRow) {
                    cell.setRowspan((short)1);
                } else {
                    short originalrs = cell.getRowspan();
                    int rowsActuallySpanned = head.getRowsToEndOfTable(rowCellStartsIn);
                    cell.setRowspan((short)(originalrs-rowsActuallySpanned));
                }

                thisFirstRow.insertInColumnNumberPosition(cell); //now the overflow

                // The head part is listed so the caller can stretch it to the bottom of the head's
                // last row.
                cellsToExpandInLastRow.push_back( headOfCell ); //head part stays in the head

            }
        }
    }

    /**
     * Counts are delegated to the row collection, measured from the given row.
     */
    private int getRowsToEndOfTable(FOTableRow rowCellStartsIn) {
        return _rows.getRowsToEndOfTable(rowCellStartsIn);
    }

    public FOTableRow getFirstRow() {
        if (_rows.size() > 0) {
            return (FOTableRow)_rows.first();
        } else {
            return null;
        }
    }

    public FOTableRow getLastRow() {
        if (_rows.size() > 0) {
            return (FOTableRow)_rows.last();
        } else {
            return null;
        }
    }

    /**
     * Returns null for an empty body, otherwise the node holding the last row. Callers pass this
     * node to row resizing.
     */
    public RowCollectionNode getLastNode() {
        if (_rows.empty())
            return null;
        return _rows.last_node();
    }

    /**
     * Returns a new map in which each count is one lower. Cells already at 0 are left out, since
     * they finished in the previous row. The same empty map is returned when there is nothing to
     * reduce.
     */
    private GenericMap reduceCountOnExistingDanglingCells(GenericMap dangling) {
        if (dangling.empty()) return dangling;
        GenericMap news = new GenericMap();
        for (Iterator entryitr = dangling.keySet().iterator();entryitr.hasNext();) {
            DictionaryEntry entry=new DictionaryEntry();
            entry.Key=entryitr.next();
            entry.Value=dangling.get(entry.Key);
            int count = IntHelper.intFromObject(entry.Value);
            if (count > 0) {
                news.put(entry.Key, (count-1));
            }
        }
        return news;
    }

    /**
     * Records each cell of the row that spans more than one row, with the number of rows it still
     * covers after this one. A cell already present is overwritten.
     */
    private void addNewDanglingCells(GenericMap dangling, FOTableRow row) {
        for (Iterator cellitr = row.iterator();cellitr.hasNext();) {
            FOTableCell cell = (FOTableCell)cellitr.next();
            int rs = (int)cell.getRowspan();
            if (rs > 1) {
                dangling.put(cell, rs-1);
            }
        }
    }

    /**
     * A cell finishes in this row when its count has reached 0. In the table's last row, every
     * dangling cell finishes regardless of its count. Returns null rather than an empty list when
     * nothing finishes.
     */
    private GenericList getDanglingCellsFinishingInThisRow(GenericMap dangling, boolean isLastRowInTable) {
        GenericList finishers = null;
        if (dangling != null && !dangling.empty()) {
            for (Iterator entryitr = dangling.keySet().iterator();entryitr.hasNext();) {
                DictionaryEntry entry=new DictionaryEntry();
                entry.Key=entryitr.next();
                entry.Value=dangling.get(entry.Key);
                int count = IntHelper.intFromObject(entry.Value);
                if (count == 0 || isLastRowInTable) {
                    if (finishers == null) {
                        finishers = new GenericList();
                    }
                    finishers.push_back(entry.Key);
                }
            }
        }
        return finishers;
    }

    /**
     * Passes the finishing cells to the row, which resizes them to meet its bottom. Does nothing
     * when no cells are dangling or none finish.
     */
    private void resizeCellsFinishingInThisRow(RenderingContext rc, RowCollectionNode node, GenericMap dangling, FOTableRow row, boolean isLastRowInTable) {
        if (dangling.empty()) return;

        GenericList finishers = getDanglingCellsFinishingInThisRow(dangling, isLastRowInTable);
        if (finishers != null) {
            row.resizeCellsFinishingInThisRow(rc, node, finishers);
        }
    }

    /**
     * Returns null instead of failing when there are no rows.
     */
    public ObjectWithAttributes remove_first() {
        if (_rows !=null && !_rows.empty()) {
            return _rows.remove_first();
        }
        return null;
    }

    /**
     * A null or empty row collection both count as empty.
     */
    public boolean empty() {
        return _rows == null || _rows.empty();
    }

    public FOTableRow first_row() {
        if (empty())
            return null;
        return _rows.first();
    }

    /**
     * Returns the footer stored on the last row when variable headers were reloaded, or null.
     */
    public FOTableFooter getFooterFromLastRow() {
        if (empty())
            return null;
        FOTableRow last_row = _rows.last();
        if (last_row != null) {
            return last_row.getApplicableFooter();
        }
        return null;
    }

    /**
     * Returns the header stored on the last row when variable headers were reloaded, or null.
     */
    public FOTableHeader getHeaderFromLastRow() {
        if (empty())
            return null;
        FOTableRow last_row = _rows.last();
        if (last_row != null) {
            return last_row.getApplicableHeader();
        }
        return null;
    }

    /**
     * Expects this body to be on top of the area stack. The body is popped so the header or footer
     * is positioned against the enclosing context, and pushed back before returning. Its borders
     * are collapsed against the table first. It is then positioned at the given offset and
     * formatted with its own height limit and overflow setting. Returns this body unchanged when
     * there is nothing to format.
     */
    public FOTableBody formatPrevailingHeaderOrFooter(RenderingContext rc, AreaStack stack, int cumulative_b_p_d, int blockProgressionDimensionLimit, boolean discardOverflow, FOTable table, FOTableHeaderOrFooter header_or_footer) {
        if (header_or_footer == null )
            return this;

        stack.pop();

        header_or_footer.calcTraits();
        if (header_or_footer instanceof FOTableHeader) {
            table.collapseHeaderBorders(table, (FOTableHeader)header_or_footer);
        } else {
            table.collapseFooterBorders(table, (FOTableFooter)header_or_footer);
        }

        LayoutManager.positionChildBlock(rc, stack, header_or_footer, cumulative_b_p_d);
        header_or_footer.positionChildBlocks(rc, stack, header_or_footer.getBlockProgressionDimensionLimit(), header_or_footer.getDiscardOverflow(rc), new Spacing(false));

        stack.push(this);  //push the old one back in
        return this;
    }

    /**
     * In the collapse model, the body's own border widths are set to zero before indents are
     * worked out.
     */
    public void preprocessingBeforeCalculatingIndents(RenderingContext rc) {
        if (SeparationHelper.isCollapse(this)) {
            setBordersWidthsToZero();
        }
    }

    /**
     * An empty body adds no cost. Otherwise the cost is whatever the last row reports.
     */
    public int getAdditionalCostIfLastElementOnPage(boolean head_is_leading_part) {
        if (empty()) return 0;
        FOTableRow last_row = getLastRow();
        return last_row.getAdditionalCostIfLastElementOnPage(head_is_leading_part);
    }

    public String getDescriptionForErrorMessages() {
        return "table-body";
    }

    /**
     * Measures automatic-layout widths from at most AutoLayoutBodyRowsToConsider rows. For
     * example, with a setting of 3, rows 1 to 3 are measured and the fourth ends the loop. Each
     * row's longest word is widened by the body's inline border and padding, and the result keeps
     * the largest value of each measure over those rows. Specified widths on the body return
     * immediately.
     */
    public AutoData getCalculateAutoDataImpl(RenderingContext rc, int depth) {
        AutoData result = new AutoData();
        if (checkForSpecifiedWidths(result)) return result;

        int rowcount=0;
        RowCollectionNode node = _rows.start();
        while (node!=null) {
            FOTableRow row = node.row_ptr;
            node=node.next;
            rowcount++;
            if (rowcount>rc.Settings.AutoLayoutBodyRowsToConsider) {
                break;
            }
            AutoData child_data = row.getCalculateAutoDataImpl(rc, depth);
            int border_and_padding = getBorderAndPaddingInline();
            child_data.longest_word_mps+=border_and_padding;
            if (child_data != null) {
                result.all_words_mps = Math.max( result.all_words_mps, child_data.all_words_mps);
                result.longest_word_mps = Math.max(result.longest_word_mps , child_data.longest_word_mps);
                result.maximum_width_specified = Math.max(result.maximum_width_specified, child_data.maximum_width_specified);
                result.minimum_width_specified = Math.max(result.minimum_width_specified, child_data.minimum_width_specified);
            }
        }
        return result;
    }

    /**
     * Returns 0 for a body with no rows.
     */
    public long getLastRowNumber() {
        FOTableRow row  = getLastRow();
        if (row == null) return 0;
        return row.getRowNumberInTable();
    }

    /**
     * Caps each cell's rowspan at the number of rows left in the body, counting its own row. With
     * 3 rows, first-row cells are capped at 3, second-row cells at 2 and third-row cells at 1. A
     * rowspan-5 cell in the second row therefore becomes 2.
     */
    public void resetRowspansAtEndOfTable() {
        if (empty()) return;
        RowCollectionNode node = _rows.start();
        int rows_including_current_one = _rows.size();

        while (node!=null) {
            FOTableRow row = node.row_ptr;
            for (Iterator cellitr = row.iterator();cellitr.hasNext();) {
                FOTableCell cell = (FOTableCell)cellitr.next();
                int existing_rowspan = cell.getRowspan();
                if (existing_rowspan > rows_including_current_one) {
                    cell.setRowspan((short)rows_including_current_one);
                }
            }
            node=node.next;
            rows_including_current_one--;
        }
    }

    public int getCountOfChildren() {
        if (_rows == null) return 0;
        return _rows.size();
    }

    /**
     * Does nothing when there are no rows, otherwise uses the last row as the child to promote
     * from.
     */
    public void promoteFromLastChild() {
        if (empty()) return;
        ObjectWithAttributes last_child = getLastRow();
        promoteFromLastChild(last_child);
    }

    /**
     * Returns the cells of the first row only, or null when the body has no rows.
     */
    public LowerCellList getCellsStartingInFirstRow() {
        if (empty()) return null;
        FOTableRow first_row = getFirstRow();
        if (first_row == null) return null;

        LowerCellList cells = new LowerCellList();

        cells.add_range(first_row.getCells());
        return cells;
    }

    /**
     * Collects the cells whose span reaches the last row. If the last row alone holds at least
     * hi_col+1 cells, its cells are returned directly. Otherwise every row is scanned. A cell in
     * zero-based row r with rowspan s is taken when s+r reaches the row count. For example, with 4
     * rows, a rowspan-3 cell in row 1 is taken (4>=4) but a rowspan-2 cell is not. Returns null
     * when the body is empty or has no containing table.
     */
    public UpperCellList getCellsEndingInLastRow() {
        if (empty()) return null;
        FOTable table = getContainingTable();
        if (table == null) return null;
        int hi_col = table.getHighestColumnNumberDiscovered();

        FOTableRow last_row = getLastRow();
        if (last_row == null) return null;

        //optimization: if the last row of the table body has enough cell to terminate all of the rows then return it
        UpperCellList cells = new UpperCellList();
        cells.add_range( last_row.getCells());
        if (cells.size()-1 >= hi_col) return cells;  //all rows have a cell that ends in them because last row has enough

        //ok have to go hunting
        int row_count = getRowCount();
        int current_row_number=0;

        // The last row's cells are discarded and gathered again, so they are not added twice
        // during the scan.
        cells.clear();

        RowCollectionNode ptr = _rows.start();
        while (ptr != null) {
            FOTableRow row = ptr.row_ptr;
            if (row != null) {
                for (Iterator cellitr = row.iterator(); cellitr.hasNext(); ) {
                    FOTableCell cell = (FOTableCell)cellitr.next();
                    if (cell.getRowspan() + current_row_number >= row_count) {
                        cells.push_back(cell);
                    }
                }
            }
            ptr = ptr.next;
            current_row_number++;
        }
        return cells;
    }

}
