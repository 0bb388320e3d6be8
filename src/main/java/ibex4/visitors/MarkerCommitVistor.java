/*
 * Records every marker held by each visited object as placed on one logical page, both with the
 * rendering context and on the marker itself. When the object sits inside a table, the marker is
 * also added to a table fragment for the innermost enclosing table. The fragment is created on
 * first need and reused, so each table gets at most one fragment per visitor instance.
 */
package ibex4.visitors;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.formattingobjects.FOMarker;
import ibex4.formattingobjects.FOTable;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.renderer.TableFragment;
import ibex4.utils.DictionaryEntry;

import java.util.Iterator;

public class MarkerCommitVistor extends VisitorWithStack
{
	private int _logical_page_number;
	private RenderingContext _rc;
	/**
	 * Maps a table id to the fragment this visitor created and registered for it, so later markers
	 * in the same table reuse it.
	 */
	private GenericMap _fragments = new GenericMap();

	public MarkerCommitVistor(RenderingContext rc, int pageno)
	{
		this._logical_page_number = pageno;
		this._rc = rc;
	}

	public boolean getVisitFormattedElements()
	{
		return true;
	}

	public boolean getVisitInlineContent()
	{
		return true;
	}

	public void visit(ObjectWithAttributes target)
	{
		if (target == null)
		{
			return;
		}
		GenericMap markers = target.getMarkers();
		if (GenericMap.empty(markers))
		{
			return;
		}

		// Innermost FOTable on the push stack; null outside any table, in which case markers are
		// recorded but not added to a fragment.
		FOTable containing_table = super.getContainingTable();
		TableFragment fragment = null;
		if (containing_table != null)
		{
			int table_id = containing_table.getTableId();
			fragment = (TableFragment)_fragments.getObject(table_id);
			// First marker-bearing object met in this table: the new fragment is registered with
			// the context, stamped with the page number and cached.
			if (fragment == null)
			{
				fragment = new TableFragment();
				this._rc.addTableFragment(table_id, fragment);
				fragment.page_no = _logical_page_number;
				_fragments.setObject(table_id, fragment);
			}
		}
		Iterator entryitr = markers.keySet().iterator();
		while (entryitr.hasNext())
		{
			DictionaryEntry entry = new DictionaryEntry();
			entry.Key = entryitr.next();
			entry.Value = markers.get(entry.Key);
			// Each map value must be a list of FOMarker objects filed under that key; anything
			// else fails the casts.
			GenericList markers_for_this_id = (GenericList)entry.Value;
			Iterator markeritr = markers_for_this_id.iterator();
			while (markeritr.hasNext())
			{
				FOMarker marker = (FOMarker)markeritr.next();
				this._rc.addMarkerOccurrence(target, marker, _logical_page_number);
				marker.updatePlacedPages(_logical_page_number);
				if (fragment != null)
				{
					fragment.addMarker((String)entry.Key, marker, target.getIsFirst(), target.getIsLast());
				}
			}
		}
	}
}
