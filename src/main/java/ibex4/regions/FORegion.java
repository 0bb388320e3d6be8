package ibex4.regions;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.creation.FlowRouting;
import ibex4.destinations.pdf.writers.RegionWriter;
import ibex4.exceptions.IbexException;
import ibex4.formatters.FormatHelper;
import ibex4.formatters.FormattingResult;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOFloat_Before;
import ibex4.formattingobjects.FOFootnote;
import ibex4.formattingobjects.FOMarginalia;
import ibex4.formattingobjects.FOStaticContent;
import ibex4.interfaces.AReferenceArea;
import ibex4.interfaces.AnObjectWithBorders;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.interfaces.IVisitable;
import ibex4.interfaces.IVisitor;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.intermediateformat.IntermediateFormatHeader;
import ibex4.intermediateformat.XMLReplayHeader;
import ibex4.layout.LayoutManager;
import ibex4.layout.RegionSplittingSolution;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelper;
import ibex4.layout.SolutionSet;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;
import ibex4.utils.ValueCache2;
import ibex4.utils.Visibility;
import ibex4.visitors.FindNonEmptyFOBlockVisitor;
import ibex4.visitors.GetFootnoteIdsInsideMainReferenceArea;

import java.util.Iterator;

import system.IDisposable;

/**
 * Defines a region (this is XSL's area-tree version of a region)
 * 
 */
public abstract class FORegion extends ObjectWithAttributes implements AnObjectWithBorders,AReferenceArea,IDisposable, IPDFWritable, IVisitable
{
  private FOExtensionRegionStart _extension_region_start;
  private FOExtensionRegionEnd _extension_region_end;
  private int _col_count;
  private int _gap;
  private int _oneColumnWidth;
  private int _total_width_available;
  private FlowRouting _flowRouting;
  private GenericList _unpositionedNormalBlocks=new GenericList();
  private GenericList _unpositionedFootnoteBlocks=new GenericList();
    
  private GenericList _unpositionedFootnoteSeparatorBlocks=new GenericList();
  private GenericList _unpositionedBeforeFloats=new GenericList();
  

  private BeforeFloatReferenceArea _bfra;
  private FootnoteReferenceArea _fnra;
  private MainReferenceArea _mra;
  private int _heightOfFootnotesInFNRA;
  private int _type;
  private String _name;
  private boolean _exists=false;
    
  public FORegion(RenderingContext rc)
  {
    super(rc);
    constructChildAreas(rc);
       
  }
    
  public FORegion(RenderingContext rc,String name,int type,int col_count)
  {
    super(rc);
    _name=name;
    _type=type;
    _col_count=col_count;
        
  }
    
    

  /**Gets the Unpositioned normal blocks for thie region
   */
  public GenericList getUnpositionedNormalBlocks()
  {
    return _unpositionedNormalBlocks;
  }

  /**Adds an unpositioned block to this region going into the main reference area
   * @param block block to add
   */
  public void addUnpositionedNormalBlock(BlockLevelNode block)
  {
    _unpositionedNormalBlocks.push_back(block);
  }
    
  /**Adds unpositioned blocks to this region going into the main reference area
   * @param list List of blocks to add
   */
  public void addUnpositionedNormalBlocks(GenericList list)
  {
    if(!GenericList.empty(list))
      _unpositionedNormalBlocks.add_range(list);
    
  }

  /**Adds an unpositioned footnote block to this region, unless it is already present
   * @param block
   */
  public void addUnpositionedFootnoteBlock(FOFootnote block)
  {
    if(!_unpositionedFootnoteBlocks.contains(block))
      _unpositionedFootnoteBlocks.push_back(block);
    
  }
    
