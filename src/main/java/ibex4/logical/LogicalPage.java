/*
 * Builds the region layout for one page from a simple page master, and keeps that page's logical
 * and physical numbers, annotations and signature flag. recreateRegions drives the order of calls:
 * it copies the master's attributes, then sizes the viewport and reference areas from the page
 * size, margins and reference orientation. It then creates and places the before, after, start and
 * end regions, creates the body regions with any extension regions, and finally computes content
 * rectangles and traits for every region in the used-regions list. The four static region fields
 * and the body and used lists are the state that getRegion, the placement helpers, accept and the
 * two disposal methods all read.
 */
package ibex4.logical;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.destinations.pdf.CrossReferenceAnnotation;
import ibex4.destinations.pdf.HyperlinkAnnotation;
import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.FOPageSequence;
import ibex4.formattingobjects.FOSimplePageMaster;
import ibex4.formattingobjects.StringToPageMasterMap;
import ibex4.interfaces.AnObjectWithBorders;
import ibex4.interfaces.IVisitable;
import ibex4.interfaces.IVisitor;
import ibex4.logging.Logger;
import ibex4.masters.RegionTemplateInPageMaster;
import ibex4.properties.Property;
import ibex4.regions.FOExtensionRegionEnd;
import ibex4.regions.FOExtensionRegionStart;
import ibex4.regions.FORegion;
import ibex4.regions.FORegionBody;
import ibex4.regions.LimitedRegion;
import ibex4.regions.RegionEnd;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.StringHelper;

import java.util.Iterator;

import system.IDisposable;

/**
 * the logical page is the container for a set of regions
 * it corresponds to a page in the document
 * its physical page is the area it inhabits on the final document
 * as opposed to a printers physical page
 */
public class LogicalPage extends FixedLogicalPage implements IDisposable, IVisitable, AnObjectWithBorders
{
    /**
     * Page margins from the simple page master, resolved with getMps against this page;
     * setupViewportReferenceAreas uses them to inset the page reference area inside the viewport.
     */
    private int    _margin_left;
    private int    _margin_right;
    private int    _margin_top;
    private int    _margin_bottom;
    /**
     * Extents of the static regions, resolved in createStaticRegions before any region is placed,
     * because each placement helper reads the extents of its neighbours. A field keeps its
     * previous value, zero at first, when the master has no template for that region.
     */
    private int    _extent_before;
    private int    _extent_after;
    private int    _extent_start;
    private int    _extent_end;
    /**
     * Precedence decides who owns the corners: a before or after region with precedence spans the
     * full width and the start and end regions are shortened instead. Both flags are reset to true
     * on each createStaticRegions call and cleared only when the template's precedence is not
     * true.
     */
    private boolean _before_region_has_precedence = true;
    private boolean _after_region_has_precedence = true;
    /**
     * Only ever set, never cleared, by the code here, so once enabled it holds for the life of the
     * page object.
     */
    private boolean _digitalSignatureEnabled;

    /**
     * The viewport covers the whole page, while the reference area is the page minus its margins
     * and is the parent of every region created here.
     */
    private PageViewportArea  _page_viewport_area;
    private PageReferenceArea _page_reference_area;

    /**
     * createStaticRegions creates all four static regions on every call, even when the master
     * lacks a template, so these fields are non-null between that call and disposeOfCurrentPage;
     * getExists tells whether the master actually defines the region.
     */
    private     FORegion   _region_start;
    private     RegionEnd  _region_end;
    private     FORegion   _region_before;
    private     FORegion   _region_after;

    /**
     * Body regions only, in the master's template order; each one is also in the used-regions
     * list, but extension regions are not added here.
     */
    private GenericList     _body_regions = new GenericList();

    //the regions used on this page
    private GenericList     _used_regions = new GenericList();

    /**
     * Kept only so that getRegion can name the page master in its error message.
     */
    private String _single_page_master_name;
    /**
     * Read once when the class loads: compression is on unless the xmlpdf.debug system property is
     * exactly the string true, matched case-sensitively by equals.
     */
    private static final boolean  _compressed = !"true".equals(System.getProperty("xmlpdf.debug"));

    /**
     * The logical number can be changed later through setLogicalPageNumber, while the physical
     * number is fixed by the constructor.
     */
    private int _logical_page_number;
    private int _physicalPageNumber;
    /**
     * Null until the first getOrCreateHyperlink or getOrCreateCrossReference call; both kinds of
     * annotation share this one map by key.
     */
    private GenericMap _annotations;

    /**
     * Starts at zero and is set by initialiseOffset at the end of recreateRegions.
     */
    private int _currentOffsetY = 0;

    /**
     * The document becomes this page's parent and the reference area is parented to this page, so
     * regions later parented to the reference area sit beneath the page. Both areas stay unsized
     * until setupViewportReferenceAreas runs.
     */
    public LogicalPage(RenderingContext rc, int logicalPageNumber, int physicalPageNumber)
    {
        super(rc);
        setParent(rc.getDocument());

        _page_viewport_area   = new PageViewportArea(rc);
        _page_reference_area  = new PageReferenceArea(rc);
        _page_reference_area.setParent(this);
        _logical_page_number = logicalPageNumber;
        _physicalPageNumber = physicalPageNumber;
    }

