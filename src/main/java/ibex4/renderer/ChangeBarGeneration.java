/*
 * Holds the change bars currently open. addBar opens one, and remove closes the newest bar whose
 * class matches an end object. addTargetToAllBars attaches a laid-out object to every open bar and
 * collects, without duplicates, the bars appearing on the page. addBars merges other lists or
 * generations in.
 */
package ibex4.renderer;

import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;

import java.util.Iterator;

public class ChangeBarGeneration {
	public final static int NO_CHANGE_BARS = -1;
	public int generation;
	private GenericList _bars;
	public ChangeBarGeneration() {
		_bars = new GenericList();
	}
	public boolean empty() {
		return GenericList.empty(_bars);
	}
	public void addTargetToAllBars(
		ObjectWithAttributes target,
		GenericList change_bars_appearing_on_page
	) {
		if ( !empty() ) {
			// the whole target is added to every open bar,
			// whatever part of it was changed
			Iterator baritr = _bars.iterator();
			while ( baritr.hasNext() ) {
				ChangeBar bar = (ChangeBar) baritr.next();
				bar.addBlock(target);
				if ( change_bars_appearing_on_page != null ) {
					// add each bar to the page list only once
					if ( !change_bars_appearing_on_page.contains(bar) ) {
						change_bars_appearing_on_page.push_back(bar);
					}
				}
			}
		}
	}
	public void addBar(ChangeBar bar) {
		_bars.push_back(bar);
	}
	public void addBars(GenericList others){
		if ( !GenericList.empty(others) ) {
			_bars.add_range(others);
		}
		
	}
	/**
	 * Takes over the other generation's bars rather than the generation itself; a null or empty
	 * generation adds nothing.
	 */
	public void addBars(ChangeBarGeneration other){
		if ( other != null && !other.empty() ) {
			_bars.add_range(other._bars);
		}
	}
	public void remove(ObjectWithAttributes end) {

		// the values for "start" and "end" must be of a corresponding pair

		if ( empty() ) {
			Logger.getLogger().warning("found a change-bar-end at "+end.getXMLLocation()+" cannot find matching change-bar-begin");
			return;
		}

		// The attribute read here on the end object is compared with the same attribute on each
		// open bar.
		String end_change_bar_class = end.get(Ids.CHANGE_BAR_CLASS).getSpecifiedWithUnits();

		// The search runs from the newest bar backwards, so for nested bars of one class the
		// innermost closes first. At most one bar is removed, and no match leaves the list
		// unchanged without a warning.
		for ( int i = _bars.size()-1; i >= 0; i-- ) {
			ChangeBar temp = (ChangeBar) _bars.getAt(i);

			String begin_change_bar_class = temp.get(Ids.CHANGE_BAR_CLASS).getSpecifiedWithUnits();

			if ( end_change_bar_class.equals(begin_change_bar_class) ) {
				_bars.remove( temp );
				break;
			}
		}
	}
	/**
	 * Empties each bar's block list but keeps the bars open, so they can gather blocks again.
	 */
	public void clearChangeBarBlockLists() {
		if ( GenericList.empty(_bars) ) {
			return;
		}
		Iterator baritr = _bars.iterator();
		while (baritr.hasNext()) {
			ChangeBar bar = (ChangeBar) baritr.next();
			bar.clearBlocksList();
		}
	}
}