  /**Gets footnote separator blocks for this region
   * @param rc rendering context object
   * @return List of blocks to go to the footnote separtor
   */
  public GenericList getUnpositionFootnoteSeparatorBlocks(RenderingContext rc)
  {
    if( _unpositionedFootnoteSeparatorBlocks.empty() && rc!=null)  //must be first call, so look up separators
    {
      IntermediateFormatHeader header=rc.getCurrentPageSequenceHeader();
      if(null!=header)
      {
        IntermediateFormatHeader seperatorHeader=IntermediateFormat.getFootnoteSeparatorHeader(header);
        if(null!=seperatorHeader)
        {
          rc.setDisposing(true);
          FOStaticContent sep=(FOStaticContent)XMLReplayHeader.getNodesFromFootnoteSeparatorStaticContent(rc,seperatorHeader);
          rc.setDisposing(false);
          _unpositionedFootnoteSeparatorBlocks.add_range_front(sep.getChildren());
        }
                
      }
                
    }
    return _unpositionedFootnoteSeparatorBlocks;
  }
    
  /**Adds an unpositioned footnote separator block to this region
   * @param block Block to add
   */
  public void addUnpositionedFootnoteSeparatorBlock(FOFootnote block)
  {
    _unpositionedFootnoteSeparatorBlocks.push_back(block);
  }
    
  /**Adds unpositioned footnote blocks to this region
   * @param list list of blocks to postion
   */
  public void addUnpositionedFootnoteBlocks(GenericList list)
  {
    if(!GenericList.empty(list))
      _unpositionedFootnoteBlocks.add_range(list);
  }
    
  /**Gets unpossitioned footnotes in the region
   * @return the list of footnotes
   */
  public GenericList getUnpositionedFootnoteBlocks()
  {
    return _unpositionedFootnoteBlocks;
  }

    

  /**Constructs the child areas inside this one, needs to be called before laying out
   */
  public void constructChildAreas(RenderingContext rc)
  {
    _bfra=new BeforeFloatReferenceArea(rc);
    _bfra.allocation_inline_progression_dimension=_bfra.content_inline_progression_dimension=this.content_inline_progression_dimension;
    _bfra.setParent(this);
                
            
    _mra=new MainReferenceArea(rc);
    _mra.allocation_inline_progression_dimension=_mra.content_inline_progression_dimension=this.content_inline_progression_dimension;
    _mra.setParent(this);
                
    _fnra=new FootnoteReferenceArea(rc);
    _fnra.setParent(this);
    _fnra.allocation_inline_progression_dimension=_fnra.content_inline_progression_dimension=this.content_inline_progression_dimension;
  }
    
  /**Gets the name of this region
   */
  public String getName()
  {
    return _name;
  }
    
  /**Gets the type of this region (an exrtended constant of FOType representing the type of region)
   */
  public int getType()
  {
    return _type;
  }
    
  /**Gets whether this region is limited to the end edge, and is not split.<br>These cannot be used with footnotes or normal blocks<br>(FORegion returns false)
   * @return true if limted to end of page, false otherwise
   */
  public boolean getIsLimited()
  {
    return false;
  }

  /**Sets the name for this regions
   */
  public  void setName(String s)
  {
    _name=s;
  }
    
    
  /**Sets whether a region exists or not
   * @param b true if this region exists, false otherwise
   */
  public FORegion setExists(boolean b)
  { 
    _exists=b;
    return this;
  }
    
