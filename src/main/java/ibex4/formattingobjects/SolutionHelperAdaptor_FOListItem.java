package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.layout.ListItemBodySplittingSolution;
import ibex4.layout.ListItemLabelSplittingSolution;
import ibex4.layout.ListItemSplittingSolution;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;

public class SolutionHelperAdaptor_FOListItem extends SolutionHelperAdaptor {

	private FOListItem _listitem;
	
	public SolutionHelperAdaptor_FOListItem(FOListItem block) {
		super(block);
		_listitem = block;
	}
	
	public Solution getClassSpecificSolutionForChild(BlockLevelNode child) {
		
		if (child instanceof FOListItemLabel) {
			return new ListItemLabelSplittingSolution(child);
		} else if (child instanceof FOListItemBody) {
			return new ListItemBodySplittingSolution(child);
		}
		return null;
	}
	
	/**
	 * nothing to preprocess here
	 */
	public void preprocess() {
	}
	
	public boolean empty() {
		return _listitem.empty();
	}
	
	public ObjectWithAttributes remove_first() {
		// nothing matches our idea of having a singular list
		// of children
		return null;
	}
	
	public ObjectWithAttributes first() {
		// nothing matches our idea of having a singular list
		// of children
		return null;
	}	
	
	/**
	 * For list items, simply return the list of children.
	 */
	public GenericList getChildElementsRO() {
		return _listitem.getChildElements();
	}	

	/**
	 * Each FOListItem child gets tested if they can be split; if any of them
	 * cannot the entire FOListItem must be kept as one.
	 */
	public boolean getAllElementsCanBeSplit(RenderingContext rc, GetAreaContext context) {
		return _listitem.allElementsCanBeSplit(rc, context);
	}	

	public BlockLevelNode createObjectOfSameClass(RenderingContext rc) {
		
		_listitem._copyCellsWhenCloning = false;
		FOListItem head = (FOListItem)_listitem.clone();
		head._copyCellsWhenCloning = true;
		_listitem._copyCellsWhenCloning = true;
		
		return head;
	}
	
	public void addChildElementToHeadElement(BlockLevelNode head, ObjectWithAttributes child) {
		
		if (!(head instanceof FOListItem)) {return;}
		
		if (!(child instanceof FOListItemLabel || child instanceof FOListItemBody)) {return;}
		
		FOListItem block = (FOListItem)head;
		
		if (child instanceof FOListItemLabel) {
			block.setLabel((FOListItemLabel)child);
		} else if (child instanceof FOListItemBody) {
			block.setBody((FOListItemBody)child);
		}		
	}
	
	public Solution getClassSpecificSolution() {
		return new ListItemSplittingSolution((FOListItem)getBlock());
	}
}
