/*
 * Handles the start of a retrieve-table-marker element by choosing a marker of the requested class
 * from the table's fragments and replaying that marker's stored content through the flow reader.
 * start builds a fragment for the current table, limited by the containing header or footer's last
 * row for markers if there is one. It then reads the boundary and position from the attributes and
 * gathers the other fragments the boundary allows. Both go to one of four lookup methods, each of
 * which searches in a fixed order and falls back when no marker carries the flag it wants. end
 * does nothing.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOMarker;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableHeaderOrFooter;
import ibex4.formattingobjects.FOTableRow;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.intermediateformat.MarkerIterator;
import ibex4.logging.Logger;
import ibex4.reading.ps.FlowReader;
import ibex4.renderer.MarkerInfo;
import ibex4.renderer.RenderingContext;
import ibex4.renderer.TableFragment;
import ibex4.utils.helpers.StringHelper;
import ibex4.visitors.FragmentUpdateVistor;
import ibex4.xml.XMLContext;

import java.util.Iterator;

/*
 * <fo:retrieve-table-marker retrieve-class-name = "NCName" retrieve-position = "first-starting" | "first-including-carryover" | "last-starting" | "last-ending" retrieve-boundary = "table-fragment" | "page" | "table" >
 */
public class RetrieveTableMarkerTag extends Tag {
    
    /**
     * The update visitor is given the new fragment and the row limit, which is null outside a
     * header or footer, so what the fragment holds is decided by that walk over the whole table.
     */
    private TableFragment makeNewFragment(FOTable table, FOTableRow last_row_for_markers) {
        TableFragment frag = new TableFragment();
        FragmentUpdateVistor fido = new FragmentUpdateVistor(frag, last_row_for_markers);
        table.accept(fido);
        return frag;
    }

    @Override
    public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {

        // The tag only has meaning inside a table; outside one it logs and returns, so nothing is
        // output.
        FOTable table = context.getContainingTable();

        if ( table == null ) {
            Logger.getLogger().info("found a retrieve-table-marker not contained in a table");
            return;
        }
        
        // The plain retrieve-position and retrieve-boundary attributes are only logged; they never
        // change which marker is looked up.
        if ( attrs != null ) {
            if ( attrs.containsKey("retrieve-position")) {
                Logger.getLogger().info("retrieve-table-marker has retrieve-position attribute, should be retrieve-position-within-table");
            }
            if ( attrs.containsKey("retrieve-boundary")) {
                Logger.getLogger().info("retrieve-table-marker has retrieve-boundary attribute, should be retrieve-boundary-within-table");
            }
        }

        FOTableRow last_row_for_markers = null;

        // Only inside a header or footer is the fragment capped at that part's last row for
        // markers; elsewhere the limit stays null.
        FOTableHeaderOrFooter footer = context.getContainingTableHeaderOrFooter();
        if ( footer != null ) {
            last_row_for_markers = footer.getLastRowForMarkers();
        }

        // This is the primary scope: every lookup checks it first or treats it as the latest
        // fragment.
        TableFragment primary_retrieve_scope_fragment = makeNewFragment(table, last_row_for_markers);

        // These defaults hold when attrs is empty or the attribute has any other value, so a
        // boundary of "xyz" stays "table".
        String retrieve_boundary_within_table = "table";
        String retrieve_position_within_table = "first-starting";

        // Only the two non-default boundary values replace the default.
        if ( ! GenericMap.empty(attrs) ) {
            String tmp = attrs.getString(Ids.names[ 167 ]);
            if ( "table-fragment".equals(tmp)) {
                retrieve_boundary_within_table = tmp;
            } else if ( "page".equals(tmp)) {
                retrieve_boundary_within_table = tmp;
            }
        }

        // Only the three non-default position values replace "first-starting".
        if ( ! GenericMap.empty(attrs) ) {
            String tmp = attrs.getString(Ids.names[ 166 ]);
            if ( "first-including-carryover".equals(tmp)) {
                retrieve_position_within_table = tmp;
            } else if ( "last-starting".equals(tmp)) {
                retrieve_position_within_table = tmp;
            } else if ( "last-ending".equals(tmp)) {
                retrieve_position_within_table = tmp;
            }
        }

        // It stays null for a table-fragment boundary, or for a page boundary when no fragment
        // lies on the current page.
        GenericList non_primary_fragments = null;

        if ( "table-fragment".equals(retrieve_boundary_within_table)) {
            // pass null, that's fine
        } else if ( "page".equals(retrieve_boundary_within_table) ) {
            // With a page boundary, only fragments whose page number equals the current logical
            // page are kept, in the order the context returns them. For example, fragments on
            // pages 3, 4 and 4 with the current page 4 keep the last two.
            GenericList all_fragments = rc.getTableFragmentsForTableId(table.getTableId());
            int current_page_no = rc.getPageNumberLogical();
            if ( ! GenericList.empty(all_fragments)) {
                Iterator fragitr = all_fragments.iterator();
                while( fragitr.hasNext() ) {
                    TableFragment frag = (TableFragment)fragitr.next();
                    if ( frag.page_no == current_page_no ) {
                        if ( non_primary_fragments == null ) {
                            non_primary_fragments = new GenericList();
                        }
                        non_primary_fragments.push_back(frag);
                    }
                }
            }
        } else if ( "table".equals(retrieve_boundary_within_table)) {
            // With a table boundary, every fragment recorded for this table id is used, and the
            // list from the context is used directly.
            non_primary_fragments = rc.getTableFragmentsForTableId(table.getTableId());
        }

        // now, we have the fragments we need to look at

        String class_name = attrs != null ? attrs.getString(Ids.names[ 163 ]) : null;
        // This check runs after the fragment is built and the other fragments are gathered, so
        // that work is done even when the tag returns here.
        if ( StringHelper.empty(class_name)) { // no class name, so why call this tag?
            Logger.getLogger().info("retrieve-table-marker has no retrieve-class-name attribute");
            return;
        }

        FOMarker marker = null;
        // The position always holds exactly one of the four values, so exactly one lookup runs.
        if ( "first-starting".equals(retrieve_position_within_table)) {
            marker = getFirstStarting(class_name,
                primary_retrieve_scope_fragment, non_primary_fragments);
        } 
        else if ( "first-including-carryover".equals(retrieve_position_within_table) ) {
            marker = getFirstIncludingCarryover(class_name, primary_retrieve_scope_fragment, non_primary_fragments);
        }
        if ( "last-starting".equals(retrieve_position_within_table)) {
            marker = getLastStarting(class_name,
                primary_retrieve_scope_fragment, non_primary_fragments);
        }
        if ( "last-ending".equals(retrieve_position_within_table)) {
            marker = getLastEnding(class_name,
                primary_retrieve_scope_fragment, non_primary_fragments);
        }

        // When no marker is found, nothing is emitted.
        if ( marker == null ) {
            // nothing
        } else {
            // Only a positive byte offset is read; an offset of zero or less is skipped without
            // output.
            long offset = marker.getByteOffset();        
            if ( offset > 0 ) {
                IntermediateFormat iform = rc.getIntermediateFormat();
                // The iterator starts at the marker's byte offset inside the intermediate format's
                // temp file.
                MarkerIterator itr = new MarkerIterator(
                    iform, offset, iform.getTempFileFullPath());
                FlowReader reader = context.flow_reader;
                
                if ( reader != null ) {
                    // The marker's content is fed through the current flow reader. With no reader,
                    // the marker is found but nothing is emitted.
                    reader.advance(rc, context, itr, true); // for side effects 
                }
            }
        }

    }

