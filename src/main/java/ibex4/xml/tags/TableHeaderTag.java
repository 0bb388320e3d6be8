/*
 * Handles table-header elements, following the same two paths as the footer tag. With variable
 * headers the header is not built now: its input offset and attributes are recorded on the table
 * and its content is skipped. With fixed headers a header object is created, configured from the
 * attributes, pushed on the stack and installed as the table's header. end() pops any row still
 * open and then the header itself.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableHeader;
import ibex4.formattingobjects.FOTableRow;
import ibex4.formattingobjects.FOTableWithFixedHeaders;
import ibex4.formattingobjects.FOTableWithVariableHeaders;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class TableHeaderTag extends Tag
{

    @Override
    public void start(RenderingContext rc, XMLContext context, GenericMap attrs)
    {
        FOTable table = context.getContainingTable();
        if(table == null)
        {
            throw new IbexException("line " + context.current_itr.getLineNumber() + " Found a " + "table-header" 
                    + " not contained in a " + "table" );
        }
        
        if(table instanceof FOTableWithVariableHeaders)
        {
            // remember where the header is and skip it
            FOTableWithVariableHeaders variableTable = (FOTableWithVariableHeaders)table;
            // The stored offset and attributes let the table return to this header later instead
            // of keeping one built object.
            variableTable.setHeaderByteOffset(context.current_itr.getOffsetOfCurrentElement()).setHeaderAttributes(new GenericMap(attrs));
            // The whole header element is consumed here, so its rows never reach TableRowTag
            // during this pass.
            context.current_itr.skipRestOfCurrentElement();
        }
        else if(table instanceof FOTableWithFixedHeaders)
        {
            FOTableWithFixedHeaders fixedTable = (FOTableWithFixedHeaders)table;
            context.getLocalName(); 
            
            FOTableHeader header = new FOTableHeader(rc);
            //set the properties from the tag and set the parent
            header.setProperties_ZOrder_Parent(attrs, context, true);
            header.updateAfterAttributesSet();
            
            // The header is pushed before being installed, so rows started inside it find it as
            // their container on the stack.
            context.push(header);
            header.setParent(table);
            fixedTable.setHeader(header);
        }
    }
    
    @Override
    public void end(RenderingContext rc, XMLContext context)
    {
        //close off any dangling rows
        ObjectWithAttributes top = context.peek();
        // Popping an open row first ensures the header, not the row, is what the next peek
        // examines.
        if(top instanceof FOTableRow)
        {
            context.pop();
        }
        
        // Only a header is popped here, so a variable-header table, which pushed nothing, leaves
        // the stack unchanged.
        if(context.peek() instanceof FOTableHeader)
        {
            context.pop();
        }
    }
}
