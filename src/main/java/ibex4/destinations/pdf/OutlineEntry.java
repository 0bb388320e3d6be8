/*
 * A node of the PDF document outline. It holds a title, a target object with coordinates, an open
 * flag and child nodes, and writes itself as a dictionary linked to its parent and siblings.
 * makePDFObjects fills in the entries, lets subclasses add their own fields through two hooks, and
 * calls itself on each child. Each entry adds itself to the output list only after all its
 * descendants.
 */
package ibex4.destinations.pdf;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.PrimitiveFactory;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.destinations.pdf.primitives.PrimitiveString;
import ibex4.renderer.RenderingContext;

public abstract class OutlineEntry extends PDFDictionary {

	private String _title;
	private PDFObject _target;
	private float _targetX, _targetY;
	private GenericList _children = new GenericList();
	private boolean _opened;
	
	public OutlineEntry(int number, String title, PDFObject target, float ax, float ay, boolean open) {
		super(number);
		_title = title;
		_target = target;
		_targetX = ax;
		_targetY = ay;
		_opened= open;
	}
	
	public void setOpen(boolean b) {
		_opened = b;
	}
	
	public String getTitle() {
		return _title;
	}
	
	public PDFObject getTarget() {
		return _target;
	}

	public void makePDFObjects(RenderingContext rc, GenericList objs, PDFObject parent, PDFObject next, PDFObject prev) {
		// A null title is written as an empty string, so Title is always present.
		if (_title == null)
			_title = "";
		PrimitiveString str = PrimitiveFactory.makeStringUnicode(_title, rc.getDocument(), this);
		addEntry(Names.TITLE, str);
		if (prev != null)
			addEntry(Names.PREV, new IndirectReference(prev));
		if (next != null)
			addEntry(Names.NEXT, new IndirectReference(next));
		addEntry(Names.PARENT, new IndirectReference(parent));
		
		appendDetailsOfDestination();
		appendOtherFields();

		if (_children.size() > 0) {
			// Count is the number of direct children, negated when the entry is closed. Three
			// children on a closed entry give -3.
			int factor = 1;
			if (!_opened)
				factor = -1;
			addEntry(Names.NAME_COUNT, new PrimitiveInteger(factor * _children.size()));
			addEntry(Names.FIRST, new IndirectReference((PDFObject)_children.get(0)));
			addEntry(Names.LAST, new IndirectReference((PDFObject)_children.get(_children.size()-1)));

			PDFObject prevChild = null, nextChild = null;
			OutlineEntry[] array = new OutlineEntry[_children.size()];
			array = (OutlineEntry[])_children.ToArray(array);
			// Each child gets its neighbours so it can write Prev and Next. The first child has no
			// Prev and the last has no Next.
			for(int i=0; i<array.length; ++i) {
				if (0 == i)
					prevChild = null;
				else
					prevChild = array[i-1];
				if (i+1 == array.length)
					nextChild = null;
				else
					nextChild = array[i+1];
				array[i].makePDFObjects(rc, objs, this, nextChild, prevChild);
			}
		}
		
		// Added after the recursion, so the children come before this entry in objs.
		objs.push_back(new RenderedObject(rc, this));
    }
	
	protected abstract void appendDetailsOfDestination();
	protected abstract void appendOtherFields();
	
	public void addChild(OutlineEntry e) {
		if (e == null)
			return;
		_children.push_back(e);
	}
	public float getX() {
		return _targetX;
	}
	public float getY() {
		return _targetY;
	}

}
