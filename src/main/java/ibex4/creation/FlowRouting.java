/*
 * Groups the intermediate-format headers of several flows with the names of the regions they are
 * mapped to, and owns a MultiFlowReader over them. setTypeFromChildren and
 * checkAllChildrenAreOneType classify the headers by matching their flow names against lists of
 * flow and static-content names; the first sets type, and the second throws when both kinds occur.
 * For each page, calculateWhichRegionsAreOnCurrentPage rebuilds the map of that page's regions
 * whose names were added. initialiseReader must run before getReaderForCurrentFlow, and close
 * releases the reader if one exists.
 */
package ibex4.creation;

import ibex4.collections.GenericList;
import ibex4.constants.eFlowRoutingType;
import ibex4.formattingobjects.AbstractFlowOrStaticContent;
import ibex4.intermediateformat.IntermediateFormatHeader;
import ibex4.reading.ps.FlowReader;
import ibex4.reading.ps.MultiFlowReader;
import ibex4.regions.FORegion;

import java.util.Iterator;

public class FlowRouting
{
    /**
     * Holds an eFlowRoutingType code; it stays 0 (fo_flow) until setTypeFromChildren assigns it.
     */
    public int type;

    /**************************************************************
     * Headers of the flows routed by this object
     **************************************************************/
    public GenericList flowHeaders = new GenericList();

    /**
     * Names of the regions the flows are mapped to
     */
    private GenericList _regionNames = new GenericList();
    /**
     * Null until initialiseReader runs; anyBlocks and close check for that, and
     * getReaderForCurrentFlow does not.
     */
    private MultiFlowReader _multiFlowReader;


    /**************************************************************
     * A Map to store which regions are on the current page
     **************************************************************/
    public MapOfRegionsOnCurrentPage _mapOfRegionsOnCurrentPage =
        new MapOfRegionsOnCurrentPage();

    public MapOfRegionsOnCurrentPage getMapOfRegionsOnCurrentPage()
    {
        return _mapOfRegionsOnCurrentPage;
    }

    /**
     * Appends without checking for duplicates, so a name added twice is matched twice in
     * calculateWhichRegionsAreOnCurrentPage.
     */
    public void addRegionName(String name)
    {
        _regionNames.push_back(name);
    }

    public GenericList getRegionNames()
    {
        return _regionNames;
    }

    public MultiFlowReader getMultiFlowReader()
    {
        return _multiFlowReader;
    }

    /**
     * False when no reader exists yet or it has no current flow; otherwise true if that flow is
     * not empty.
     */
    public boolean anyBlocks()
    {
        if (_multiFlowReader == null)
        {
            return false;
        }

        AbstractFlowOrStaticContent flow;
        flow = _multiFlowReader.getFlow();
        if (flow == null)
        {
            return false;
        }

        return !flow.empty();
    }

    /**
     * Header names are tested against flowNames first, which must not be null, while
     * staticContentNames may be null; a header with a null flowName is tested only against
     * staticContentNames.
     */
    public void setTypeFromChildren(GenericList flowNames,
                                    GenericList staticContentNames)
    {
        int flowCount = 0;
        int staticContentCount = 0;

        Iterator headeritr = flowHeaders.iterator();
        while (headeritr.hasNext())
        {
            IntermediateFormatHeader header = (IntermediateFormatHeader)headeritr.next();

            if (header.flowName != null && flowNames.contains(header.flowName) )
            {
                flowCount++;
            }
            else if (staticContentNames != null &&
                     staticContentNames.contains(header.flowName))
            {
                staticContentCount++;
            }
        }

        // Only flowCount decides: e.g. one flow header and two static ones give fo_flow, and
        // headers matching neither list give fo_static_content.
        if ( flowCount > 0 )
        {
            type = eFlowRoutingType.fo_flow;
        }
        else
        {
            type = eFlowRoutingType.fo_static_content;
        }
    }