    public void initialiseOffset()
    {
        // Uses this page's own inherited block-progression allocation, not the viewport's or the
        // reference area's.
        _currentOffsetY = allocation_block_progression_dimension;
    }

    public static boolean getCompressed()
    {
        return _compressed;
    }

    public int getPageNumberLogical()
    {
        return _logical_page_number;
    }

    public void setLogicalPageNumber(int i)
    {
        // Only the logical number has a setter; the physical number set at construction never
        // changes.
        _logical_page_number = i;
    }

    public int getPageNumberPhysical()
    {
        return _physicalPageNumber;
    }

    public HyperlinkAnnotation getOrCreateHyperlink(String key)
    {
        // Returns the annotation stored under the key, creating and storing one on a miss. On the
        // very first call the map is created empty, so no lookup is needed. Because cross
        // references use the same map, a key must not be used for both kinds: the cast would throw
        // ClassCastException.
        HyperlinkAnnotation existing = null;

        if (_annotations == null)
        {
            _annotations = new GenericMap();
        }
        else
        {
            existing = (HyperlinkAnnotation)_annotations.get(key);
        }

        if (existing == null)
        {
            existing = new HyperlinkAnnotation(0);
            _annotations.put(key, existing);
        }
        return existing;
    }

    public CrossReferenceAnnotation getOrCreateCrossReference(RenderingContext rc, String key)
    {
        // Same lazy map and lookup-or-create rule as getOrCreateHyperlink, sharing its keys, so a
        // key already holding a hyperlink fails the cast here.
        CrossReferenceAnnotation existing = null;

        if (_annotations == null)
        {
            _annotations = new GenericMap();
        }
        else
        {
            existing = (CrossReferenceAnnotation)_annotations.get(key);
        }

        if (existing == null)
        {
            existing = new CrossReferenceAnnotation(0);
            _annotations.put(key, existing);
        }
        return existing;
    }

    public GenericList getUsedRegions()
    {
        // Returns the list itself, so callers see the order built by createStaticRegions and
        // createBodyRegions and any later clear.
        return _used_regions;
    }

    public GenericMap getAnnotations()
    {
        // Null when no annotation was ever requested, and again after disposeOfCurrentPage.
        return _annotations;
    }

    public PageReferenceArea getPageReferenceArea()
    {
        return _page_reference_area;
    }

    public PageViewportArea getPageViewportArea()
    {
        return _page_viewport_area;
    }

    /** creates a region of the given type from its template in the page-master,
     * parented to the page reference area
     */
    private FORegion createRegion(RenderingContext rc, boolean limited, String name, RegionTemplateInPageMaster master, int type)
    {
        // Defaults to one column when there is no template, which lets static regions be created
        // for a master that lacks them.
        int col_count = 1;

        if (master != null)
        {
            col_count = master.get(Ids.COLUMN_COUNT).getInteger(master);
        }

        FORegion new_region = null;

        // Limited, static regions become RegionEnd for type code 1 and LimitedRegion otherwise;
        // other regions become extension regions for codes 7 and 8, else body regions with one or
        // more columns.
        if (limited)
        {
            if (type == 1)
            {
                new_region = new RegionEnd(rc, this, name);
            }
            else
            {
                new_region = new LimitedRegion(rc, name, type);
            }
        }
        else if (type == 7)
        {
            new_region = new FOExtensionRegionStart(rc, name, type);
        }
        else if (type == 8)
        {
            new_region = new FOExtensionRegionEnd(rc, name, type);
        }
        else if (col_count == 1)
        {
            new_region = new FORegionBody(rc, name, type, 1);
        }
        else //multiple columns
        {
            // Only reached with a non-null master, because col_count can differ from 1 only after
            // being read from that master.
            int gap = master.get(Ids.COLUMN_GAP).getMps(this);

            new_region = new FORegionBody(rc, name, type, col_count);
            new_region.setGap(gap);
        }

        // Every region, static or body, is parented to the page reference area, so the allocation
        // offsets set on it later are measured from that area.
        new_region.setParent(getPageReferenceArea());
        new_region.constructChildAreas(rc);
        return new_region;
    }

