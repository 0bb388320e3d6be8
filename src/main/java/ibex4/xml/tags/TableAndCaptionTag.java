/*
 * Supplies the table-and-caption node as the block for this element; the inherited block-tag
 * handling does everything else.
 */
package ibex4.xml.tags;

import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOTableAndCaption;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

//<fo:table-and-caption>
public class TableAndCaptionTag extends AbstractBlockTag {

    protected BlockLevelNode makeBlock(RenderingContext rc, XMLContext context) {
        return new FOTableAndCaption(rc);
    }

}
