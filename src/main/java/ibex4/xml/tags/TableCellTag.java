package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableBody;
import ibex4.formattingobjects.FOTableCell;
import ibex4.formattingobjects.FOTableFooter;
import ibex4.formattingobjects.FOTableHeader;
import ibex4.formattingobjects.FOTableRow;
import ibex4.formattingobjects.FOTableWithFixedHeaders_Collapsed_Borders;
import ibex4.formattingobjects.FOTableWithFixedHeaders_Separate_Borders;
import ibex4.formattingobjects.FOTableWithVariableHeaders_Collapsed_Borders;
import ibex4.formattingobjects.FOTableWithVariableHeaders_Separate_Borders;
import ibex4.renderer.RenderingContext;
import ibex4.utils.TypeHelper;
import ibex4.xml.XMLContext;

//<fo:table-cell>
public class TableCellTag extends Tag {

    // we may be inside of a table-body
    // or a table header
    // or a table footer
    private static Class[] validParents = new Class[] {
                TypeHelper.typeof(FOTableBody.class),
                TypeHelper.typeof(FOTableHeader.class),
                TypeHelper.typeof(FOTableFooter.class)
            };

    private static Class[] rowTypes = new Class[] {
                TypeHelper.typeof(FOTableRow.class)
            };
    private static Class[] tableTypes = new Class[] {
                // collapsed borders
                TypeHelper.typeof(FOTableWithFixedHeaders_Collapsed_Borders.class),
                // separate borders
                TypeHelper.typeof(FOTableWithFixedHeaders_Separate_Borders.class),
                // collapsed borders
                TypeHelper.typeof(FOTableWithVariableHeaders_Collapsed_Borders.class),
                // separate borders
                TypeHelper.typeof(FOTableWithVariableHeaders_Separate_Borders.class),
                // find a body, header or footer as a backup (to initiate a new row)
                TypeHelper.typeof(FOTableBody.class),
                TypeHelper.typeof(FOTableHeader.class),
                TypeHelper.typeof(FOTableFooter.class)
            };

    private FOTableRow startNewRow(RenderingContext rc, XMLContext context, FOTableBody body) {
        FOTableRow row;
        row = new FOTableRow(rc);
        row.setProperties_ZOrder_Parent(null, context, true);
        row.setParent(context.peek());
        assignRowNumber(body, row);
        body.addRow(row);            
        return row;
    }


    // If we are not in any row at all
    // then we will start a new row "automatically"

    @Override
    public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {

        if ( context.getClass().equals(TypeHelper.typeof(XMLContext.class))) {
        }

        boolean startedImpliedRow = false;

        FOTableBody body = (FOTableBody)context.getGoingBackUpStack(validParents);
        if ( body == null ) {
            throw new IbexException(
                    context.getXMLLocation()+" Found a "+"table-cell"+" not contained in a "+
                                "table-body"+" or "+ "table-header"+" or "+"table-footer");
        }

        FOTableRow row = (FOTableRow)context.getGoingBackUpStack(rowTypes,tableTypes);

        if ( row == null ) {
            // we were not in any row at all, so start an implied row
            startedImpliedRow = true;
            row = startNewRow(rc, context, body);
            context.push(row);
        }

        FOTableCell cell = new FOTableCell(rc);
        cell.setProperties_ZOrder_Parent(attrs, context, true);

        if ( rc.Settings.RowKeepImpliesCellKeep && cell.getRowspan() > 1 ) {
            if (row != null && row.getHasProperty(Ids.KEEP_TOGETHER) && ! cell.getHasProperty(Ids.KEEP_TOGETHER) ) {
                cell.setAttribute(Ids.KEEP_TOGETHER, row.get(Ids.KEEP_TOGETHER));
            }
        }

        // this only works because the row is not pushed
        // on top of this cell, but rather it is
        // at the top at the time this cell is started
        if ( cell.get(Ids.STARTS_ROW).getSpecifiedEquals("true") && ! startedImpliedRow ) {
            // a) pop the current row
            context.pop();
            // b) create and push a new row
            row = startNewRow(rc, context, body);
            context.push(row);
        } else if ( cell.get(Ids.ENDS_ROW).getSpecifiedEquals("true") ) {
            cell.setCellEndedRow(true);
        }

        cell.setParent(context.peek());

        // this causes the row to now have the cell's number
        row.addSettingColumnNumber(cell);

        FOTable table = context.getContainingTable();
        if ( table != null ) {
            int highest = cell.getColumnNumberHighestZeroBased()+1;
            table.updateHighestColumnNumberDiscovered(highest);
        }

        context.push(cell);
    }

    @Override
    public void end(RenderingContext rc, XMLContext context) {
        FOTableCell cell = (FOTableCell)context.peek();

        context.pop();
        // we need the top of the stack to be the row

        if ( cell.getEndedRow() ) {
            Object maybeRow = context.peek();
            context.pop();
            // we need to update the rowspan of the parent's containing body
                if ( maybeRow instanceof FOTableRow ) {
                    FOTableRow row = (FOTableRow)maybeRow;
                    Object prnt = row.getParent();
                    if ( prnt instanceof FOTableBody ) {
                        FOTableBody body = (FOTableBody)prnt;
                        body.updateRowspansAfterReadingAllCellsInRow();
                    }
                }
        }

    }
}
