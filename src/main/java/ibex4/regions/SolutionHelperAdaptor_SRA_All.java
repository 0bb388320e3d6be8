package ibex4.regions;

import ibex4.collections.GenericList;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOFloatBase;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.layout.SpanReferenceAreaSplittingSolution;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

/**
 * Presents an all-columns span area to SolutionHelper, whose children are normal flow areas.
 * remove_first takes a column out of the span's live list, and floats count as unsplittable. New
 * heads are SpanReferenceArea_All instances. addChildElementToHeadElement adds only normal flow
 * areas, and only to span heads, through a push_back that does not set a parent.
 */
public class SolutionHelperAdaptor_SRA_All extends SolutionHelperAdaptor 
{
	SpanReferenceArea _sra;
	public SolutionHelperAdaptor_SRA_All(SpanReferenceArea block)
	{
		super(block);
		_sra = block;
	}
	public boolean empty() {return _sra.empty();}		
	public ObjectWithAttributes first() {if (_sra.empty()) return null; return _sra.getNFRA_first();}
	public GenericList getChildElementsRO() {return _sra.getNFRAs();}
	public ObjectWithAttributes remove_first(){if (_sra == null || _sra.empty()) return null; return (ObjectWithAttributes)_sra.getNFRAs().remove_first();}
	public boolean getTypeCannotBeSplit(ObjectWithAttributes obj)
	{
		if (obj instanceof FOFloatBase)
			return true;
		return false;
	}
	public BlockLevelNode createObjectOfSameClass(RenderingContext rc)
	{
		return new SpanReferenceArea_All(rc);
	}
	public void addChildElementToHeadElement(BlockLevelNode head, ObjectWithAttributes child)
	{
	  if (head instanceof SpanReferenceArea && child instanceof NormalFlowReferenceArea)
	  {
		 SpanReferenceArea block = (SpanReferenceArea) head;
		 block.push_back((NormalFlowReferenceArea)child);
	  }		
	}
	public Solution getClassSpecificSolution()
	{
		return new SpanReferenceAreaSplittingSolution(_sra);
	}
}
