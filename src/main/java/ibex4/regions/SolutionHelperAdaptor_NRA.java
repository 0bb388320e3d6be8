package ibex4.regions;

import ibex4.collections.GenericList;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOFloatBase;
import ibex4.layout.NormalFlowReferenceAreaSplittingSolution;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

/**
 * Presents a normal flow area to SolutionHelper as a list of child blocks. first and remove_first
 * return null on an empty area, and remove_first takes the child out of the area itself. Floats
 * are reported as unsplittable. New head areas come from createObjectOfSameClass, and
 * addChildElementToHeadElement fills them through push_back, which sets each child's parent.
 * Children that are not block nodes are not added.
 */
public class SolutionHelperAdaptor_NRA extends SolutionHelperAdaptor 
{
	NormalFlowReferenceArea _nra;
	public SolutionHelperAdaptor_NRA(NormalFlowReferenceArea block)
	{
		super(block);
		_nra = block;
	}
	public boolean updateUnpositionedBlockList() {return true;}
	public boolean empty() {return _nra.empty();}		
	public ObjectWithAttributes first() {if (_nra.empty()) return null; return _nra.first();}
	public GenericList getChildElementsRO() {return _nra.getChildren();}
	public ObjectWithAttributes remove_first(){if (_nra.empty()) return null; return (ObjectWithAttributes)_nra.getChildren().remove_first();}
	public boolean getTypeCannotBeSplit(ObjectWithAttributes obj)
	{
		if (obj instanceof FOFloatBase)
			return true;
		return false;
	}
	public BlockLevelNode createObjectOfSameClass(RenderingContext rc)
	{
		return new NormalFlowReferenceArea(rc);
	}
	public void addChildElementToHeadElement(BlockLevelNode head, ObjectWithAttributes child)
	{
	  if (head instanceof NormalFlowReferenceArea && child instanceof BlockLevelNode)
	  {
		 NormalFlowReferenceArea block = (NormalFlowReferenceArea) head;
		 block.push_back((BlockLevelNode)child);
	  }		
	}
	public Solution getClassSpecificSolution()
	{
		return new NormalFlowReferenceAreaSplittingSolution(_nra);
	}
}
