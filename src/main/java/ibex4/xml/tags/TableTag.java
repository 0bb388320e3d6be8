/*
 * Builds fo:table by choosing one of four table classes. When input comes from a FlowIterator, the
 * rest of the table is first scanned for a retrieve-table-marker. Tables containing one get the
 * variable-header class, whose header and footer tags record offsets instead of building objects
 * at once. The border-collapse attribute then picks separate or collapsed borders. The table is
 * installed in a table-and-caption parent when there is one, and end() resets rowspans before the
 * base end runs.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableAndCaption;
import ibex4.formattingobjects.FOTableWithFixedHeaders_Collapsed_Borders;
import ibex4.formattingobjects.FOTableWithFixedHeaders_Separate_Borders;
import ibex4.formattingobjects.FOTableWithVariableHeaders_Collapsed_Borders;
import ibex4.formattingobjects.FOTableWithVariableHeaders_Separate_Borders;
import ibex4.intermediateformat.FlowIterator;
import ibex4.logical.ObjectWithAttributes;
import ibex4.reading.ps.ScanaheadReader;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class TableTag extends AbstractBlockTag
{
    @Override
    protected BlockLevelNode makeBlock(RenderingContext rc, XMLContext context)
    {
        boolean table_contains_retrieve_markers = false;
        // Without an iterator, or with one that is not a FlowIterator, no scan is done and the
        // table counts as having no markers.
        if(context.current_itr != null)
        {
            if(context.current_itr instanceof FlowIterator)
            {
                // scan ahead through the table looking for retrieve-table-marker
                ScanaheadReader sar = new ScanaheadReader(rc, context.current_itr);
                sar.advance(rc, Integer.MAX_VALUE);
                
                // The result is read before the scan reader is closed on the next step.
                table_contains_retrieve_markers = sar.getFoundARetrieveTableMarker();
                
                sar.close();
            }
        }
        
        // Collapsed is the default: only the exact value "separate" switches it off. A missing
        // attribute, a null map or "collapse" all stay collapsed.
        boolean collapsed = true;
        if(context != null)
        {
            // The border-collapse value comes from the attributes of the element the iterator is
            // currently on.
            GenericMap attrs = context.current_itr.getAttributes();
            if(attrs != null)
            {
                final String value = attrs.getString("border-collapse");
                if("separate".equals(value))
                {
                    collapsed = false;
                }
            }
        }
        
        // tables which retrieve table markers use variable headers
        if(table_contains_retrieve_markers)
        {
            if(collapsed)
                return new FOTableWithVariableHeaders_Collapsed_Borders(rc);
            else
                return new FOTableWithVariableHeaders_Separate_Borders(rc);
        }
        // Example: no markers and border-collapse="separate" give a fixed-header table with
        // separate borders.
        if(collapsed)
        {
            return new FOTableWithFixedHeaders_Collapsed_Borders(rc);
        }
        else
        {
            return new FOTableWithFixedHeaders_Separate_Borders(rc);
        }
    }
    
    
    /**
     * This is overriden because the parent element may be a table-and-caption instead.
     */
    @Override
    public void attachChildObjectToParent(XMLContext context, BlockLevelNode block)
    {
        ObjectWithAttributes parent = block.getParent();
        // A table-and-caption parent takes the table through setTable instead of the usual block
        // attachment.
        if(parent != null && parent instanceof FOTableAndCaption)
        {
            FOTableAndCaption tac = (FOTableAndCaption)parent;
            // set the block as the table in the table and caption
            tac.setTable((FOTable)block);
        }
        else
        {
            super.attachChildObjectToParent(context,block);
        }
    }

    
    @Override
    public void end(RenderingContext rc, XMLContext context)
    {
        Object top = context.peek();
        // Rowspans are reset only when a table is on top; the base end() runs either way.
        if(top instanceof FOTable)
        {
            FOTable table = (FOTable)top;
            table.resetRowspansAtEndOfTable();
        }
        super.end(rc, context);
    }
}
