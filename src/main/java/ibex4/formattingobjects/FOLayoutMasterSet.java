/*
 * Collects page masters and flow maps by name for later lookup. Simple page masters and page
 * sequence masters share one name space: adding either kind under a name already present throws an
 * IbexException, so names stay unique across both kinds. Flow maps are keyed by their
 * flow-map-name property, and a missing name throws, but a repeated flow map name is not checked
 * here. The getters return the maps themselves.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.flowmaps.FOFlowMap;
import ibex4.renderer.RenderingContext;

/**
 * Contains a collection of page master details (page dimensions and columnisation) and page sequence master details
 * (page dimensions and order)
 */

public class FOLayoutMasterSet extends FONode {

    /**
     * Holds both FOSimplePageMaster and FOPageSequenceMaster entries under their names.
     */
    private StringToPageMasterMap _pageMasters = new StringToPageMasterMap();

    private GenericMap _flowmaps = new GenericMap ();

    public FOLayoutMasterSet(RenderingContext rc) {
        super(rc);
    }

    public void addPageMaster(FOSimplePageMaster master) {
        if (_pageMasters.get(master.getName()) != null)
            throw new IbexException("attempted to add two Page Masters with same name [" + master.getName() + "]");
        _pageMasters.put(master.getName(), master);
    }

    public void addPageMaster(FOPageSequenceMaster master) {
        if (_pageMasters.get(master.getName()) != null)
            throw new IbexException("attempted to add two Page Masters with same name [" + master.getName() + "]");
        _pageMasters.put(master.getName(), master);
    }

    public void addFlowMap (FOFlowMap flowmap) {
        // The key is read from the flow map's own FLOW_MAP_NAME property and must be non-null
        // before it is used.
        String name = flowmap.get(Ids.FLOW_MAP_NAME).getString(flowmap);
        if (name == null) throw new IbexException("fo:flow-map has no flow-map-name");
        _flowmaps.put(name,flowmap);
    }

    ////////////////////////////////////////////////////
    //
    // Getters
    //
    ////////////////////////////////////////////////////

    public StringToPageMasterMap getPageMasters() {
        return _pageMasters;
    } // getPageMasters

    public GenericMap getFlowMaps () { return _flowmaps; }
} // FOLayoutMasterSet