  /**Returns true if there are no unpositioned normal blocks in this region
   */
  public boolean  empty()
  {
    return GenericList.empty(_unpositionedNormalBlocks); 
  }
  /**Gets whether this region exists
   */
  public boolean  getExists()
  {
    return _exists;
  }
    
    
  /**Performs rectangle calculations to allocate space for this region and to set the content rectangles of this
   * and sub-areas 
   */
  public void calculateContentRectangle()
  {
    String refe=get(Ids.REFERENCE_ORIENTATION).getSpecifiedWithUnits();
    boolean rotated="90".equals(refe) || "270".equals(refe);
    if(rotated)
    {
      content_inline_progression_dimension=allocation_block_progression_dimension-getBordersAndPaddingBlockProgressionDimension();
      content_block_progression_dimension=allocation_inline_progression_dimension-this.getBorderAndPaddingInline();
    }
    else
    {
      content_block_progression_dimension=allocation_block_progression_dimension-getBordersAndPaddingBlockProgressionDimension();
      content_inline_progression_dimension=allocation_inline_progression_dimension-this.getBorderAndPaddingInline();
    }
        
    switch(this.getRotationDegreesChecked())
    {
      case 90:
        content_origin_offset_x=getBorderAndPaddingStart();
        content_origin_offset_y=allocation_block_progression_dimension-getBorderAndPaddingAfter();
        content_rotation_ccw_degrees=90;
        content_block_progression_dimension=allocation_inline_progression_dimension-this.getBorderAndPaddingInline();
        content_inline_progression_dimension=allocation_block_progression_dimension-getBordersAndPaddingBlockProgressionDimension();
      break;
      case 180:
        content_rotation_ccw_degrees=180;
        content_origin_offset_x=allocation_inline_progression_dimension-getBorderAndPaddingEnd();
        content_origin_offset_y=allocation_block_progression_dimension-getBorderAndPaddingAfter();
        content_block_progression_dimension=allocation_block_progression_dimension-getBordersAndPaddingBlockProgressionDimension();
        content_inline_progression_dimension=allocation_inline_progression_dimension-this.getBorderAndPaddingInline();
        break;
      case 270:
        content_rotation_ccw_degrees=270;
        content_origin_offset_x=allocation_inline_progression_dimension-getBorderAndPaddingEnd();
        content_origin_offset_y=getBorderAndPaddingBefore();
        content_block_progression_dimension=allocation_inline_progression_dimension-this.getBorderAndPaddingInline();
        content_inline_progression_dimension=allocation_block_progression_dimension-getBordersAndPaddingBlockProgressionDimension();
        break;
      default:
        content_rotation_ccw_degrees=0; 
        content_offset_before_edge=getBorderAndPaddingBefore();
        content_offset_start_edge=getBorderAndPaddingStart();
        content_block_progression_dimension=allocation_block_progression_dimension-getBordersAndPaddingBlockProgressionDimension();
        content_inline_progression_dimension=allocation_inline_progression_dimension-this.getBorderAndPaddingInline();
    }

        
        
    if(_mra!=null)
    {
      _mra.setAreaFieldsAndColorsFrom(this,true,false);   
      _mra.allocation_block_progression_dimension=_mra.content_block_progression_dimension=content_block_progression_dimension;
      _mra.allocation_inline_progression_dimension=_mra.content_inline_progression_dimension=content_inline_progression_dimension;
      _mra.transform_basis=2;
      _mra.content_rotation_ccw_degrees=0;                 
    }
    if(_fnra!=null)
    {
      _fnra.setAreaFieldsAndColorsFrom(this,true,false);
      _fnra.allocation_block_progression_dimension=_fnra.content_block_progression_dimension=content_block_progression_dimension;
      _fnra.allocation_inline_progression_dimension=_fnra.content_inline_progression_dimension=content_inline_progression_dimension;
      _fnra.transform_basis=2;
      _fnra.content_rotation_ccw_degrees=0;                 
    }
    if(_bfra!=null)
    {
      _bfra.setAreaFieldsAndColorsFrom(this,true,false);
      _bfra.allocation_block_progression_dimension=0;
      _bfra.allocation_inline_progression_dimension=_bfra.content_inline_progression_dimension=content_inline_progression_dimension;
      _bfra.transform_basis=2;
      _bfra.content_rotation_ccw_degrees=0;   
    }
  }
    
  public void Dispose()
  {
        
    clearParent();
    _bfra.Dispose();
    _mra.Dispose();
    _fnra.Dispose();
    _bfra=null;
    _mra=null;
    _fnra=null;
    negateObjectNumber();      
  }
    
    
  /**Performs expansion and alignment on  all sub-areas
   * @param rc RenderingContext object
   */
  public void performPostLayoutExpansionAndAlignment(RenderingContext rc)
  {
        
    _bfra.performPostLayoutExpansionAndAlignment(rc);
    _mra.performPostLayoutExpansionAndAlignment(rc);
    _fnra.performPostLayoutExpansionAndAlignment(rc);

  }

