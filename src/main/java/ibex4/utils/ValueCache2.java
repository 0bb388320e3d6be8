/*
 * Snapshots chosen fields of one ObjectWithAttributes by name and can later write those saved
 * values back. Each store call appends an entry and returns this so calls can be chained; rollback
 * walks the entries in the order they were stored and restores each matching field on the same
 * source. The entries are kept after rollback, so a second rollback writes the same old values
 * again.
 */
package ibex4.utils;

import ibex4.collections.GenericList;
import ibex4.logical.ObjectWithAttributes;

import java.util.Iterator;

public class ValueCache2 {

	private ObjectWithAttributes _source;
	private GenericList _entries = new GenericList();

	
	public ValueCache2(ObjectWithAttributes source) {
		_source = source;
	}

	
	public ValueCache2 store(String field){	
		
		CacheEntry entry = new CacheEntry();
		entry.field = field;
		
		// A field name not listed here still appends an entry, which rollback then skips because
		// no branch matches it.
		if("allocation_offset_before_edge".equals(field))
			entry.value = _source.allocation_offset_before_edge;		
		else if("allocation_offset_start_edge".equals(field))
			entry.value = _source.allocation_offset_start_edge;	
		else if("content_offset_before_edge".equals(field))
			entry.value = _source.content_offset_before_edge;		
		else if("content_offset_start_edge".equals(field))
			entry.value = _source.content_offset_start_edge;
		else if("content_inline_progression_dimension".equals(field))
			entry.value = _source.content_inline_progression_dimension;
		else if("allocation_inline_progression_dimension".equals(field))
			entry.value = _source.allocation_inline_progression_dimension;
		else if("parent".equals(field))
			entry.parent = _source.getParent();
		else if("permit_invalid_hierarchy".equals(field)){
			// The boolean flag is held as 1 or 0 in the integer value slot.
			if(_source.getPermitInvalidHierarchy())
				entry.value = 1;
			else
				entry.value = 0;
		}
		
		_entries.push_back(entry);
		
		return this;
	}

	
	public void rollback(){
		
		
		Iterator entryitr = _entries.iterator();
		while(entryitr.hasNext()){
			CacheEntry entry = (CacheEntry)entryitr.next();
							
			// If a field was stored twice, its later entry is restored last and so wins.
			if("content_inline_progression_dimension".equals(entry.field))	
				_source.content_inline_progression_dimension = entry.value;
			else if("allocation_inline_progression_dimension".equals(entry.field))
				_source.allocation_inline_progression_dimension = entry.value;
			else if("allocation_offset_before_edge".equals(entry.field))
				_source.allocation_offset_before_edge = entry.value;
			else if("allocation_offset_start_edge".equals(entry.field))
				_source.allocation_offset_start_edge = entry.value;
			else if("content_offset_before_edge".equals(entry.field))
				_source.content_offset_before_edge = entry.value;
			else if("content_offset_start_edge".equals(entry.field))
				_source.content_offset_start_edge = entry.value;
			else if("parent".equals(entry.field))
				_source.setParent(entry.parent);
			else if("permit_invalid_hierarchy".equals(entry.field)){
				if(entry.value == 1)
					_source.setPermitInvalidHierarchy(true);
				else
					_source.setPermitInvalidHierarchy(false);
				
			}
		}

	}

}