    /**
     * Requires initialiseReader to have run, since the reader is dereferenced without a null
     * check.
     */
    public FlowReader getReaderForCurrentFlow()
    {
        return( _multiFlowReader.getReader() );
    }

    /**
     * Counts headers the same way as setTypeFromChildren, then throws only if both counts are
     * nonzero; all-flow, all-static or no matches pass.
     */
    public void checkAllChildrenAreOneType(GenericList flowNames,
                                           GenericList staticContentNames)
    {
        int flowCount = 0;
        int staticContentCount = 0;

        Iterator headeritr = flowHeaders.iterator();
        while (headeritr.hasNext())
        {
            IntermediateFormatHeader header = (IntermediateFormatHeader)headeritr.next();

            if (header.flowName != null && flowNames.contains(header.flowName))
            {
                flowCount++;
            }
            else if (staticContentNames != null &&
                     staticContentNames.contains(header.flowName))
            {
                staticContentCount++;
            }
        }

        if (flowCount != 0 && staticContentCount != 0)
        {
            //
            // Mixed flow types: build a description of the mapping for the error
            //
            ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder();
            buff.append("  mapping flow(s) [");
            Iterator headeritr1 = flowHeaders.iterator();
            while (headeritr1.hasNext())
            {
                IntermediateFormatHeader header = (IntermediateFormatHeader)headeritr1.next();

                // A comma goes before each name except the first one after a bracket, e.g. flows a
                // and b mapped to region r give "mapping flow(s) [a,b] to region(s) [r]".
                if (buff.get(buff.length() - 1) != '[')
                {
                    buff.append(",");
                }
                buff.append(header.flowName);
            }
            buff.append("] to region(s) [");
            Iterator stritr = _regionNames.iterator();
            while (stritr.hasNext())
            {
                String str = (String)stritr.next();

                if (buff.get(buff.length() - 1) != '[')
                {
                    buff.append(",");
                }
                buff.append(str);
            }
            buff.append("]");


            throw new RuntimeException("fo:page-sequence flow map includes flows which are both fo:flow and static-content, which " +
                                       " is an error, see spec 6.4.24. " + buff.toString());
        }
    }

    /**
     * Clears the map, then for every added name puts each region in allRegionsOnPage whose name
     * equals it, keyed by that name; regions whose names were never added are left out, and an
     * added name absent from the page adds nothing.
     */
    public void calculateWhichRegionsAreOnCurrentPage(GenericList allRegionsOnPage)
    {
        _mapOfRegionsOnCurrentPage.clear();

        Iterator targetNameitr = _regionNames.iterator();
        while (targetNameitr.hasNext())
        {
            String targetName = (String)targetNameitr.next();
            
            Iterator regionitr = allRegionsOnPage.iterator();
            while (regionitr.hasNext())
            {
                FORegion region = (FORegion)regionitr.next();
                String regionName = region.getName();

                if (targetName.equals(regionName))
                {
                    _mapOfRegionsOnCurrentPage.put(regionName,
                                                   region);
                }
            }
        }
    }

    /**
     * Creates a new MultiFlowReader over this routing, replacing any existing one, and passes the
     * flag through to it.
     */
    public void initialiseReader(boolean forStaticContent)
    {
        _multiFlowReader = new MultiFlowReader(this,forStaticContent);
    }

    /**
     * Does nothing if initialiseReader never ran.
     */
    public void close()
    {
        if (_multiFlowReader != null)
        {
            _multiFlowReader.close();
        }
    }

    /**
     * Returns a new list with one entry per header in header order, null names and duplicates
     * included.
     */
    public GenericList getFlowNames()
    {
        //
        // the flowName of a header may be null
        //
        GenericList names = new GenericList();
        if (!GenericList.empty(flowHeaders))
        {
            Iterator headeritr = flowHeaders.iterator();
            while (headeritr.hasNext())
            {
                IntermediateFormatHeader header = (IntermediateFormatHeader)headeritr.next();
                names.push_back(header.flowName);
            }
        }
        return( names );
    }
}
