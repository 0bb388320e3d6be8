/*
 * Builds table rows and tracks their completion. start() searches the stack for the nearest body,
 * header or footer, and strips any padding attributes from the row with a warning for each. It
 * then creates the row, numbers it after the container's last row, adds it and pushes it so cells
 * nest under it. end() marks the row as fully read, lets the containing body recompute rowspans,
 * and pops the row.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.FOTableBody;
import ibex4.formattingobjects.FOTableFooter;
import ibex4.formattingobjects.FOTableHeader;
import ibex4.formattingobjects.FOTableRow;
import ibex4.formattingobjects.FOTableWithFixedHeaders_Collapsed_Borders;
import ibex4.formattingobjects.FOTableWithFixedHeaders_Separate_Borders;
import ibex4.formattingobjects.FOTableWithVariableHeaders_Collapsed_Borders;
import ibex4.formattingobjects.FOTableWithVariableHeaders_Separate_Borders;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;
import ibex4.utils.TypeHelper;
import ibex4.xml.XMLContext;

public class TableRowTag extends Tag
{

    /**
     * These are the container types accepted when searching up the stack for a row's parent.
     */
    private static Class[] validParents = new Class[]{TypeHelper.typeof(FOTableBody.class), TypeHelper.typeof(FOTableHeader.class), TypeHelper.typeof(FOTableFooter.class)};
    private static Class[] tableParent = 
        new Class[]
                  {
                        TypeHelper.typeof(FOTableWithFixedHeaders_Collapsed_Borders.class), 
                        TypeHelper.typeof(FOTableWithFixedHeaders_Separate_Borders.class),
                        TypeHelper.typeof(FOTableWithVariableHeaders_Collapsed_Borders.class),
                        TypeHelper.typeof(FOTableWithVariableHeaders_Separate_Borders.class)
                  };                 

    /**
     * A row should not have padding, so these property names are removed from its attributes
     * before they are applied.
     */
    private static String[] badAttributes =
    { "padding", "padding-after", "padding-before", "padding-bottom", "padding-end", 
        "padding-left", "padding-right", "padding-start", "padding-top" };
    
    @Override
    public void start(RenderingContext rc, XMLContext context, GenericMap attrs)
    {
        FOTableBody body = (FOTableBody)context.getGoingBackUpStack(validParents);
        if(body == null)
        {
            throw new IbexException(context.getXMLLocation() + " Found a " + "table-row"
                    + " not contained in a " + "table-body");
        }

        //remove any padding attributes, which a row should not have
        if(!GenericMap.empty(attrs) )
        {
            // Each name is checked separately, and one warning is logged for every padding
            // attribute actually removed.
            for(int i=0; i < badAttributes.length; i++)
            {
                if(attrs.containsKey(badAttributes[i]))
                {
                    attrs.Remove(badAttributes[i]);
                    Logger.getLogger().warning(context.getXMLLocation() +
                            " row should not have attribute '" + badAttributes[i] + "', see spec page 134");
                }
            }
        }
        
        FOTableRow row = new FOTableRow(rc);
        row.setProperties_ZOrder_Parent(attrs, context, true);

        // Numbering must come before addRow, because it reads the body's current last row: if rows
        // 1 and 2 exist, the new row gets 3.
        assignRowNumber(body,row);
        body.addRow(row);
        
        context.push(row);
    }
    
    @Override
    public void end(RenderingContext rc, XMLContext context)
    {
        Object top = context.peek();
        // The row is only finalised and popped if it is on top; otherwise end() leaves the stack
        // as it is.
        if (top instanceof FOTableRow)
        {
            FOTableRow row = (FOTableRow)top;

            // Note that it has finished reading this row
            row._finishedReading = true;

            FOTableBody body = context.getContainingTableBody();
            context.getContainingTable();
            // Rowspans are updated only after every cell of the row has been read, and only when a
            // containing body is found.
            if (body != null)
                body.updateRowspansAfterReadingAllCellsInRow();
            context.pop();
        }
    }
}
