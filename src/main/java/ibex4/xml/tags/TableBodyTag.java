/*
 * Creates the table-body node and adds it to the enclosing table. When the body ends, it pops a
 * row that is still on the context stack.
 */
package ibex4.xml.tags;

import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableBody;
import ibex4.formattingobjects.FOTableRow;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

//<fo:table-body>
public class TableBodyTag extends AbstractBlockTag {

    @Override
    protected BlockLevelNode makeBlock(RenderingContext rc, XMLContext context) {
        return new FOTableBody(rc);
    }

    public void attachChildObjectToParent(XMLContext context, BlockLevelNode block) {
        FOTable table = context.getContainingTable();
        // A body outside any table stops processing with an exception that carries the XML
        // location.
        if ( table == null ) {
            throw new IbexException(
                    block.getXMLLocation() + " Found a "+"table-body"+" not contained in a "+
                    "table");
        }
        table.addBody((FOTableBody)block);
    }

    protected void preEnd(RenderingContext rc, XMLContext context, BlockLevelNode block) {

        // A cell can push an implied row that no row end tag pops. Removing it here keeps the
        // stack in order for the body's own end, but only one row is checked.
        ObjectWithAttributes top = context.peek();
        if ( top instanceof FOTableRow ) {
            context.pop();
        }
    }
}
