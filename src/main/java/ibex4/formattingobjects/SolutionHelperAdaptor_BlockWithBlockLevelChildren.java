/*
 * Adapts a block whose children are block-level to the splitting helper. Emptiness, the first
 * child and child removal all come straight from the wrapped block's child list. The subclasses
 * shown supply head creation, child transfer and their own solution.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.logical.ObjectWithAttributes;

public abstract class SolutionHelperAdaptor_BlockWithBlockLevelChildren extends SolutionHelperAdaptor {

	private BlockWithBlockLevelChildren _cell;
	
	public SolutionHelperAdaptor_BlockWithBlockLevelChildren(BlockWithBlockLevelChildren cell) {
		super(cell);
		_cell = cell;
	}

	public GenericList getChildElementsRO() {
		return _cell.getChildren();
	}
	
	public boolean empty() {
		return _cell.empty();
	}
	
	public ObjectWithAttributes first() {
		// Returns null for an empty block instead of asking it for a first child.
		if (_cell.empty()) {
			return null;
		}
		return _cell.first();
	}
	
	public ObjectWithAttributes remove_first() {
		// Removes the child from the block's own child list, so the wrapped block shrinks with
		// each call. Returns null when the block is null or empty.
		if (_cell != null && !_cell.empty()) {
			return (ObjectWithAttributes)_cell.getChildren().remove_first();
		}
		return null;
	}
	
	/**
	 * Returns true if the block-level child cannot be split, which
	 * is the case for floats.
	 */
	public boolean getTypeCannotBeSplit(ObjectWithAttributes obj) {
		// Floats are the only children reported as unsplittable here; every other child may be
		// split.
		if (obj instanceof FOFloatBase) {
			return true;
		}
		return false;
	}
	
}