  /**Returns true if this block is already in the list of unpositioned non-footnote non-floats
   * This is used to prevent side float processing interfering with any normal processing
   * @param block Block to test for
   * @return true if already present, false if not/
   */
  public boolean alreadyHasUnpositionedNormalBlock(BlockLevelNode block)
  {
    return _unpositionedNormalBlocks.contains(block);
  }
  /**Removes a normal unpositioned block from the unpositioned list
   * @param block block to remove
   */
  public void removeUnpositionedNormalBlock(BlockLevelNode block)
  {
    _unpositionedNormalBlocks.remove(block);
  }

    

  /**Returns true if this block is already in the list of unpositioned footnotes
   * This is used to prevent side float processing interfering with any normal processing
   * @param block Block to test for
   * @return true if already present, false if not/
   */
  public boolean alreadyHasUnpositionedFootnoteBlock(BlockLevelNode block)
  {
    return _unpositionedFootnoteBlocks.contains(block);
  }

  /**Removes an unpositioned footnote from the unpositioned list
   * @param block block to remove
   */
  public void removeUnpositionedFootnoteBlock(BlockLevelNode block)
  {
    _unpositionedFootnoteBlocks.remove(block);
  }

    
  /**Gets the footnote reference area for this region
   * @return
   */
  public FootnoteReferenceArea  getFootnoteReferenceArea()
  { 
    return _fnra;
  }
  /**Gets the main reference area for this region
   * @return
   */
  public MainReferenceArea getMainReferenceArea()
  { 
    return _mra;
  }

  /**Gets the before float reference area (zero block size -since the height will always be zero UNTIL any befire-floats are positioned 
   * @return  before float reference area
   */
  public BeforeFloatReferenceArea getBeforeFloatReferenceArea()
  { 
    return _bfra;
  }
    
  /**Lays out the separator on this region (currently does nothing)
   */
  public void layoutSeparator()
  {
        
  }

    
  /**Gets the writer for writing this object into a writer
   * @return the ewriter
   */
  public IPDFWriter getWriter()
  {
    return new RegionWriter();
  }
    
  /**Gets the overflow of this region
   */
  public Visibility  getVisibility(RenderingContext rc)
  {
    Visibility vis=new Visibility();
    this.get(Ids.OVERFLOW);
    vis.visible=rc.Settings.OverflowIsVisible;
    String specified=get(Ids.OVERFLOW).getString(this);
    if("auto".equals(specified))
    {                        
      vis.visible=rc.Settings.OverflowIsVisible;
    }
    else                                
      if("visible".equals(specified))
      {
        vis.setExplicitly=true;
        vis.visible=true;
      }
      else
        if("hidden".equals(specified))
        {
          vis.visible=false;
        }
        else
          if("scroll".equals(specified))
          {
            vis.visible=false;
          }
    return vis;
  }
    
    
  public boolean hasUnpositionedFootnotes()
  {
    return !GenericList.empty(_unpositionedFootnoteBlocks);
  }
    
  public void removeFootnote(FOFootnote fn)
  {    
    _fnra.removeFootnote(fn);
  }
    
