/*
 * Base for nodes with an ordered child list: keeps first- and last-child flags in step as children
 * are appended, clones with or without children, walks visitors depth first and releases subtrees
 * recursively. It also keeps a separate out-of-line child list, caches a
 * block-progression-dimension limit and reads overflow and specified-width settings.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.interfaces.IVisitor;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;
import ibex4.utils.columnwidthcalcs.AutoData;

import java.util.Iterator;

public abstract class BlockOrInlineLevelNode extends FONode {

	private boolean _is_last_child;
	private boolean _is_first_child;
	/**
	 * When false, a clone gets an empty child list instead of a copy.
	 */
	private boolean _clone_children = true;
	protected GenericList _children = new GenericList();
	/**
	 * Children held apart from the normal list; push_back's validity check and flags do not apply
	 * to them.
	 */
	private GenericList _children_out_of_line = new GenericList();
	/**
	 * Cached result of getBlockProgressionDimensionLimit, valid once the flag below is set.
	 */
	private int _block_p_d_limit;
	private boolean _block_p_d_limit_set;

	public BlockOrInlineLevelNode(RenderingContext rc) {
		super(rc);
	}

	/**
	 * Clones the list and calls setParentOfAllChildrenInCollection for the clone and its new list.
	 */
	@Override
	public Object clone() {
		BlockOrInlineLevelNode clone = (BlockOrInlineLevelNode) super.clone();

		if (_children != null) {
			if (_clone_children) {
				clone._children = (GenericList) _children.clone();
				this.setParentOfAllChildrenInCollection(clone, clone._children);
			} else
				clone._children = new GenericList();

		}
		return clone;
	}

	public void preprocessingBeforeCalculatingIndents(RenderingContext rc) {

	}

	public void setIsLastChild(boolean last) {
		_is_last_child = last;
	}

	public void setIsFirstChild(boolean first) {
		_is_first_child = first;
	}

	public boolean getIsLastChild() {
		return _is_last_child;
	}

	public boolean getIsFirstChild() {
		return _is_first_child;
	}

	/**
	 * Invalid children are logged at info level and dropped. Otherwise the new child becomes last,
	 * the previous last loses that flag, and a child added to an empty list is also marked first.
	 */
	public void push_back(BlockOrInlineLevelNode child) {
		if (!getIsAValidChild(child)) {
			Logger.getLogger().info(
					"a " + child.getDescriptionForErrorMessages() + " at line " + child.getLineNumber() + " is not a"
							+ " valid child of a " + this.getDescriptionForErrorMessages());
			return;
		}
		if (_children.empty())
			child.setIsFirstChild(true);
		else {
			BlockOrInlineLevelNode currentLast = (BlockOrInlineLevelNode) _children.last();
			currentLast.setIsLastChild(false);
		}
		child.setIsLastChild(true);
		_children.push_back(child);
	}

	public void push_back_out_of_line(BlockLevelNode child) {
		_children_out_of_line.push_back(child);
	}

	public GenericList getChildren() {
		return _children;
	}

	public int getCountOfChildren() {
		return GenericList.size(_children);
	}

	public FONode getLastChild() {
		if (GenericList.empty(_children))
			return null;
		return (FONode) _children.last();
	}

	public BlockOrInlineLevelNode first() {
		if (GenericList.empty(_children))
			return null;
		return (BlockOrInlineLevelNode) _children.first();
	}

	public BlockOrInlineLevelNode last() {
		if (GenericList.empty(_children))
			return null;
		return (BlockOrInlineLevelNode) _children.last();
	}

	public GenericList getChildrenOutOfLine() {
		return _children_out_of_line;
	}

	public boolean empty() {
		return GenericList.empty(_children);
	}

	/*
	 * @return maximum block progression dimension, cached after the first
	 * call.
	 */
	public int getBlockProgressionDimensionLimit() {
		// Integer.MAX_VALUE means no limit. The early return when height does not apply skips
		// setting the flag, so that check runs again on every call.
		if (_block_p_d_limit_set)
			return _block_p_d_limit;
		_block_p_d_limit = Integer.MAX_VALUE;
		if (!getHeightPropertyAppliesToThisElement())
		{
			return _block_p_d_limit;
		}
		if (getHasProperty(Ids.BLOCK_PROGRESSION_DIMENSION)) {
			Property prop = get(Ids.BLOCK_PROGRESSION_DIMENSION).get(282);
			// A non-auto value counts only when table height algorithms are off.
			if (!prop.getIsAuto(this) && !getApplyTableHeightAlgorithms())
				_block_p_d_limit = prop.getMps(this, 0);
		}
		_block_p_d_limit_set = true;
		return _block_p_d_limit;
	}

	/*
	 * @return true if overflow is not visible in the settings or the
	 * overflow property is set to hidden
	 */
	public boolean getDiscardOverflow(RenderingContext rc) {
		// Discard starts on whenever settings say overflow is not visible; a hidden overflow
		// property can turn it on, but no property value turns it off.
		boolean discard = !rc.Settings.OverflowIsVisible;
		if (getHasProperty(Ids.OVERFLOW)) {
			String spec = get(Ids.OVERFLOW).getString(this);
			if ("hidden".equals(spec))
				discard = true;
		}
		return discard;
	}

	public boolean getMakesMarks() {
		return true;
	}

	public void setCloneChildren(boolean clone) {
		_clone_children = clone;
	}

	public boolean getCloneChildren() {
		return _clone_children;
	}

	/**
	 * Children are visited only until the visitor reports finished; pop runs in every case so
	 * pushes and pops stay balanced.
	 */
	public void accept(IVisitor visitor) {
		visitor.push(this);
		visitor.visit(this);
		if (!visitor.getFinished())
			if (!GenericList.empty(_children))
				_children.accept(visitor);
		visitor.pop();
	}

	/**
	 * Negates the object number, detaches from the parent, releases node children recursively and
	 * then clears the list; other kinds of children are just dropped.
	 */
	public void release() {
		negateObjectNumber();
		setParent(null);
		if (!GenericList.empty(_children)) {
			Iterator oitr = _children.iterator();
			while (oitr.hasNext()) {
				Object o = oitr.next();
				if (o instanceof BlockOrInlineLevelNode) {
					BlockOrInlineLevelNode child = (BlockOrInlineLevelNode) o;
					child.release();
				}
			}

		}
		_children.clear();
	}

	/**
	 * A non-auto width is written to data.minimum_width_specified and gives true; an absent or
	 * auto width leaves data untouched.
	 */
	protected boolean checkForSpecifiedWidths(AutoData data) {
		Property width_property = null;
		if (getHasProperty(Ids.INLINE_PROGRESSION_DIMENSION))
			width_property = get(Ids.INLINE_PROGRESSION_DIMENSION).get(283);
		boolean found = false;
		if ((width_property != null) && (!width_property.getIsAuto(this))) {
			data.minimum_width_specified = width_property.getMps(this);
			found = true;
		}
		return found;
	}

	/**
	 * calcTraits runs first so the Impl works on computed traits; the default Impl returns null.
	 */
	public AutoData getCalculateAutoData(RenderingContext rc, int depth) {
		calcTraits();
		return getCalculateAutoDataImpl(rc, depth);
	}

	public AutoData getCalculateAutoDataImpl(RenderingContext rc, int depth) {
		return null;
	}

	public boolean getCanCalculateOwnWidthFromColumns() {
		return false;
	}

	public int getOwnWidthFromColumns() {
		return 0;
	}

	protected boolean getIsAValidChild(Object possible) {
		return true;
	}

	/**
	 * No children means nothing to do; otherwise the last child goes to the overload.
	 */
	public void promoteFromLastChild() {
		if (empty())
			return;
		ObjectWithAttributes last_child = this.getLastChild();
		promoteFromLastChild(last_child);
	}
}
