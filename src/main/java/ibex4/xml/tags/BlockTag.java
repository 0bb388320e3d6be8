/*
 * Supplies a new FOBlock for each fo:block, and takes all of its start and end processing from
 * AbstractBlockTag.
 */
package ibex4.xml.tags;

import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOBlock;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

/** for an <code>fo:block</code> element.
 */
public class BlockTag extends AbstractBlockTag { 
    
    protected BlockLevelNode makeBlock(RenderingContext rc, XMLContext context) {
        return new FOBlock(rc);
    }

}