    /**
     * creates the traits and content rectangle for the page and
     * page_reference area fixes the viewport and reference area
     * to the size requested in the page-master
     */
    public LogicalPage setupViewportReferenceAreas(FOPageSequence ps, FOSimplePageMaster master)
    {
        // Stored for the error message raised by getRegion when a flow names a missing region.
        _single_page_master_name = master.get(Ids.MASTER_NAME).getString(master);

        int sheight = master.get(Ids.PAGE_HEIGHT).getMps(this);
        int swidth  = master.get(Ids.PAGE_WIDTH).getMps(this);

        nonrotateablearea.height = sheight;
        nonrotateablearea.width  = swidth;

        // The size is stored on the page before it is checked, so a rejected page still holds the
        // bad value; the viewport is untouched because the throw comes first.
        if (nonrotateablearea.height <= 0)
        {
            Logger.getLogger().severe("page height is zero");
            throw new IbexException("page height is zero");
        }

        if (nonrotateablearea.width <= 0)
        {
            Logger.getLogger().severe("page width is zero");
            throw new IbexException("page width is zero");
        }

        // fix up the viewport area
        _page_viewport_area.nonrotateablearea.width   = nonrotateablearea.width;
        // The viewport's allocation and content rectangles both equal the full page size.
        _page_viewport_area.allocation_inline_progression_dimension    = nonrotateablearea.width;
        _page_viewport_area.content_inline_progression_dimension       = nonrotateablearea.width;
        _page_viewport_area.nonrotateablearea.height  = nonrotateablearea.height;
        _page_viewport_area.allocation_block_progression_dimension     = nonrotateablearea.height;
        _page_viewport_area.content_block_progression_dimension        = nonrotateablearea.height;
        // The before-edge offset is the negated page height, so a page 792 units high gets -792,
        // while the start edge stays at zero.
        _page_viewport_area.allocation_offset_before_edge = -nonrotateablearea.height;
        _page_viewport_area.allocation_offset_start_edge  = 0;

        // fix up the reference area: the page minus its margins
        _margin_left    = master.get(Ids.MARGIN_LEFT).getMps(this);
        _margin_right   = master.get(Ids.MARGIN_RIGHT).getMps(this);
        _margin_top     = master.get(Ids.MARGIN_TOP).getMps(this);
        _margin_bottom  = master.get(Ids.MARGIN_BOTTOM).getMps(this);

        // Traits come from the page sequence first, then only reference-orientation from the
        // master; calcTraits runs before the switch below reads the rotation.
        _page_reference_area.appendAttributesFrom(ps).appendAttributeFrom(master, Ids.REFERENCE_ORIENTATION);
        _page_reference_area.calcTraits();
        _page_reference_area.allocation_offset_start_edge  = _margin_left;
        _page_reference_area.allocation_offset_before_edge = _margin_top;
        // Example: page width 612 with margins 72 and 72 gives an inline allocation of 468; height
        // 792 with top and bottom margins 36 gives a block allocation of 720.
        _page_reference_area.allocation_inline_progression_dimension = _page_viewport_area.content_inline_progression_dimension - _margin_left - _margin_right;
        _page_reference_area.allocation_block_progression_dimension  = _page_viewport_area.content_block_progression_dimension - _margin_top - _margin_bottom;

        // Rotations of 90 and 270 swap the content dimensions, 180 keeps them, and any other value
        // falls to the unrotated default. With the example above, 90 gives content block 468,
        // inline 720 and origin y 720.
        switch (_page_reference_area.getRotationDegreesChecked())
        {
            case  90: // Content Rect rotated 360-90 (counterclockwise)
                    _page_reference_area.content_rotation_ccw_degrees = 90;

                    // rotate the content area of the page reference area
                    _page_reference_area.content_origin_offset_x = 0;
                    // For 90 the content origin moves to the bottom of the start edge, x 0 and y
                    // equal to the block allocation.
                    _page_reference_area.content_origin_offset_y = _page_reference_area.allocation_block_progression_dimension;
                    // swap the y,x values
                    _page_reference_area.content_block_progression_dimension = _page_reference_area.allocation_inline_progression_dimension;
                    _page_reference_area.content_inline_progression_dimension = _page_reference_area.allocation_block_progression_dimension;
                    break;

            case 180: //Content Rect rotated 360-180
                    _page_reference_area.content_rotation_ccw_degrees = 180;

                    _page_reference_area.content_origin_offset_x = _page_reference_area.allocation_inline_progression_dimension; // top right
                    _page_reference_area.content_origin_offset_y = _page_reference_area.allocation_block_progression_dimension;
                    _page_reference_area.content_block_progression_dimension = _page_reference_area.allocation_block_progression_dimension;
                    _page_reference_area.content_inline_progression_dimension = _page_reference_area.allocation_inline_progression_dimension;
                    break;

            case 270: //Content Rect rotated 360-270
                    _page_reference_area.content_rotation_ccw_degrees = 270;
                    _page_reference_area.content_origin_offset_x = _page_reference_area.allocation_inline_progression_dimension; // bottom right
                    _page_reference_area.content_origin_offset_y = 0;
                    _page_reference_area.content_block_progression_dimension = _page_reference_area.allocation_inline_progression_dimension;
                    _page_reference_area.content_inline_progression_dimension = _page_reference_area.allocation_block_progression_dimension;
                    break;

            default:  //Content Rect rotated 360 0 degree
                    // Unrotated: content offsets are zeroed and the content rectangle copies the
                    // allocation dimensions unchanged.
                    _page_reference_area.content_rotation_ccw_degrees = 0;
                    _page_reference_area.content_offset_before_edge = 0;
                    _page_reference_area.content_offset_start_edge  = 0;
                    _page_reference_area.content_block_progression_dimension  = _page_reference_area.allocation_block_progression_dimension;
                    _page_reference_area.content_inline_progression_dimension = _page_reference_area.allocation_inline_progression_dimension;
        }
        // Returns this so the setup steps can be chained.
        return this;
    }

