/*
 * Supplies an FOBlockContainer to AbstractBlockTag, which does all of the stack, parenting and
 * flow-name work for fo:block-container.
 */
package ibex4.xml.tags;

import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOBlockContainer;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

/** for an <code>fo:block-container</code> element.
 */
public class BlockContainerTag extends AbstractBlockTag {
    
    protected BlockLevelNode makeBlock(RenderingContext rc, XMLContext context) {
        return new FOBlockContainer(rc);
    }

}
