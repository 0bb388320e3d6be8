/*
 * Root of the PDF outline. addOutlineEntry builds a dotted path key from a stack of level ids and
 * attaches a new entry either at the top or under the entry stored for the parent path. An empty
 * title, an already seen path or a missing parent adds nothing. makePDFObjects writes the root
 * with Count, First and Last, then has each top-level entry write its subtree.
 */
package ibex4.destinations.pdf;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.StringHelper;

public class OutlineTree extends PDFDictionary {

	private GenericList _entries = new GenericList();
	private RenderingContext _rc;

	public OutlineTree(RenderingContext rc) {
		super(rc.getNext());
		_rc = rc;
	}

	private GenericMap _entriesByKey = new GenericMap();
	
	public void addOutlineEntry(GenericList stack, String destinationId, String title, boolean open, String color, boolean bold, boolean italic) {
		if (StringHelper.empty(title))
			return;
		ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();
		String parentKey = null;
		// For a stack [a, b] the key becomes "a.b." and the parent key "a.", which is the buffer
		// just before the last element is added.
		for(int i=0; i<stack.size(); ++i) {
			parentKey = buff.toString();
			buff.append(stack.get(i)).append(".");
		}
		String key = buff.toString();
		boolean exists = null != _entriesByKey.get(key);
		if (exists)
			return;
		
		int intlevel = stack.size();

		OutlineEntry entry = new FOOutlineEntry(destinationId, title, open, color, bold, italic);
		// Entries at level one become the root's own children. Deeper entries get a number and a
		// place only if their parent path is known.
		if (intlevel == 1) {
			entry.setNumberIfZero(_rc.getObjectNumberer());
			_entries.push_back(entry);
			_entriesByKey.put(key, entry);
		} else {
			OutlineEntry parent = (OutlineEntry) _entriesByKey.get(parentKey);
			if (parent != null) {
				entry.setNumberIfZero(_rc.getObjectNumberer());
				parent.addChild(entry);
				_entriesByKey.put(key, entry);
			}
		}
	}

	public void makePDFObjects(RenderingContext rc, GenericList objs) {
		if (_entries.size() > 0) {
			addEntry(Names.NAME_COUNT, new PrimitiveInteger(_entries.size()));
			addEntry(Names.FIRST, new IndirectReference((PDFObject)_entries.get(0)));
			addEntry(Names.LAST, new IndirectReference((PDFObject)_entries.get(_entries.size()-1)));
		}
		// Unlike OutlineEntry, the root is added before its entries.
		objs.push_back(new RenderedObject(rc, this));

		if (_entries.size() > 0) {
			PDFObject prev = null, next = null;
			OutlineEntry[] array = new OutlineEntry[_entries.size()];
			array = (OutlineEntry[])_entries.ToArray(array);
			for(int i=0; i<array.length; ++i) {
				if (0 == i)
					prev = null;
				else
					prev = array[i-1];
				if (i+1 == array.length)
					next = null;
				else
					next = array[i+1];
				array[i].makePDFObjects(rc, objs, this, next, prev);
			}
		}
	}

	public boolean isEmpty() {
		return _entries.size() == 0;
	}
}