    /**creates the logical_page's static regions (before, after, start, end)
     * from the page-master and places them within the page reference area
     *
     * the new regions are appended to the used_regions list
     */
    public LogicalPage createStaticRegions(RenderingContext rc, FOSimplePageMaster master)
    {
        // Both lists are cleared so that rebuilding a page does not keep regions from the previous
        // master; createBodyRegions refills the body list afterwards.
        _used_regions.clear();
        _body_regions.clear();

        //1. create the static regions
        RegionTemplateInPageMaster regions[] = master.getStaticRegions();
        // The master gives its static templates in the order before, after, start, end. Each is
        // null-checked below, and setExists(true) is called only for regions whose template is
        // present.
        RegionTemplateInPageMaster master_before_template = regions[0];
        RegionTemplateInPageMaster master_after_template  = regions[1];
        RegionTemplateInPageMaster master_start_template  = regions[2];
        RegionTemplateInPageMaster master_end_template    = regions[3];

        // All four regions are created before any extent is resolved or region placed, because the
        // placement helpers read the other regions' existence flags. Only type code 1 yields a
        // RegionEnd, which is what makes the cast on the end region valid.
        _region_start  = createRegion(rc, true, "xsl-region-start",  master_start_template,  0);
        _region_end    = (RegionEnd)createRegion(rc, true, "xsl-region-end",    master_end_template,    1);
        _region_before = createRegion(rc, true, "xsl-region-before", master_before_template, 2);
        _region_after  = createRegion(rc, true, "xsl-region-after",  master_after_template,  3);

        // Reset on every call so a previous master's precedence does not carry over.
        _before_region_has_precedence = true;
        _after_region_has_precedence  = true;

        if (master_before_template != null)
        {
            // Precedence stays true only when the specified value equals true; any other value,
            // including an unspecified one that does not compare equal, clears it.
            if (!master_before_template.get(Ids.PRECEDENCE).getSpecifiedEquals("true"))
            {
                _before_region_has_precedence = false;
            }
        }

        if (master_after_template != null)
        {
             // The after region applies the same rule, comparing the specified value with units
             // against the string true.
             if (!"true".equals(master_after_template.get(Ids.PRECEDENCE).getSpecifiedWithUnits()))
             {
                 _after_region_has_precedence = false;
             }
        }

        // resolve the extent of each region present in the page-master
         int old = 0;
        // For each present template the extent property is switched to another reference target
        // while getMps resolves it, then restored to the value setRefersTo returned, so the
        // template is left as it was. Read-only properties are resolved without switching. Before
        // and after use target 7; start and end use 6.
        if (master_before_template != null)
        {
            Property prop = master_before_template.get(Ids.EXTENT);
            if (!prop.getIsReadOnly())
            {
                old = prop.setRefersTo(7);
            }
            _extent_before = prop.getMps(this);
            if (!prop.getIsReadOnly())
            {
                prop.setRefersTo(old);
            }
            // Marked as existing now, before any placement, because the placement helpers test
            // their neighbours' existence.
            _region_before.setExists(true);
        }

        if (master_after_template != null)
        {
            Property prop = master_after_template.get(Ids.EXTENT);
            if (!prop.getIsReadOnly())
            {
                old = prop.setRefersTo(7);
            }
            _extent_after = prop.getMps(this);
            if (!prop.getIsReadOnly())
            {
                prop.setRefersTo(old);
            }
            _region_after.setExists(true);
        }

        if (master_start_template != null)
        {
            Property prop = master_start_template.get(Ids.EXTENT);
            if (!prop.getIsReadOnly())
            {
                old = prop.setRefersTo(6);
            }
            _extent_start = prop.getMps(this);
            if (!prop.getIsReadOnly())
            {
                prop.setRefersTo(old);
            }
            _region_start.setExists(true);
        }

        if (master_end_template != null)
        {
            Property prop = master_end_template.get(Ids.EXTENT);
            if (!prop.getIsReadOnly())
            {
                old = prop.setRefersTo(6);
            }
            _extent_end = prop.getMps(this);
            if (!prop.getIsReadOnly())
            {
                prop.setRefersTo(old);
            }
            _region_end.setExists(true);
        }

        // Placement runs before, after, start, end. The helpers read only the existence flags,
        // extents and precedence set above, so this order mainly fixes the order of the
        // used-regions list, which accept follows.
        if (master_before_template != null)
        {
            // Traits come from the template, then the default xsl-region name given at creation is
            // replaced by the template's region-name, which is the name getRegion matches first.
            _region_before.appendAttributesFrom(master_before_template).calcTraits();
            _region_before.setName(master_before_template.get(Ids.REGION_NAME).getString(master_before_template));
            _used_regions.push_back(_region_before);
            placeRegionBefore();
        }

        if (master_after_template != null)
        {
            _region_after.appendAttributesFrom(master_after_template).calcTraits();
            _used_regions.push_back(_region_after);
            master_after_template.get(Ids.REGION_NAME).getString(master_after_template);
            _region_after.setName(master_after_template.get(Ids.REGION_NAME).getString(master_after_template));
            placeRegionAfter();
        }

        if (master_start_template != null)
        {
            _region_start.appendAttributesFrom(master_start_template).calcTraits();
            _used_regions.push_back(_region_start);
            _region_start.setName(master_start_template.get(Ids.REGION_NAME).getString(master_start_template));
            placeRegionStart();
        }

        if (master_end_template != null)
        {
           _region_end.appendAttributesFrom(master_end_template).calcTraits();
            _used_regions.push_back(_region_end);
            _region_end.setName(master_end_template.get(Ids.REGION_NAME).getString(master_end_template));
            placeRegionEnd();
        }
        return this;
    }

