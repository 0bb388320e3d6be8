package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.layout.TableAndCaptionSplittingSolution;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

/** Helper class for solutions to implement. */
public abstract class SolutionHelperAdaptor_FOTableAndCaption extends SolutionHelperAdaptor {
	protected FOTableAndCaption _t_and_c;
	protected FOTable _inner_table;
	
	public SolutionHelperAdaptor_FOTableAndCaption(FOTableAndCaption block) {
		super(block);
		_t_and_c = block;
		if (_t_and_c != null) _inner_table = _t_and_c.getTable();
	}
	
	public boolean empty() {
		return _t_and_c.empty();
	}

    /** Get first child element of this one
    If the object has no children then it will return null. */
	public ObjectWithAttributes first(){
		if (_inner_table == null) return null; 
		return _inner_table.first();
	}
	/** Returns the first child element of this one without removing it.
	If it has no children then it will return null. */
	public ObjectWithAttributes remove_first(){
		if (_inner_table == null) return null; 
		//Do not allow the children to be messed with -- e.g. popped off!
		return _inner_table.first();
	}

	/** Get all child elements of this one.
    If there is no inner table then it will return null.
	@return List of child elements. */
	public GenericList getChildElementsRO(){
		if (_inner_table == null) return null;
		return _inner_table.getChildren();
    }

    /** Add a child element to the head element, where the head and child block
    are of the allowed types for this object. */
	public void addChildElementToHeadElement(BlockLevelNode head, ObjectWithAttributes child){
		if (head instanceof FOTableAndCaption && (child instanceof FOTableCaption || child instanceof FOTable)) {
			FOTableAndCaption block = (FOTableAndCaption)head;
			if (child instanceof FOTableCaption) block.setCaption((FOTableCaption)child);
			else if (child instanceof FOTable) block.setTable((FOTable)child);
    	}
    }

	public Solution getClassSpecificSolution() {
		return new TableAndCaptionSplittingSolution(_t_and_c);
    }

	/** Create an object of the same class as the current object, but with no children.
    This is used to create the head elements. */
	public BlockLevelNode createObjectOfSameClass(RenderingContext rc){
		_t_and_c.setCloneChildren(false);
		FOTableAndCaption head = (FOTableAndCaption)_t_and_c.clone();
		_t_and_c.setCloneChildren(true);
		if (head != null) head.setCloneChildren(true);
		return head;
    }

	public boolean getTypeCannotBeSplit(ObjectWithAttributes obj){
		if (obj instanceof FOTableCaption) {
			return true;
		}
		return super.getTypeCannotBeSplit(obj);
	}
}
