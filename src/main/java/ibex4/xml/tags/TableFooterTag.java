/*
 * Handles table-footer elements in one of two ways, depending on the kind of table being built.
 * For a variable-header table no footer object is made: the element's input offset and attributes
 * are stored on the table, and the footer's content is skipped for now. For a fixed-header table a
 * footer object is built, attached to the table and pushed, so the rows that follow nest under it.
 * end() then unwinds whatever this start left on the stack.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableFooter;
import ibex4.formattingobjects.FOTableRow;
import ibex4.formattingobjects.FOTableWithFixedHeaders;
import ibex4.formattingobjects.FOTableWithVariableHeaders;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class TableFooterTag extends Tag
{

    @Override
    public void start(RenderingContext rc, XMLContext context, GenericMap attrs)
    {
        FOTable table = context.getContainingTable();
        if(table == null)
        {
            throw new IbexException("line " + context.current_itr.getLineNumber() + " Found a " + "table-footer" 
                    + " not contained in a " + "table" );
        }
        
        if(table instanceof FOTableWithVariableHeaders)
        {
            // remember where the footer is and skip it
            FOTableWithVariableHeaders variableTable = (FOTableWithVariableHeaders)table;
            // The table keeps the offset and a GenericMap built from attrs, so the footer can be
            // located and read again later.
            variableTable.setFooterByteOffset(context.current_itr.getOffsetOfCurrentElement()).setFooterAttributes(new GenericMap(attrs));
            // Skipping means none of the footer's rows or cells are processed here, and nothing is
            // pushed on the stack.
            context.current_itr.skipRestOfCurrentElement();
        }
        else if(table instanceof FOTableWithFixedHeaders)
        {
        	FOTableWithFixedHeaders fixedTable = (FOTableWithFixedHeaders)table;
            context.getLocalName(); 
            
            FOTableFooter footer = new FOTableFooter(rc);
            //set the properties from the tag and set the parent
            footer.setProperties_ZOrder_Parent(attrs, context, true);
            // Runs only after setProperties_ZOrder_Parent, because the properties it works from
            // are set by that call.
            footer.updateAfterAttributesSet();
            
            context.push(footer);
            footer.setParent(table);
            fixedTable.setFooter(footer);
        }
    }
    
    /**
     * For a variable-header table, start() pushed nothing, so neither check below matches and
     * nothing is popped.
     */
    @Override
    public void end(RenderingContext rc, XMLContext context)
    {
        //close off any dangling rows
        ObjectWithAttributes top = context.peek();
        // A row left on top is popped first; otherwise the footer check below would see the row
        // and leave the footer on the stack.
        if(top instanceof FOTableRow)
        {
            context.pop();
        }
        
        if(context.peek() instanceof FOTableFooter)
        {
            context.pop();
        }
    }
}