    /**creates the logical_page's body regions, with their extension regions,
     * from the page-master
     *
     * the new regions are appended to the used_regions list
     *
     */
    public LogicalPage createBodyRegions(RenderingContext rc, FOSimplePageMaster master)
    {
        // Each body template yields one body region, pushed to both lists, plus optional start and
        // end extension regions pushed only to the used list after it. A null template list leaves
        // the page with no body regions.
        GenericList body_region_templates = master.getBodyRegionTemplates();

        if (body_region_templates != null)
        {
            Iterator body_region_templateitr =  body_region_templates.iterator();

            while (body_region_templateitr.hasNext())
            {
                RegionTemplateInPageMaster body_region_template = (RegionTemplateInPageMaster) body_region_templateitr.next();

                // Body margins are measured inside the page reference area's content rectangle,
                // not the page.
                int body_margin_left    = body_region_template.get(Ids.MARGIN_LEFT).getMps(this);
                int body_margin_right   = body_region_template.get(Ids.MARGIN_RIGHT).getMps(this);
                int body_margin_top     = body_region_template.get(Ids.MARGIN_TOP).getMps(this);
                int body_margin_bottom  = body_region_template.get(Ids.MARGIN_BOTTOM).getMps(this);

                String name = body_region_template.get(Ids.REGION_NAME).getString(body_region_template);
                // Type code 4 with limited set to false gives a FORegionBody with the template's
                // column count and gap.
                FORegion body_region = createRegion(rc, false, name, body_region_template, 4);
                body_region.setExists(true).appendAttributesFrom(body_region_template).calcTraits();

                FOExtensionRegionStart extension_region_start = null;
                FOExtensionRegionEnd extension_region_end = null;

                RegionTemplateInPageMaster extension_template_start = body_region_template.getExtensionRegionTemplateStart();
                RegionTemplateInPageMaster extension_template_end = body_region_template.getExtensionRegionTemplateEnd();

                if (extension_template_start != null)
                {
                    String extn_name = extension_template_start.get(Ids.REGION_NAME).getString(extension_template_start);
                    // The cast holds because createRegion builds an FOExtensionRegionStart for
                    // type code 7.
                    extension_region_start = (FOExtensionRegionStart)
                        createRegion(rc, false, extn_name, extension_template_start, 7);
                    extension_region_start.setExists(true).appendAttributesFrom(extension_template_start).calcTraits();
                    body_region.setExtensionRegionStart(extension_region_start);
                }

                if (extension_template_end != null)
                {
                    String extn_name = extension_template_end.get(Ids.REGION_NAME).getString(extension_template_end);
                    // The cast holds because createRegion builds an FOExtensionRegionEnd for type
                    // code 8.
                    extension_region_end = (FOExtensionRegionEnd)
                        createRegion(rc, false, extn_name, extension_template_end, 8);
                    extension_region_end.setExists(true).appendAttributesFrom(extension_template_end).calcTraits();
                    body_region.setExtensionRegionEnd(extension_region_end);
                }

                //apply page offsets
                _used_regions.push_back(body_region);
                // The body list feeds getRegion, getBodyRegion and disposal, while the used list
                // feeds traits, content rectangles and visiting.
                _body_regions.push_back(body_region);

                // Example: content inline 468 with body margins 18 left and 18 right gives a body
                // width of 432 starting at 18.
                body_region.allocation_offset_before_edge = body_margin_top;
                body_region.allocation_offset_start_edge  = body_margin_left;
                body_region.allocation_inline_progression_dimension  = _page_reference_area.content_inline_progression_dimension  - body_margin_left - body_margin_right;
                body_region.allocation_block_progression_dimension   = _page_reference_area.content_block_progression_dimension   - body_margin_top  - body_margin_bottom;

                //extended regions
                if (extension_region_start != null)
                {
                    // Extent and distance are resolved against the extension region itself, whose
                    // attributes and traits were set from its template above.
                    int extent = extension_region_start.get(Ids.EXTENT).getMps(extension_region_start);
                    int distance = extension_region_start.get(Ids.DISTANCE).getMps(extension_region_start);

                    // placed before the body region, separated from it by the distance
                    extension_region_start.allocation_block_progression_dimension      = body_region.allocation_block_progression_dimension;
                    extension_region_start.allocation_inline_progression_dimension     = extent;
                    // Start edge is body start minus extent minus distance: body start 18, extent
                    // 100 and distance 12 give -94, before the reference area's start edge.
                    extension_region_start.allocation_offset_start_edge = body_region.allocation_offset_start_edge - extension_region_start.allocation_inline_progression_dimension;
                    extension_region_start.allocation_offset_start_edge  -= distance;
                    extension_region_start.allocation_offset_before_edge = body_region.allocation_offset_before_edge;
                    // Extension regions follow their body region in the used list, so each body is
                    // visited before its extensions.
                    _used_regions.push_back(extension_region_start);
                }

                if (extension_template_end != null)
                {
                    int extent = extension_region_end.get(Ids.EXTENT).getMps(extension_region_end);
                    int distance = extension_region_end.get(Ids.DISTANCE).getMps(extension_region_end);

                    extension_region_end.allocation_block_progression_dimension   = body_region.allocation_block_progression_dimension;
                    extension_region_end.allocation_inline_progression_dimension  = extent;
                    // End extension starts past the body's end edge plus the distance: 18 + 432 +
                    // 12 gives 462.
                    extension_region_end.allocation_offset_start_edge = body_region.allocation_offset_start_edge + body_region.allocation_inline_progression_dimension + distance;
                    extension_region_end.allocation_offset_before_edge  = body_region.allocation_offset_before_edge;
                    _used_regions.push_back(extension_region_end);
                }
            }
        }
        return this;
    }