    /**
     * Nothing to undo, because start pushes nothing onto the context.
     */
    @Override
    public void end(RenderingContext rc, XMLContext context) {
    }

    /**
     * First it looks in the primary fragment for the first marker with is_first set. Failing that,
     * it takes the primary's first marker of any kind. Failing that, it walks the other fragments
     * from last to first and returns the last marker of the first one that has any. For example,
     * with an empty primary and others [A, B] that both hold markers, the result is B's last
     * marker.
     */
    private FOMarker getFirstStarting(String class_name,
        TableFragment primary_retrieve_scope_fragment,
        GenericList non_primary_fragments) {

        GenericList primary = primary_retrieve_scope_fragment.getMarkersForClassName(class_name);

        if ( ! GenericList.empty(primary)) {
            Iterator infoitr = primary.iterator();
            while( infoitr.hasNext() ) {
                MarkerInfo info = (MarkerInfo)infoitr.next();
                if ( info.is_first ) {
                    return info.marker;
                }
            }
        }

        // look for first in primary
        if ( ! GenericList.empty(primary)) {
            MarkerInfo info = (MarkerInfo)primary.first();
            return info.marker;
        }

        // looks for the last one in some other fragment
        if ( ! GenericList.empty(non_primary_fragments)) {
            // scan these in reverse order
            for ( int pos = non_primary_fragments.size() - 1; pos >= 0; pos-- ) {
                TableFragment frag = (TableFragment)non_primary_fragments.getAt(pos);
                GenericList infos = frag.getMarkersForClassName(class_name);
                if ( ! GenericList.empty(infos) ) {
                    MarkerInfo info = (MarkerInfo)infos.last();
                    return info.marker;
                }
            }
        }

        return null;
    }

