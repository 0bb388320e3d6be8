/*
 * Vertically aligns the block-level children of a block that is also a reference area, by passing
 * its display-align value and child list to the inherited alignCollection. Other blocks and empty
 * child lists are left alone.
 */
package ibex4.utils;

import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.formattingobjects.BlockWithBlockLevelChildren;
import ibex4.interfaces.AReferenceArea;

public class VerticalAlignmentHelperForBlockWithBlockLevelChildren extends Aligner
{
	public void align(BlockWithBlockLevelChildren comp)
	{
        if (!(comp instanceof AReferenceArea))
            return;

        String align = comp.get(Ids.DISPLAY_ALIGN).getString(comp);
        
        GenericList blocks = comp.getChildren();
        if (GenericList.empty(blocks))
            return;
        
		super.alignCollection (comp, align, blocks);
	}
}