    /**calculates the content rectangles of the used regions
     */
    public LogicalPage calculateRegionContentRectangles()
    {
        // recreateRegions calls this only after both create steps, so every used region already
        // has its allocation offsets and dimensions.
        Iterator regionitr = _used_regions.iterator();

        while (regionitr.hasNext())
        {
            FORegion region = (FORegion)regionitr.next();
            region.calculateContentRectangle();
        }

        return this;
    }

    /**calculates the traits of the used regions
     */
    public LogicalPage calculateRegionTraits()
    {
        // Recomputes traits for every used region, including those whose traits were calculated
        // when they were created.
        Iterator regionitr = _used_regions.iterator();

        while (regionitr.hasNext())
        {
            FORegion region = (FORegion)regionitr.next();
            region.calcTraits();
        }

        return this;
    }

    public FORegion getRegion (String name)
    {
        // Throws rather than returning null when no region matches.
        return getRegion(name, true);
    }

    public FORegion getRegion(String name, boolean exceptionIfMissing)
    {
        FORegion regionBody;

        // Exact names are tried first, against existing static regions in the order before, after,
        // start, end, then existing body regions. The static fields are dereferenced without null
        // checks, so this needs createStaticRegions to have run and disposeOfCurrentPage not to
        // have run.
        if ((_region_before.getExists()) && (_region_before.getName().equals(name)))
        {
            return _region_before;
        }
        else
        if ((_region_after.getExists()) && (_region_after.getName().equals(name)))
        {
            return _region_after;
        }
        else
        if ((_region_start.getExists()) && (_region_start.getName().equals(name)))
        {
            return _region_start;
        }
        else
        if ((_region_end.getExists()) && (_region_end.getName().equals(name)))
        {
            return _region_end;
        }
        else
        {
            Iterator regionBodyitr = _body_regions.iterator();
            while (regionBodyitr.hasNext())
            {
                regionBody = (FORegion)regionBodyitr.next();

                if ((regionBody.getExists()) && (regionBody.getName().equals(name)))
                {
                    return regionBody;
                }
            }
        }

        // fall back to the default region names
        if ("xsl-region-body".equals(name))
        {
            // The first existing body region in master order answers for xsl-region-body, so a
            // master whose only body is named main still serves a flow that names xsl-region-body.
            Iterator regionBodyitr = _body_regions.iterator();
            while (regionBodyitr.hasNext())
            {
                regionBody = (FORegion)regionBodyitr.next();

                if (regionBody.getExists())
                {
                    return regionBody;
                }
            }
        }

        // The default static names act as aliases only when no region was found by exact name, and
        // only for regions that exist on this master.
        if ("xsl-region-after".equals(name) && _region_after.getExists())
        {
            return _region_after;
        }

        if ("xsl-region-before".equals(name) && _region_before.getExists())
        {
            return _region_before;
        }

        if ("xsl-region-end".equals(name) && _region_end.getExists())
        {
            return _region_end;
        }

        if ("xsl-region-start".equals(name) && _region_start.getExists())
        {
            return _region_start;
        }

        // Null is returned only when the caller opted out of the exception.
        if (exceptionIfMissing)
        {
            throw new IbexException("an fo:flow references a page-master '" + _single_page_master_name+ "' which does not have a region with region-name='" + name + "'");
        }
        return null;
    }