    /**
     * Pass one walks the fragments from latest to earliest, starting with the primary, and scans
     * each fragment's markers from last to first. It returns the first marker with is_last set. If
     * no marker is flagged, pass two returns the last marker of the first fragment, in that same
     * order, that has any.
     */
    private FOMarker getLastEnding(String class_name,
        TableFragment primary_retrieve_scope_fragment,
        GenericList non_primary_fragments) {

        // Reversing the combined list puts the primary fragment first and the other fragments
        // after it, from last to first.
        GenericList all_fragments_reversed = combine(primary_retrieve_scope_fragment,non_primary_fragments).reversed();

        Iterator fragitr = all_fragments_reversed.iterator();
        while( fragitr.hasNext() ) {
            TableFragment frag = (TableFragment)fragitr.next();
            GenericList infos = frag.getMarkersForClassName(class_name);
            if ( ! GenericList.empty(infos)) {
                Iterator infoitr = infos.reversed().iterator();
                while ( infoitr.hasNext() ) {
                    MarkerInfo info = (MarkerInfo)infoitr.next();
                    if ( info.is_last ) {
                        return info.marker;
                    }
                }
            }
        }

        fragitr = all_fragments_reversed.iterator();
        while( fragitr.hasNext() ) {
            TableFragment frag = (TableFragment)fragitr.next();
            GenericList infos = frag.getMarkersForClassName(class_name);
            if ( ! GenericList.empty(infos)) {
                // return the LAST one in the fragment
                MarkerInfo last_info = (MarkerInfo)infos.last();
                return last_info.marker;
            }
        }

        return null;
    }

    /**
     * Builds a new list holding the other fragments in their order, with the primary appended at
     * the end. It works when the other list is null or empty.
     */
    private GenericList combine(TableFragment primary_retrieve_scope_fragment, 
        GenericList non_primary_fragments) {
        GenericList all_fragments = new GenericList();
        if ( ! GenericList.empty(non_primary_fragments)) {
            all_fragments.add_range(non_primary_fragments);
        }
        all_fragments.push_back(primary_retrieve_scope_fragment);
        return all_fragments;
    }

    /**
     * Carryover lets a marker from an earlier fragment stand in for the current one. The primary's
     * first marker wins whether or not it is flagged.
     */
    private FOMarker getFirstIncludingCarryover(String class_name,
        TableFragment primary_retrieve_scope_fragment,
        GenericList non_primary_fragments) {

        GenericList primary = primary_retrieve_scope_fragment.getMarkersForClassName(class_name);

        // looks for the first one
        if ( ! GenericList.empty(primary)) {
            MarkerInfo info = (MarkerInfo)primary.first();
            return info.marker; // it may or may not have is_first set to true
        }
        
        // The primary is known to have no marker here, so this walk effectively searches the other
        // fragments from last to first.
        GenericList all_fragments_reversed = combine(primary_retrieve_scope_fragment,non_primary_fragments).reversed();

        Iterator fragitr = all_fragments_reversed.iterator();
        while( fragitr.hasNext() ) {
            TableFragment frag = (TableFragment)fragitr.next();
            GenericList infos = frag.getMarkersForClassName(class_name);
            if ( ! GenericList.empty(infos) ) {
                // return the last one, because this is still "carryover"
                MarkerInfo last_info = (MarkerInfo)infos.last();
                return last_info.marker;
            }
        }

        return null;
    }

    /**
     * Works like getLastEnding but looks for is_first instead of is_last. It scans fragments from
     * latest to earliest and markers from last to first. If nothing is flagged, it returns the
     * last marker of the first fragment that has any.
     */
    private FOMarker getLastStarting(String class_name,
        TableFragment primary_retrieve_scope_fragment,
        GenericList non_primary_fragments) {
        
        GenericList all_fragments_reversed = combine(primary_retrieve_scope_fragment,non_primary_fragments).reversed();
        
        Iterator fragitr = all_fragments_reversed.iterator();
        while( fragitr.hasNext() ) {
            TableFragment frag = (TableFragment)fragitr.next();
            GenericList infos = frag.getMarkersForClassName(class_name);
            if ( ! GenericList.empty(infos)) {
                Iterator infoitr = infos.reversed().iterator();
                while ( infoitr.hasNext() ) {
                    MarkerInfo info = (MarkerInfo)infoitr.next();
                    if ( info.is_first ) {
                        return info.marker;
                    }
                }
            }
        }

        fragitr = all_fragments_reversed.iterator();
        while( fragitr.hasNext() ) {
            TableFragment frag = (TableFragment)fragitr.next();
            GenericList infos = frag.getMarkersForClassName(class_name);
            if ( ! GenericList.empty(infos)) {
                // return the LAST one in the fragment
                MarkerInfo last_info = (MarkerInfo)infos.last();
                return last_info.marker;
            }
        }        

        return null;
    }
}
