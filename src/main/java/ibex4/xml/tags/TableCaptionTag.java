/*
 * Creates the table-caption node and links it to the nearest enclosing table-and-caption ancestor.
 */
package ibex4.xml.tags;

import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOTableAndCaption;
import ibex4.formattingobjects.FOTableCaption;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

//<fo:table-caption>
public class TableCaptionTag extends AbstractBlockTag {

    protected BlockLevelNode makeBlock(RenderingContext rc, XMLContext context) {
        return new FOTableCaption(rc);
    }


    public void attachChildObjectToParent(XMLContext context, BlockLevelNode block) {
        // the caption will be contained within the parent table-and-caption tag
        ObjectWithAttributes parent = block.getParent();
        // Walks up the parent chain from the caption and stops at the first table-and-caption. If
        // there is none, the loop ends and the caption is not set on any node.
        while ( parent != null ) {
            if ( parent instanceof FOTableAndCaption ) {
                ((FOTableAndCaption)parent).setCaption((FOTableCaption)block);
                return;
            }
            parent = parent.getParent();
        }
    }
}