  public void moveFootnotesToPendingIfAnchorNotOnThisOrPriorPage(GenericList pendingFootnotesGoHere)
  {
    GenericList footnotesIdsOnPage=new GenericList();
    IVisitor vis=  new GetFootnoteIdsInsideMainReferenceArea(_mra,footnotesIdsOnPage);
    _mra.accept(vis);
    _fnra.retainOnlyFootnotesForTheseAnchorIds(pendingFootnotesGoHere,footnotesIdsOnPage);
  }
    
    
  public int getCountOfUnpositionedFootnotes()
  {   
    return GenericList.size(_unpositionedFootnoteBlocks);
  }
    
    
  public int getCountOfUnpositionedFootnotesWithAnchorRendered()
  {   
    if(GenericList.empty(_unpositionedFootnoteBlocks))
      return 0;
        
    int count=0;
    for(FOFootnote fn: (java.util.List<FOFootnote>)_unpositionedFootnoteBlocks)
      if(fn.getAnchorHasBeenRendered())
        count++;
    return count;            
  }

    
    
    
  public int getHeightOfFootnotes(GenericList footnoteIdsOnPage,int nFootnotes,FootnoteReferenceArea fnra)
  {
        
    if(fnra==null || nFootnotes==0 || GenericList.empty(footnoteIdsOnPage))
      return 0;
        
    GenericList fns=fnra.getPositionedBlocksFromAll_SRA_NRA();
        
    if(GenericList.empty(fns))
      return 0;
        
    int height=0;
    int i=0;
    for(ObjectWithAttributes owa: (java.util.List<ObjectWithAttributes>)fns)
    {
      if(i>=nFootnotes)
        break;
            
      if(owa instanceof FOFootnote)
      {
        FOFootnote fn=(FOFootnote)owa;
        if(footnoteIdsOnPage.contains(fn.getFootnoteNumber()))
        {
          height+=owa.allocation_block_progression_dimension+owa.space_after+owa.space_before;
        }
        i++;
      }
      else
      {
        height+=owa.allocation_block_progression_dimension+owa.space_after+owa.space_before;
      }
    }
    return height;
  }
    
  /**Gets the height of the positioned blocks in the footnote reference area, up to and including the footnote
   * that makes the number of footnotes counted reach the number specified
   * @param firstNOnPage the number of footnotes to reserve space for (0 returns zero)
   * @return the height in mP of the space reservation
   */
  public int getHeightOfFootnotes(int firstNOnPage)
  {
        
    if(_fnra==null || firstNOnPage==0)
      return 0;
        
    GenericList fns=_fnra.getPositionedBlocksFromAll_SRA_NRA();
        
    if(GenericList.empty(fns))
      return 0;
        
    int height=0;
    int footnotesCounted=0;
    for(ObjectWithAttributes owa: (java.util.List<ObjectWithAttributes>)fns)
    {
      if(owa instanceof FOFootnote)
      {
        height+=owa.allocation_block_progression_dimension+owa.space_after+owa.space_before;
        footnotesCounted++;
      }
      else
      {
        height+=owa.allocation_block_progression_dimension+owa.space_after+owa.space_before;
      }
      if(footnotesCounted>=firstNOnPage)
        break;
      

    }
    return height;
  }
    

    

  public void layoutFootnotes( RenderingContext rc,GenericList tempFootnotes,AreaStack stack)
  {
    LayoutManager manager=new LayoutManager();
    FORegion region=stack.getRegion();
        
    FootnoteReferenceArea fnra=region.getFootnoteReferenceArea();
    stack=new AreaStack(stack,3);
    GenericList unpositioned_footnotes=region.getUnpositionedFootnoteBlocks();
    GenericList blocks_plus_separator=new GenericList(unpositioned_footnotes);
    blocks_plus_separator.add_range_front(this.getUnpositionFootnoteSeparatorBlocks(rc));
        
        
    fnra.clear();

    //layout_footnote_region clears ANY previous SRAs and NRAs, so we must preserve original state.
    //turn off the "offset" possiblity in footnote areas
    //and then revert afterwards
    ValueCache2 cache=new  ValueCache2(fnra);
    cache.store("allocation_offset_before_edge").store("content_offset_before_edge");


    manager.layout_footnote_region(rc,stack,blocks_plus_separator,null,null,true);

    cache.rollback();

    _heightOfFootnotesInFNRA=0;
    for(SpanReferenceArea sra: (java.util.List<SpanReferenceArea>)fnra.getSRAs())
    {
      _heightOfFootnotesInFNRA+=sra.allocation_block_progression_dimension;

                        
    }
  }


