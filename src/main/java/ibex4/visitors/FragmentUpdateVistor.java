/*
 * Visitor that copies markers from visited objects into a TableFragment. For each key in an
 * object's marker map, every FOMarker in that key's list is added together with the object's first
 * and last flags. getFinished becomes true once the object given as last_row_for_markers is
 * popped.
 */
package ibex4.visitors;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.formattingobjects.FOMarker;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.TableFragment;
import ibex4.utils.DictionaryEntry;
import ibex4.utils.object;

import java.util.Iterator;

public class FragmentUpdateVistor extends VisitorWithStack {
    private TableFragment _fragment;
    private ObjectWithAttributes _last_row_for_markers;
    private boolean _finished;

    public FragmentUpdateVistor(TableFragment frag, ObjectWithAttributes last_row_for_markers) {
        this._fragment = frag;
        this._last_row_for_markers = last_row_for_markers;
    }


    public boolean getVisitFormattedElements() {
        return true;
    }

    public boolean getVisitInlineContent() {
        return true;
    }


    // the visit is finished once the last row for markers has been popped
    public void pop()
    {
        Object top = this.peek();
        // The check uses object.ReferenceEquals on the top before it is removed. Only that exact
        // object sets the flag, and it does so while that object is still the top.
        if(object.ReferenceEquals(top, _last_row_for_markers))
        {
            _finished = true;
        }

        super.pop();
    }

    public boolean getFinished() {
        return _finished;
    }

    public void visit(ObjectWithAttributes target) {
        if(target == null) {
            return;
        }
        // add the markers of this object to the fragment
        GenericMap markers = target.getMarkers();
        // Objects with an empty marker map add nothing.
        if(GenericMap.empty(markers)) {
            return;
        }
        Iterator entryitr = markers.keySet().iterator();

        while(entryitr.hasNext()) {
            DictionaryEntry entry = new DictionaryEntry();
            entry.Key = entryitr.next();
            entry.Value = markers.get(entry.Key);

            // Each map value is cast to a list of FOMarker, and its key is passed on as a String.
            GenericList markers_for_this_id = (GenericList) entry.Value;
            Iterator markeritr = markers_for_this_id.iterator();
            while(markeritr.hasNext()) {
                FOMarker marker = (FOMarker) markeritr.next();
                _fragment.addMarker((String) entry.Key, marker, target.getIsFirst(), target.getIsLast());
            }
        }
    }
}