    public FORegion getBodyRegion(String region_name)
    {
        // Returns null for an empty body list or a name that StringHelper.empty rejects.
        if ((GenericList.empty(_body_regions)) || (StringHelper.empty(region_name)))
        {
            return null;
        }

        // Matches by exact name only, without checking existence or accepting xsl-region-body as
        // an alias, unlike getRegion.
        Iterator regionitr = _body_regions.iterator();
        while (regionitr.hasNext())
        {
            FORegion region = (FORegion)regionitr.next();
            if (region_name.equals(region.getName()))
            {
                return region;
            }
        }
        return null;
    }

    public FORegion getBodyRegionFirst()
    {
        // The first body region is the first template in the master's order.
        if (GenericList.empty(_body_regions))
        {
            return null;
        }
        else
        {
            return (FORegion)_body_regions.first();
        }
    }

    public FORegion getHeaderRegion()
    {
       // Returns the before region only when the master defines it, otherwise null.
       if (_region_before.getExists())
       {
           return _region_before;
       }

       return null;
    }

    public FORegion getFooterRegion()
    {
       // Returns the after region only when the master defines it, otherwise null.
       if (_region_after.getExists())
       {
           return _region_after;
       }

       return null;
    }

    public int getContentRectangleWidth()
    {
        // This is the page width minus left and right margins, the allocation width, which is not
        // swapped when the reference area is rotated by 90 or 270.
        return _page_reference_area.allocation_inline_progression_dimension;
    }

    public void Dispose()
    {
        // Disposes the regions but keeps the field references, unlike disposeOfCurrentPage, which
        // releases the regions and nulls them. Body regions are disposed through the body list;
        // the used list is only cleared.
        if (_annotations != null)
        {
            _annotations.clear();
        }

        if (_region_before != null)
        {
            _region_before.Dispose();
        }

        if (_region_after != null)
        {
            _region_after.Dispose();
        }

        if (_region_start != null)
        {
            _region_start.Dispose();
        }

        if (_region_end != null)
        {
            _region_end.Dispose();
        }

        if (!GenericList.empty(_body_regions))
        {
            Iterator regionBodyitr = _body_regions.iterator();
            while (regionBodyitr.hasNext())
            {
                FORegion regionBody = (FORegion)regionBodyitr.next();
                regionBody.Dispose();
            }
        }

        if (!GenericList.empty(_used_regions))
        {
            _used_regions.clear();
        }
    }

    /////////////////////////////////////////////////////////////
    /// places the before region at the top of the page reference area,
    /// narrowed by the start and end regions unless it has precedence
    private void placeRegionBefore()
    {
        _region_before.allocation_offset_before_edge = 0;
        _region_before.allocation_offset_start_edge  = 0;
        _region_before.allocation_block_progression_dimension   =  _extent_before;
        _region_before.allocation_inline_progression_dimension  =  _page_reference_area.content_inline_progression_dimension;

        // Without precedence the before region gives up the corners: content width 468 with start
        // extent 50 and end extent 40 gives offset 50 and width 378.
        if (!_before_region_has_precedence)
        {
            if (_region_start.getExists())
            {
            _region_before.allocation_offset_start_edge  += _extent_start;
            _region_before.allocation_inline_progression_dimension -= _extent_start;
            }

            if (_region_end.getExists())
            {
            _region_before.allocation_inline_progression_dimension -= _extent_end;
            }
        }
    }

    /// places the after region at the bottom of the page reference area,
    /// narrowed by the start and end regions unless it has precedence
    private void placeRegionAfter()
    {
        // Sits at the bottom of the reference area: content block 720 and after extent 36 give a
        // before-edge offset of 684.
        _region_after.allocation_offset_before_edge     = _page_reference_area.content_block_progression_dimension  - _extent_after;
        _region_after.allocation_offset_start_edge      = 0;
        _region_after.allocation_block_progression_dimension       = _extent_after;
        _region_after.allocation_inline_progression_dimension      = _page_reference_area.content_inline_progression_dimension;

        // Corner handling matches the before region's: without precedence the start and end
        // extents are cut from the width.
        if (!_after_region_has_precedence)
        {
            if (_region_start.getExists())
            {
                _region_after.allocation_offset_start_edge  += _extent_start;
                _region_after.allocation_inline_progression_dimension  -= _extent_start;
            }

            if (_region_end.getExists())
            {
                _region_after.allocation_inline_progression_dimension -= _extent_end;
            }
        }
    }