  private FOFootnote  splitFootnote(RenderingContext rc, AreaStack stack,FOFootnote footnote)
  {

    if(footnote.empty())
      return null;
        
    FORegion region=stack.getRegion();
    AreaStack substack=new AreaStack(stack, 6);
    RegionSplittingSolution solution=new RegionSplittingSolution(region);
    GetAreaContext context=new GetAreaContext();
    context.setAtTopOfPage(false).setAtTopOfColumn(false).setMps ((int) (region.allocation_block_progression_dimension*rc.Settings.OversizeFootnoteProportionOfRegionHeight));
        
    footnote.getPartialSolutions(
            rc,
            substack,
            solution,
            context);
        
        
        
            
    if(solution.getSubSolutionCount()<1)
    {
      String message="footnote at "+footnote.getXMLLocation()+" exceeds region height and cannot be split ";
      Logger.getLogger().warning( "footnote at "+footnote.getXMLLocation()+" exceeds region height and cannot be split ");
      throw new  IbexException(message);
    }
            
    FormatHelper format_helper=new FormatHelper();
    SolutionHelper solutionHelper=new SolutionHelper();
    FormattingResult result=new FormattingResult();
    SolutionSet set=new SolutionSet();
    result.overflow=true; //force an overflow
    set.push_back(solution);
    format_helper.chooseBestSolutionInTree(rc, region.allocation_block_progression_dimension,region,set,result);
    GenericList subs=new GenericList();
    subs=solution.getSubSolutions();
    Solution body_solution=(Solution) subs.first();
    FOFootnote footnote_head= (FOFootnote) footnote.split(rc, substack, region, body_solution,null);
    return footnote_head;
  }
    
    
  /** Recalculates the height of  footnotes
   */
  public void recalculateHeightOfFootnotes()
  {
    _heightOfFootnotesInFNRA=0;
    FootnoteReferenceArea fnra=getFootnoteReferenceArea();
    for(SpanReferenceArea sra: (java.util.List<SpanReferenceArea>)fnra.getSRAs())  
      _heightOfFootnotesInFNRA+=sra.allocation_block_progression_dimension;
  }

  /**Gets the height of the footnotes for this page (call recalculateHeightofFootnotes first)
   * @return height of footnotes
   */
  public int getHeightOfFootnotes()
  {
    return _heightOfFootnotesInFNRA;
  }
  /**Sets the height of the footnotes fro this page (use only for special cases)
   * @param height in milli Points
   */
  public void setHeightOfFootnotes(int height)
  {
    _heightOfFootnotesInFNRA=height;
  }
    
  public void  accept(IVisitor visitor)
  {
    visitor.push(this);
    visitor.visit(this);
    if(!visitor.getFinished())_bfra.accept(visitor);
    if(!visitor.getFinished())_mra.accept(visitor);
    if(!visitor.getFinished())_fnra.accept(visitor);
    visitor.pop();
  }
    
    
  public void setFlowRouting(FlowRouting fr)
  {
    _flowRouting=fr;
  }
    
  public  FlowRouting getFlowRouting( RenderingContext rc)
  {
    return _flowRouting;
  }
    
  public String getDescriptionForErrorMessages()
  {
    return "region";
  }
        
        
  public void deleteAllSpanReferenceAreas()
  {
    if(_bfra!=null) _bfra.deleteAllSpanReferenceAreas();
    if(_mra!=null)        _mra.deleteAllSpanReferenceAreas();
    if(_fnra!=null)_fnra.deleteAllSpanReferenceAreas();
  }
    
  public int getColumnCount()
  {
    return _col_count;
  }
  public boolean getIsMultiColumn()
  {
    return _col_count>1;
  }
  public void setGap(int mps)
  {
    _gap=mps;
    _oneColumnWidth=0;
  }
    
  public int getXOffsetForColumn(int colno)
  {
    if(_oneColumnWidth==0)
      calculateOneColumnWidth();
    int start=colno*(_gap+_oneColumnWidth);
    return start;
  }
    
  public int getColWidthIncludingGap()
  {
    if(_oneColumnWidth==0)
      calculateOneColumnWidth();
    return _gap+_oneColumnWidth;
  }
    
  private void calculateOneColumnWidth()
  {
    _total_width_available=this.getColumnCount()*this.allocation_block_progression_dimension;
    int totalWidth=this.allocation_inline_progression_dimension;
    totalWidth-=((this.getColumnCount()-1)*_gap);
    if(_col_count==0)
    {
      Logger.getLogger().warning("FORegion has no columns");
    }
    else
      _oneColumnWidth=totalWidth/_col_count;
  }
    
    
  public int getColumnWidth(boolean allColumns)
  {
    if(allColumns)
    {
      return this.allocation_inline_progression_dimension;
    }
    else
    {
      if(_oneColumnWidth==0)
        calculateOneColumnWidth();
    }
    return _oneColumnWidth;
        
  }
  public int getGap()
  {
    return _gap;
  }
    
