/*
 * Records glyph mappings between an original font and its subset, indexing each Mapping three
 * ways: by new glyph index in a sorted list, by original glyph index, and by Unicode value. Every
 * lookup that finds nothing returns NOMAP. Iterating new indexes follows the sorted list's key
 * order, and size counts the entries in that list.
 */
package ibex4.destinations.pdf.fonts;

import ibex4.collections.GenericMap;
import ibex4.collections.IbexSortedList;

import java.util.Iterator;

/**
 * A class to contain mapping's between glyphs in the new subset font
 * and glyphs in the original font
 */
public class Mappings {
	public static final int NOMAP=-1;
	private IbexSortedList _sortedByNewIndex;
	private GenericMap _mappingsByUnicode;
	private GenericMap _mappingsByOriginalGlyphIndex;
	private boolean _containsUnicodeZero;
	
	public void add(final Mapping mapping){
		if (mapping !=null){
			_sortedByNewIndex.put(mapping.newGlyphIndex,  mapping);
			_mappingsByOriginalGlyphIndex.put(mapping.originalGlyphIndex, mapping);
			// Unicode 0 is recorded only for the first mapping that carries it. Later mappings
			// with Unicode 0 are still reachable by new index and by original index.
			if (mapping.unicode == 0) {
				if (!_containsUnicodeZero) {
				_mappingsByUnicode.put(mapping.unicode, mapping);
				_containsUnicodeZero=true;
				}
			} else {
				_mappingsByUnicode.put(mapping.unicode, mapping);
			}
		}
	}
	public void add(final int originalGlyphIndex,final int unicode) {
		final Mapping mapping=new Mapping();
		// New indexes are handed out in order of addition: with three mappings stored, the next
		// one gets index 3. The indexes stay distinct only if mappings added directly used the
		// indexes 0 to size-1.
		mapping.newGlyphIndex = _sortedByNewIndex.size();
		mapping.originalGlyphIndex = originalGlyphIndex;
		mapping.unicode = 0;
		add(mapping);
	}
	public int size() {
		return _sortedByNewIndex.size();
	}
	public Iterator getNewIndexIterator(){
		return _sortedByNewIndex.keySet().iterator();
	}
	public int getOldIndex(final int newInt){
		final Mapping mapping=(Mapping) _sortedByNewIndex.get(newInt);
		if (mapping==null){
			return NOMAP;
		}else{
			return mapping.originalGlyphIndex;
		}
	}
	/**
	 * This performs the same lookup in the original-index map as getNewIndexFromOriginalIndex.
	 */
	public int getNewIndex(final int originalIndex){
		final Mapping mapping=(Mapping) _mappingsByOriginalGlyphIndex.get(originalIndex);
		if (mapping==null){
			return NOMAP;
		}else{
			return mapping.newGlyphIndex;
		}
	}
	public int getNewIndexFromUnicode(final int unicode){
		final Mapping mapping=(Mapping) _mappingsByUnicode.get(unicode);
		if (mapping==null){
			return NOMAP;
		}else{
			return mapping.newGlyphIndex;		
		}
	}
	public int getNewIndexFromOriginalIndex(final int originalGlyphIndex) {
		final Mapping mapping=(Mapping) _mappingsByOriginalGlyphIndex.get(originalGlyphIndex);
		if (mapping==null){
			return NOMAP;
		}else{
			return mapping.newGlyphIndex;		
		}
	}

	public Mapping getMappingFromNewIndex(final int newInt){
		return (Mapping) _sortedByNewIndex.get(newInt);
	}
	public Mappings(){
		_sortedByNewIndex = new IbexSortedList();			
		_mappingsByUnicode = new GenericMap();
		_mappingsByOriginalGlyphIndex = new GenericMap();
	}
	/**
	 * whether a glyph of the original font has a mapping
	 * @param old the original glyph index
	 * @return true if the glyph is mapped
	 */
	public boolean containsOldGlyph(final int old) {
		// Answers from the original-index map, so it is true for any glyph added by either add
		// method.
		return _mappingsByOriginalGlyphIndex.containsKey(old);
	}
}
