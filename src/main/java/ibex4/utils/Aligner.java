/*
 * Moves a container's child blocks down to honour "after" or "center" alignment, using only the
 * blocks that pass the selector. Any other align value leaves positions unchanged.
 */
package ibex4.utils;

import ibex4.collections.GenericList;
import ibex4.collections.Selectors;
import ibex4.logical.ObjectWithAttributes;

import java.util.Iterator;

public abstract class Aligner
{
	protected void alignCollection(ObjectWithAttributes container, String align, GenericList blocks)
	{
		if (GenericList.empty(blocks))
			return;

		GenericList included = blocks.subset(Selectors.selector_excl_abs_pos_block_containers);
		if (GenericList.empty(included))
			return;

		if ("after".equals(align) || "center".equals(align))
		{
			int container_height = container.content_block_progression_dimension;
			ObjectWithAttributes last_contained_object = (ObjectWithAttributes) included.last();
			// The bottom edge of the last block is taken as the bottom of the content. Example: a
			// container height of 100000 and a last bottom of 60000 give diff 40000 for "after"
			// and 20000 for "center".
			int last_contained_object_bottom = last_contained_object.allocation_offset_before_edge + last_contained_object.allocation_block_progression_dimension;
			int diff = container_height - last_contained_object_bottom;
			if ("center".equals(align))
				diff /= 2;
			// When diff is zero or negative, because the content fills or overflows the container,
			// nothing moves.
			if (diff > 0)
			{
				Iterator childitr = included.iterator();
				while (childitr.hasNext())
				{
					ObjectWithAttributes child = (ObjectWithAttributes) childitr.next();
					child.allocation_offset_before_edge += diff;
				}
			}
		}
	}
}