  public FORegion setColumnData(int col_count,int gap)
  {
    _col_count=col_count;
    _gap=gap;
    _oneColumnWidth=0;
        
    return this;
  }
    
  public void release()
  {
    _flowRouting=null;
    _unpositionedNormalBlocks=null;
    _unpositionedFootnoteSeparatorBlocks=null;
    _unpositionedFootnoteBlocks=null;
        
    if(_mra!=null) _mra=null;
    if(_bfra!=null)_bfra=null;
    if(_fnra!=null)_fnra=null;

  }
    
  public void addUnpositionedBeforeFloat(FOFloat_Before flote)
  {
    _unpositionedBeforeFloats.push_back(flote);
  }
    
  public GenericList  getUnpositionedBeforeFloats()
  {
    return _unpositionedBeforeFloats;
  }
  public void addUnpositionedBeforeFloats(GenericList list)
  {
    if(!GenericList.empty(list))
      _unpositionedBeforeFloats.add_range(list);
  }
    
    
  public void  applyBidi(RenderingContext rc)
  {
    if(rc.Settings.DisableBIDI)
      return;
    if(!rc.getBidiProcessingRequired())
      return;
        
    GenericList all_blocks=new GenericList();

    IVisitor vis=new FindNonEmptyFOBlockVisitor(rc,all_blocks);
    this.accept(vis);
    if(GenericList.empty(all_blocks))
      return;
    rc.setInFinalBidiProcessing(true);
    Iterator blockitr=all_blocks.iterator();
    while(blockitr.hasNext())
    {
      FOBlock block=(FOBlock)blockitr.next();
      block.applyBidiToBlock(rc);            
    }
    rc.setInFinalBidiProcessing(false);
        
        
  }
    
  public boolean getBDPCanBeRecalculated()
  { 
    return false;
  }
    


  /**Sets the FOExtensionRegionStart object (this is owned by FOExtensionRegionStart, should not be disposed, and cannot be for body regions)
   * @param ex FOExtensionRegionStart object
   */
  public void setExtensionRegionStart(FOExtensionRegionStart ex)
  { 
    _extension_region_start=ex;    
  }

  /**Sets the FOExtensionRegionEnd object (this is owned by FOExtensionRegionEnd, should not be disposed, and cannot be for body regions)
   * @param ex FOExtensionRegionEnd object
   */
  public void setExtensionRegionEnd(FOExtensionRegionEnd ex)
  { 
    _extension_region_end=ex;    
  }

  /**Gets the start side extension region (null except for extension regions)
   * @return start side extension region (if relevant)
   */
  public FOExtensionRegionStart getExtensionRegionStart()
  {
    return _extension_region_start;
  }

  /**Gets the end side extension region (null except for extension regions)
   * @return end side extension region (if relevant)
   */
  public FOExtensionRegionEnd getExtensionRegionEnd()
  {
    return _extension_region_end;
  }

  public void  addUnpositionedMarginaliaBlock(FOMarginalia block)
  {
   if(block==null)
     return;
   String side=block.get(Ids.MARGINALIA_DESTINATION_AREA).getSpecifiedWithUnits();
   if("start".equals(side))
   {
     if(_extension_region_start==null)
       Logger.getLogger().warning("marginalia at "+block.getXMLLocation()+" assigned to non-existent start region");
     else
    	 _extension_region_start.addUnpositionedMarginaliaBlock(block);
   }
   if("end".equals(side))
   {
     if(_extension_region_end==null)
       Logger.getLogger().warning("marginalia at "+block.getXMLLocation()+" assigned to non-existent end region");
     else
       _extension_region_end.addUnpositionedMarginaliaBlock(block);
   }
  }
}