    /// places the start region along the start edge of the page reference area,
    /// shortened by the before and after regions where they have precedence
    private void placeRegionStart()
    {
        _region_start.allocation_offset_before_edge = 0;
        _region_start.allocation_offset_start_edge  = 0;
        _region_start.allocation_inline_progression_dimension       = _extent_start;
        _region_start.allocation_block_progression_dimension        = _page_reference_area.content_block_progression_dimension;

        // With before and after both present and having precedence, extents 36 and 36 shorten a
        // 720 block dimension to 648, starting at 36.
        if (_region_before != null)
        {
            if ((_region_before.getExists()) && (_before_region_has_precedence))
            {
            _region_start.allocation_block_progression_dimension -=  _extent_before;

            _region_start.allocation_offset_before_edge += _extent_before;
            }
        }

        if (_region_after != null)
        {
            if ((_region_after.getExists()) && (_after_region_has_precedence))
            {
            _region_start.allocation_block_progression_dimension -= _extent_after;
            }
        }
    }

    /// places the end region along the end edge of the page reference area,
    /// shortened by the before and after regions where they have precedence
    private void placeRegionEnd()
    {
        //relative to the page_reference_area
        _region_end.allocation_offset_before_edge = 0;
        // Aligned to the end edge: content width 468 with end extent 40 gives a start-edge offset
        // of 428.
        _region_end.allocation_offset_start_edge  = _page_reference_area.content_inline_progression_dimension - _extent_end;
        _region_end.allocation_inline_progression_dimension       = _extent_end;
        _region_end.allocation_block_progression_dimension        = _page_reference_area.content_block_progression_dimension;

        // Shortened vertically by the same before and after rules as the start region.
        if ((_region_before != null))
        {
            if ((_region_before.getExists()) && (_before_region_has_precedence))
            {
            _region_end.allocation_block_progression_dimension -=  _extent_before;

            _region_end.allocation_offset_before_edge += _extent_before;
            }
        }

        if ((_region_after != null))
        {
            if ((_region_after.getExists()) && (_after_region_has_precedence))
            {
            _region_end.allocation_block_progression_dimension -= _extent_after;
            }
        }
    }

    /////////////////////////////////////////////////////////////
    /// used to enable digital signatures on this page
    public void enableDigitalSignature()
    {
        // Nothing here resets the flag, so it stays on for the rest of this page's life.
        _digitalSignatureEnabled = true;
    }

    public boolean isDigitalSignatureEnabled()
    {
        return _digitalSignatureEnabled;
    }

    /////////////////////////////////////////////////////////////
    /// recreates the regions on this logical page from the named page-master
    public void recreateRegions(RenderingContext rc, FOPageSequence ps, String nameOfPageReferenceMaster)
    {
        // Looks the master up by name in the layout master set of the rendering context.
        InternalFODocument document = (InternalFODocument)rc.getDocument();
        StringToPageMasterMap mastersMap = rc.getLayoutMasterSet().getPageMasters();

        // A name mapping to something other than a simple page master fails this cast with
        // ClassCastException.
        FOSimplePageMaster master = (FOSimplePageMaster)mastersMap.get(nameOfPageReferenceMaster);

        // An unknown master name stops layout with an IbexException rather than leaving the page
        // without regions.
        if (master == null)
        {
            throw new IbexException(" a page-sequence uses 181 '" + nameOfPageReferenceMaster + "'" + " which was not found");
        }

        // Attributes are cleared before copying the master's, so values from a master used earlier
        // on this page do not remain.
        this.clearAttributes();
        this.appendAttributesFrom(master);

        // create the viewport/reference areas used by logical_page
        setupViewportReferenceAreas(ps, master);

        // and create the traits for the static regions
        createStaticRegions(rc, master);

        // create the body regions
        createBodyRegions(rc, master);

        // calc the content rectangles
        calculateRegionContentRectangles();

        // calc the region traits
        calculateRegionTraits();

        // Resets the vertical offset once all regions are rebuilt.
        initialiseOffset();
    }

    public void accept(IVisitor visitor)
    {
        // The page is pushed around the visit of its used regions, which are visited in list
        // order: the present static regions before, after, start, end, then each body region
        // followed by its extension regions.
        visitor.push(this);
        _used_regions.accept(visitor);
        visitor.pop();
    }

    public GenericList getBodyRegions()
    {
        // Returns the list itself, not a copy.
        return _body_regions;
    }

    public void disposeOfCurrentPage()
    {
        // Releases every body and static region and drops the area and annotation references; the
        // viewport and reference areas are not recreated, so recreateRegions cannot be used on
        // this page afterwards.
        _annotations = null;
        if (!GenericList.empty(_body_regions))
        {
            Iterator regionitr = _body_regions.iterator();
            while (regionitr.hasNext())
            {
                FORegion region = (FORegion)regionitr.next();
                region.release();
            }

            _body_regions.clear();
        }

        _page_reference_area = null;
        _page_viewport_area  = null;

        if (_region_before != null)
        {
            _region_before.release();
            _region_before = null;
        }

        if (_region_after != null)
        {
            _region_after.release();
            _region_after = null;
        }

        if (_region_start != null)
        {
            _region_start.release();
            _region_start = null;
        }

        if (_region_end != null)
        {
            _region_end.release();
            _region_end = null;
        }

        // Cleared last, after the body and static regions it also referenced have been released.
        _used_regions.clear();
    }
}
