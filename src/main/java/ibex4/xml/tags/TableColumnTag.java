/*
 * Handles the start of a table-column element by adding one or more column objects to the
 * enclosing table. A table-column outside a table is an error, and one whose stack top is a table
 * body only draws a warning. The attributes are first parsed into a scratch object to read the
 * repeat count and the optional column number. Each repeat then builds its own column from the
 * same attributes. Only the last column is pushed on the context, so the inherited end() has
 * exactly one entry to pop.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableBody;
import ibex4.formattingobjects.FOTableColumn;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.generated.ColumnNumberProperty;
import ibex4.renderer.RenderingContext;
import ibex4.utils.Convert;
import ibex4.xml.XMLContext;

public class TableColumnTag extends Tag
{

    public void start(RenderingContext rc, XMLContext context, GenericMap attrs)
    {
        FOTable table = context.getContainingTable();
        if(table == null)
        {
            throw new IbexException(context.getXMLLocation() + " Found a " + "table-column" 
                    + " not contained in a " + "table" );
        }
        
        //check if we are not in a table body
        ObjectWithAttributes top = context.peek();
        if(top != null && top instanceof FOTableBody)
        {
            Logger.getLogger().warning(context.getXMLLocation() +
            " fo:table-column elements should be under the fo:table not the fo:table-body");
        }
        
        //read the repeat attribute from the attr list.
        ObjectWithAttributes temp = new ObjectWithAttributes(rc);
        // The scratch object exists only to read the repeat count and column number; it is never
        // added to the table.
        temp.createProperties(context, attrs);
        
        int repeats = temp.get(Ids.NUMBER_COLUMNS_REPEATED).getInteger(temp);
        // Zero or negative repeat counts are clamped to 1, so the loop always runs at least once
        // and col is non-null when pushed.
        if(repeats < 1)
        {
            Logger.getLogger().warning("The attribute 201 cannot be less than 1, using 1");
            repeats = 1;
        }
        
        //add another column for each repeat
        FOTableColumn col = null;
        
        boolean needToResetColumnNumber = false;
        int resetTo = 0;
        if(temp.getHasProperty(Ids.COLUMN_NUMBER))
        {
            needToResetColumnNumber = true;
            // The column number given on the element becomes the starting number for the first
            // generated column.
            resetTo = temp.get(Ids.COLUMN_NUMBER).getInteger(temp);
        }
        
        for(int i=0; i < repeats; i++)
        {
            col = new FOTableColumn(rc);
            col.setProperties_ZOrder_Parent(attrs, context, true);    
            if(needToResetColumnNumber)
            {
                // number the repeated columns consecutively from the given column-number
                ColumnNumberProperty prop 
                    = (ColumnNumberProperty)col.get(Ids.COLUMN_NUMBER);
                // The post-increment numbers repeats consecutively: column-number 3 with two
                // repeats gives columns 3 and 4.
                prop.setSpecified(rc, Convert.toString(resetTo++));
            }
            table.addColumn(col);
        }

        // With three repeats, the first two columns are only held by the table; only the third is
        // on the context stack.
        context.push(col);
    }
}
