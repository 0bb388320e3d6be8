/*
 * Holds the layout state of one page sequence: the page master it uses, the master that created
 * it, its static-content children, counters for flow elements and pages, flags for footnotes and
 * output, and a header offset. The lookups for the names of the last-page and only-page layouts go
 * to the creating master, but only when that master is a FOPageSequenceMaster; in every other case
 * they return null. Static contents are found by their flow name.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

public class  FOPageSequence extends FONode
{
	public FOPageSequence(RenderingContext context)
	{
		super(context);
	}
	public void setAnyFlowsOutput(boolean value) {
		_anyFlowsOutput = value;
	}
	public boolean getAnyFlowsOutput()
	{
		return _anyFlowsOutput;
	}
	public boolean hasInitialPageNumberBeenAssigned()
	{
		return _initialPageNumberAssigned;
	}
	public void setInitialPageNumberAssigned(boolean value) {
		_initialPageNumberAssigned = value;
	}
	public boolean hasStaticContent()
	{
		// True as soon as add has appended at least one static content.
		return (_staticContents.size() > 0);
	}
	public int getFlowElementCount() {
		return _flowElementCount;
	}
	public void incrementFlowElementCount() {
		_flowElementCount++;
	}
	public GenericList getStaticContents() {
		return _staticContents;
	}
	public void add(FOStaticContent staticContent)
	{
		_staticContents.push_back(staticContent);
	}
	public void setAbstractPageMaster(AbstractPageMaster value)
	{
		_master = value;
	}
	public AbstractPageMaster getPageMaster()
	{
		return _master;
	}
	/**
	 * Returns this so the call can be chained.
	 */
	public FOPageSequence setCreatingPageMaster(AbstractPageMaster master) {
		_creatingPageMaster = master;
		return this;
	}
	/**
	 * Returns null when no creating master was set or when it is not a FOPageSequenceMaster, such
	 * as a simple page master, so callers must handle null.
	 */
	public String getNameOfPagePositionLastLayout(boolean now_on_first_page) {
		if (_creatingPageMaster == null) {
			return null;
		}
		if (!(_creatingPageMaster instanceof FOPageSequenceMaster)) {
			return null;
		}
		FOPageSequenceMaster psm = (FOPageSequenceMaster)_creatingPageMaster;
		return psm.getNameOfPagePositionLastLayout(now_on_first_page);
	}
	public String getNameOfPagePositionOnlyLayout() {
		if (_creatingPageMaster == null) {
			return null;
		}
		if (!(_creatingPageMaster instanceof FOPageSequenceMaster)) {
			return null;
		}
		FOPageSequenceMaster psm = (FOPageSequenceMaster)_creatingPageMaster;
		return psm.getNameOfPagePositionOnlyLayout();
	}
	/**
	 * Scans the static contents in the order they were added and returns the first whose flow-name
	 * equals name. A later entry with the same flow name is never returned, and a null name gives
	 * null.
	 */
	public FOStaticContent getStaticContent(String name) {
		if (_staticContents == null || name == null) {
			return null;
		}
		Iterator scitr = _staticContents.iterator();
		while(scitr.hasNext()){
			FOStaticContent sc = (FOStaticContent)scitr.next();
			String scFlowName = sc.get(Ids.FLOW_NAME).getString(sc);
			if (name.equals(scFlowName)) {
				return sc;
			}
		}
		return null;
	}
	public int getPageCountInSequence(){
		return _pageCountInSequence;
	}
	public void incPageCountInSequence(){
		_pageCountInSequence++;
	}
	public void setTitle(FOTitle value)
	{
		_title = value;
	}
	public String getDescriptionForErrorMessages()
	{
		return "page-sequence";
	}
	public boolean getContainsFootnotes()
	{
		return _containsFootnotes;
	}
	public void setContainsFootnotes(boolean value)
	{
		_containsFootnotes = value;
	}
	public void setContainsMarginalia(boolean value){
		_containsMarginalia = value;
	}
	public void setPageSequenceCountWithinDocument(int value) {
		_pageSequenceCountWithinDocument = value;
	}
	public int getPageSequenceCountWithinDocument() {
		return _pageSequenceCountWithinDocument;
	}
	public long getHeaderOffset() {
		return _creating_intermediate_format_header_offset;
	}
	public void setHeaderOffset(long value) {
		_creating_intermediate_format_header_offset  = value;
	}
	private int _pageSequenceCountWithinDocument;
	private boolean _containsFootnotes;  // any flow containing footnotes
	private boolean _containsMarginalia;
	private FOTitle _title;
	private int _pageCountInSequence;
	private AbstractPageMaster _creatingPageMaster;
	private int _flowElementCount;
	private AbstractPageMaster _master;
	private GenericList _staticContents = new GenericList();
	private boolean _initialPageNumberAssigned;
	private boolean _anyFlowsOutput;
	/**
	 * Public, so it can be changed directly as well as through setHeaderOffset.
	 */
	public long _creating_intermediate_format_header_offset;
}
