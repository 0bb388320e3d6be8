/*
 * Evaluates from-table-column() inside a property expression. The property name comes from the one
 * operand, with its quotes removed, or from the property being parsed when there is no operand.
 * The code then goes from the parser's container to its cell, then to that cell's table, then to
 * the table's columns, and takes the first column inside the cell's column span. It pushes that
 * column's value for the property as a token. Each checked failure on that path logs a warning and
 * pushes the default "auto" token instead.
 */
package ibex4.parser;

import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableCell;
import ibex4.formattingobjects.FOTableColumn;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.utils.helpers.IntHelper;

import java.util.Iterator;
import java.util.Stack;

public class FunctionFromTableColumn extends SRFunctionToken
{

    /**
     * chars holds the function name as written in expressions; group, type and precedence are the
     * values the shift-reduce parser reads for this token.
     */
    public FunctionFromTableColumn()
    {
        group = 1;
        type = 10;
        precedence = 5;
        chars = "from-table-column";
    }

    @Override
    public void evaluate(ShiftReduceParser parser, Stack operands)
    {
        String prop_to_retrieve = null;
        // With no operand the hosting property's name is used; if the parser has no property
        // either, the name stays null and the id lookup below is expected to give 0.
        if (operands.size() < 1)
        {
            //No parameter - use hosting property's name
            Property parsee = parser.getPropertyBeingParsed();
            if (parsee != null)
            {
                prop_to_retrieve = parsee.getName();
            }
        }
        else
        {
            SRToken operand1 = (SRToken)operands.pop();
            if (operand1.chars == null)
            {
                Logger.getLogger().warning("cannot parse from-table-column '" +
                    operand1.chars + "' - parent property name is null");
            }
            else
            {
                // The leading and trailing quotes are stripped separately: "'width'" becomes
                // "width'" after the first substring and "width" after the second.
                if (operand1.chars.startsWith("'") || operand1.chars.startsWith("\""))
                {
                    operand1.chars = operand1.chars.substring(1, (operand1.chars.length() - 1) + 1);
                }
                if (operand1.chars.endsWith("'") || operand1.chars.endsWith("\""))
                {
                    operand1.chars = operand1.chars.substring(0, (operand1.chars.length() - 1) + 0);
                }
                prop_to_retrieve = operand1.chars;
            }
        }

        // This "auto" token is the result for every failure branch below; only a matching column
        // replaces it.
        SRToken result = new SRToken(12, 10, "auto", 0.0F);

        short propid = IntHelper.shortFromObject(Ids.nameToId.get(prop_to_retrieve));
        // An id of 0 is treated as an unknown property name, so no table lookup is tried.
        if (propid == 0)
        {
            Logger.getLogger().warning("cannot parse from-table-column  '" +
                prop_to_retrieve + "'");
        }
        else
        {
            ObjectWithAttributes container = parser.getContainer();
            if (container == null)
            {
                Logger.getLogger().warning("cannot parse from-table-column  '" +
                    prop_to_retrieve + "' - container is null");
            }
            else
            {
                FOTableCell cell = container.getContainingCell();
                if (cell == null)
                {
                    Logger.getLogger().warning("cannot parse from-table-column  '" +
                        prop_to_retrieve + "' - cannot find containing cell");
                }
                else
                {
                    // The cell's lowest and highest zero-based column numbers cover column spans;
                    // a cell spanning columns 2 to 3 gives colmin 2 and colmax 3.
                    int colmin = cell.getColumnNumberLowestZeroBased();
                    int colmax = cell.getColumnNumberHighestZeroBased();
                    FOTable table = cell.getContainingTable();
                    if (table == null)
                    {
                        Logger.getLogger().warning("cannot parse from-table-column  '" +
                            prop_to_retrieve + "' - cannot find containing table");
                    }
                    else
                    {
                        GenericList cols = table.getColumns();
                        if (cols == null || cols.empty())
                        {
                            Logger.getLogger().warning("cannot parse from-table-column  '" +
                                prop_to_retrieve + "' - containing table has no columns");
                        }
                        else
                        {
                            FOTableColumn found = null;
                            Iterator colitr = cols.iterator();
                            // The first column in list order whose zero-based number lies in the
                            // cell's span wins; for a cell spanning 2 to 3, a column numbered 3
                            // listed before one numbered 2 would be chosen.
                            while (colitr.hasNext())
                            {
                                FOTableColumn col = (FOTableColumn)colitr.next();
                                int cono = col.getCorrectColumnNumberZeroBased();
                                if (cono >= colmin && cono <= colmax)
                                {
                                    found = col;
                                    break;
                                }
                            }
                            if (found == null)
                            {
                                Logger.getLogger().warning("cannot parse from-table-column  '" +
                                    prop_to_retrieve + "' - cell is column# " + colmin +
                                    "-" + colmax + " cannot find matching column");
                            }
                            else
                            {
                                Property prop = found.get(propid);
                                // The column property's string value, resolved against the
                                // container, becomes a token whose units follow the property's
                                // type.
                                result = makeTokenFromProperty(prop, container, prop.getString(container));
                            }
                        }
                    }
                }
            }
        }
        // The group is set on the final token whichever branch produced it, including the "auto"
        // fallback.
        result.group = 9;
        operands.push(result);
    }
}
