/*
 * Base for extension regions that collect marginalia blocks not yet positioned, holding each block
 * once in the order first added.
 */
package ibex4.regions;

import ibex4.collections.GenericList;
import ibex4.formattingobjects.FOMarginalia;
import ibex4.renderer.RenderingContext;

public abstract class ExtensionRegion extends FORegion {

    private GenericList _unpositioned_marginalia_blocks = new GenericList();

    public ExtensionRegion(RenderingContext rc, String name, int type) {
    super(rc, name, type, 1);
    }

    /**
     * A block already in the list is ignored, so repeated calls leave one entry.
     */
    public void addUnpositionedMarginaliaBlock(FOMarginalia block) {
    if (!_unpositioned_marginalia_blocks.contains(block))
        _unpositioned_marginalia_blocks.push_back(block);
    }

    /**
     * Returns the field itself, so callers see later additions.
     */
    public GenericList getUnpositionedMarginaliaBlocks() {
    return _unpositioned_marginalia_blocks;
    }
}
