package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.interfaces.IContainBlocks;
import ibex4.interfaces.ITextDestination;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.DictionaryEntry;
import ibex4.utils.columnwidthcalcs.AutoData;
import ibex4.utils.object;

import java.util.Iterator;

public class FOInline extends InlineLevelNode implements Cloneable, ITextDestination, IContainBlocks
{
	private GenericMap _creation_attributes;            //stores attributes which need to be remembered so that the enclosing inline can be recreated later
	private long _id;
	private static long __idseed = 101;
	
	public FOInline(RenderingContext rc)
	{
		super(rc);
		_creation_attributes = new GenericMap();
		if(__idseed > Integer.MAX_VALUE)
			__idseed = 0;
		_id = __idseed++;
	}
	
	public Object clone()
	{
		FOInline clone = (FOInline)super.clone();
		if(_children != null)
		{
			clone._children = (GenericList)_children.clone();
			setParentOfAllChildrenInCollection(clone, clone._children); //this doesn't always get done, so we must make sure its right
		}
		return clone;
	}
	
	public long getInlineId() { return _id; }

	public int getWhitespaceTreatment()
	{
		BlockLevelNode node = getContainingBlockLevelNode();
		if(node != null && (node instanceof ITextDestination))
			return ((ITextDestination)node).getWhitespaceTreatment();
		else
			return 5;
	}
	public int getLinefeedTreatment()
	{
		BlockLevelNode node = getContainingBlockLevelNode();
		if(node != null && (node instanceof ITextDestination))
			return ((ITextDestination)node).getLinefeedTreatment();
		else
			return 3;
	}
	public void calculateWidth(RenderingContext rc, InlineLevelNode previousOnLine)
	{
	}
	public int getWhitespaceCollapse()
	{
		BlockLevelNode node = getContainingBlockLevelNode();
		if(node != null && (node instanceof ITextDestination))
			return ((ITextDestination)node).getWhitespaceCollapse();
		else
			return 3;
	}
	public void push_back(InlineLevelNode child)
	{
		if(child != null)
		{
			child.setParent(this);
			super.push_back(child);
		}
	}
	
	public boolean hasAnyText() { return !GenericList.empty(_children); }
	public boolean getNeedsBidi(RenderingContext rc)
	{
		if(GenericList.empty(_children))
			return false;
		
		for(Iterator nodeitr = _children.iterator();nodeitr.hasNext();)
		{
			InlineLevelNode node = (InlineLevelNode)nodeitr.next();
			if(node.getNeedsBidi(rc))
				return true;
		}
		return false;
	}
	public void appendBidiTypes(RenderingContext rc, GenericList types, GenericList chars)
	{
		if(GenericList.empty(_children))
			return;
		
		//this is transparent for bidi levels - the children simply append their own types and chars
		rc.getBidiTypeResolver();
		
		for(Iterator childitr = _children.iterator(); childitr.hasNext();)
		{
			InlineLevelNode child = (InlineLevelNode)childitr.next();
			child.appendBidiTypes(rc, types, chars);
		}
	}
	
	public boolean getCanContainCharacterData() { return true; }
	public int getLetterCount()
	{
		if(GenericList.empty(_children))
			return 0;
		
		int count = 0;
		for(Iterator nodeitr = _children.iterator(); nodeitr.hasNext();)
		{
			InlineLevelNode node = (InlineLevelNode)nodeitr.next();
			count += node.getLetterCount();
		}
		return count;
	}
	
	public boolean getAllowsText() { return true; }

	public String getDescriptionForErrorMessages() { return "inline"; }
	
	public boolean getCanContainBlockLevelChildren() { return true; }
	
	public void add(BlockLevelNode block)
	{
		push_back(block);
	}
	
	public boolean getCanContainInlineLevelChildren() { return true; }
	
