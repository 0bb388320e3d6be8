package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.layout.ListBlockSplittingSolution;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

/***
 * Splitting adaptor for a ListBlock.  The head of a split is a clone of the
 * ListBlock without its items, to which ListItems from the original
 * ListBlock are added.
 */
public class SolutionHelperAdaptor_FOListBlock extends SolutionHelperAdaptor  {

	private FOListBlock _block;
	
	public SolutionHelperAdaptor_FOListBlock(FOListBlock block) {
		super(block);
		_block = block;
	}	
	
	/**
	 * nothing to preprocess here
	 */
	public void preprocess() {
	}
	
	public boolean empty() {
		return _block.empty();
	}
	
	public ObjectWithAttributes first() {
		if (_block == null || _block.empty()) {
			return null;
		}
		return _block.first();
	}
	
	public ObjectWithAttributes remove_first() {
		if (_block != null && !_block.empty()) {
			return (ObjectWithAttributes)_block.getChildren().remove_first();
		}
		return null;
	}
	
	/**
	 * Returns the list of children of the list block.
	 */
	public GenericList getChildElementsRO() {
		return _block.getChildren();
	}	
	
	public BlockLevelNode createObjectOfSameClass(RenderingContext rc) {
		_block._copy_label_and_body_on_clone = false;
		FOListBlock head = (FOListBlock)_block.clone();
		_block._copy_label_and_body_on_clone = true;
		head._copy_label_and_body_on_clone = true;
		return head;
	}

	public void addChildElementToHeadElement(BlockLevelNode head, ObjectWithAttributes child) {
		
		if (!(head instanceof FOListBlock)) {return;}

		if (!(child instanceof FOListItem)) {return;}

		FOListBlock block = (FOListBlock)head;
		
		block.add((FOListItem)child);		
	}

	public Solution getClassSpecificSolution() {
		return new ListBlockSplittingSolution(_block);
	}
}