	public AutoData getCalculateAutoDataImpl(RenderingContext rc, int depth)
	{
		
		ibex4.utils.columnwidthcalcs.AutoData result = new AutoData();
		if(checkForSpecifiedWidths(result))
			return result;
		
		//we have to recurse, keep the worst case of longest_word_mps and
		//return the sum of all the all_word_mps's (its possible that this could have
		//tables in it that appear in the same line box

		//		<inline>
		//			<block />
		//			<block />
		//			<inline>A</inline>
		//		</inline>
		
		// if we're nowrap, we must sum the inlines.  If we're wrapping, the span contributes its maximum
		// to parents contribution to MLW
		boolean no_wrap = "no-wrap".equals(get(Ids.WRAP_OPTION).getSpecifiedWithUnits());
		
		for(Iterator childitr = _children.iterator(); childitr.hasNext();)
		{
			BlockOrInlineLevelNode child = (BlockOrInlineLevelNode)childitr.next();
			if(child instanceof InlineLevelNode)
			{
				AutoData child_data = child.getCalculateAutoDataImpl(rc, depth);
				int border_and_padding = getBorderAndPaddingInline();
				//we need to add in any border and padding that may made up
				//part of the longest word...it will always be 0 unless we're
				//on the same line as text (inline)
				child_data.longest_word_mps += border_and_padding;
				if(child_data != null)
				{
					result.all_words_mps += child_data.all_words_mps;
					if(no_wrap) result.longest_word_mps += child_data.longest_word_mps;
					else result.longest_word_mps = Math.max(result.longest_word_mps, child_data.longest_word_mps);
					
					result.maximum_width_specified = Math.max(result.maximum_width_specified, child_data.maximum_width_specified);
					result.minimum_width_specified = Math.max(result.minimum_width_specified, child_data.minimum_width_specified);
				}
			}
			else if(child instanceof BlockLevelNode)
			{
				AutoData child_data = child.getCalculateAutoDataImpl(rc, depth);
				int border_and_padding = getBorderAndPaddingInline();
				//we need to add in any border and padding that may made up
				//part of the longest word...it will always be 0 unless we're
				//on the same line as text (inline)
				child_data.longest_word_mps += border_and_padding;
				if(child_data != null)
				{
					result.all_words_mps = Math.max(result.all_words_mps, child_data.all_words_mps);
					result.longest_word_mps = Math.max(result.longest_word_mps, child_data.longest_word_mps);
					result.maximum_width_specified = Math.max(result.maximum_width_specified, child_data.maximum_width_specified);
					result.minimum_width_specified = Math.max(result.minimum_width_specified, child_data.minimum_width_specified);
				}
			}
		}
		return result;
	}
	
	public boolean getHeightPropertyAppliesToThisElement() { return true; }

	/**
	 * removes block if it is a direct child, otherwise looks for it in a leading nested inline
	 */
	public void removeRecursively(BlockLevelNode block)
	{
		int pos = 0;
		boolean found = false;
		for(;pos < _children.size(); ++pos)
		{
			if(object.ReferenceEquals(block, _children.getAt(pos)))
			{
				found = true;
				break;
			}
		}
		if(found)
		{
			_children.remove_first(pos+1);
			return;
		}
		if(!empty())
		{
			ObjectWithAttributes first_child = (ObjectWithAttributes)_children.first();
			if(first_child instanceof FOInline)
			{
				FOInline inline = (FOInline)first_child;
				inline.removeRecursively(block);
				if(inline.empty())
					_children.remove_first();
			}
		}
	}

	public FOInline setCreationAttributes(GenericMap map)
	{
		if(map == null)
			_creation_attributes = null;
		else
		{
			_creation_attributes = new GenericMap();
			for(Iterator entryitr = map.keySet().iterator(); entryitr.hasNext();)
			{
				DictionaryEntry entry = new DictionaryEntry();
				entry.Key = entryitr.next();
				entry.Value = map.get(entry.Key);
				_creation_attributes.add(entry.Key, entry.Value); // copies each entry into the new map
			}
		}
		return this;
	}

	public GenericMap getCreationAttributes()
	{
		return _creation_attributes;
	}
}
