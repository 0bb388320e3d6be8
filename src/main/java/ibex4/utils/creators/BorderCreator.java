/*
 * Turns an object's borders into PointPaths appended to a segment list, either for a whole box or
 * for one column slice of a table cell that spans several columns. createBorders reads per-column
 * styles and colours from the source's borders and swaps start and end for right-to-left content.
 * It then works out the outer, inner and middle rectangles of the border band, with the top edge
 * at y = 0 and the bottom at minus the block-progression dimension, and hands them to drawBorders.
 * drawBorders first strokes any rounded corners as one outline, then draws each side with a
 * positive width through a per-style routine; style 8 is delegated to the abstract *Solid hooks
 * that subclasses supply. Every path is created through startNewPath, so the segment list receives
 * paths in drawing order, and width and clip-offset fields must be set before the side routines
 * and clip helpers read them.
 */
package ibex4.utils.creators;

import ibex4.color.FOColour;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOTable;
import ibex4.formattingobjects.FOTableCell;
import ibex4.logical.ObjectWithAttributes;
import ibex4.logical.PointPath;
import ibex4.logical.XY;
import ibex4.renderer.RenderingContext;
import ibex4.utils.Corners;
import ibex4.utils.SegmentListWrapper;
import ibex4.utils.curves.Bezier;
import ibex4.utils.curves.BezierResult;

/**
 * Builds the border paths of an object with attributes into a segment list.
 */
public abstract class BorderCreator
extends DecorationCreator {

    /**
     * Keeps the rendering context, source and target segment list for later calls; _borders is
     * only fetched when the source is non-null, and createBorders reads both _source and _borders
     * without checking, so it needs a non-null source.
     */
    public BorderCreator(RenderingContext rc,
                         ObjectWithAttributes source,
                         SegmentListWrapper block) {
        this._rc = rc;
        this._source = source;
        if ( null != this._source ) {
            this._borders = this._source.getBorders();
        }
        this._border_block = block;
    }

    /**
     * @return the region this shape may need to overflow into
     */
    protected abstract int getClipRegionExpansion();

    //*****************************************************
    //********************* SPI ***************************
    //*****************************************************

    protected abstract void drawLeftBorderSolid(final RenderingContext rc, final Corners corners, final FOColour c);
    /**
     * Each *Solid hook is reached only from the matching side routine when that side's style is 8
     * and the border is not curved, and it receives the corners already narrowed for a partial
     * column slice.
     */
    protected abstract void drawRightBorderSolid(final RenderingContext rc, final Corners corners, final FOColour c);
    /**
     * Only the top and bottom hooks get the column being rendered, since those are the only sides
     * drawn on a middle column of a spanning cell.
     */
    protected abstract void drawTopBorderSolid(final RenderingContext rc, final Corners corners,
                                               final FOColour c, final int column_number_to_render);
    protected abstract void drawBottomBorderSolid(final RenderingContext rc,
                                                  final Corners corners,
                                                  final FOColour c,
                                                  final int column_number_to_render);

    //*****************************************************
    //***************** End of SPI ************************
    //*****************************************************

    protected PointPath startNewPath(int width) {
        // The path is pushed onto the block before anything is drawn into it, so the block order
        // matches creation order and the path is registered even if the caller adds no segments.
        PointPath fpp = new PointPath(_rc);
        this._border_block.push_back(fpp);
        fpp.setWidth(width);
        return fpp;
    }
    /**
     * Same as the width overload but leaves the PointPath's default width, for callers that set
     * width per segment afterwards.
     */
    protected PointPath startNewPath() {
        PointPath fpp = new PointPath(_rc);
        this._border_block.push_back(fpp);
        return fpp;
    }

    /**
     * Entry point for one rendered column: it needs the first and last columns the source covers
     * and the column being drawn, all in the same numbering, and for a non-table source the three
     * are normally equal so every side may be drawn.
     */
    public void createBorders(RenderingContext rc,
                              ObjectWithAttributes priority_source,
                              int column_number_of_first_column_covered,
                              int column_number_of_last_column_covered,
                              int column_number_to_render) {

        boolean is_left_column_in_cell = false;
        boolean is_rightmost_column_in_cell = false;

        // Only the first column of a span may draw a left border and only the last may draw a
        // right one; for a cell over columns 2 to 4 drawn at column 3, both flags are false.
        is_left_column_in_cell = (column_number_to_render == column_number_of_first_column_covered);
        is_rightmost_column_in_cell = (column_number_to_render == column_number_of_last_column_covered);

        // Zero-based position of the rendered column inside the cell, used below to pick
        // per-column styles and colours; in the 2-to-4 example drawing column 3 it is 1.
        _column_offset_within_cell = column_number_to_render - column_number_of_first_column_covered;


        // When calculateRotatedBorderWidths reports false, no path is added; otherwise the width
        // fields are read from here on.
        boolean any = this.calculateRotatedBorderWidths();
        if ( !any ) {
            return;
        }

        // Zeroing rather than skipping keeps the inner rectangle flush with the outer one on
        // interior columns, so the top and bottom bands run straight across the slice.
        if ( ! is_left_column_in_cell ) {
            this._left_width = 0;
        }
        if ( ! is_rightmost_column_in_cell ) {
            this._right_width = 0;
        }


        // Before and after map to top and bottom, start and end to left and right, each taken for
        // this column's offset within the cell.
        int top_style    = this._borders.getStyleBefore(_column_offset_within_cell);
        int bottom_style = this._borders.getStyleAfter(_column_offset_within_cell);
        int left_style   = this._borders.getStyleStart(_column_offset_within_cell);
        int right_style  = this._borders.getStyleEnd(_column_offset_within_cell);

        FOColour top_color   = this._borders.getColorBefore(_column_offset_within_cell);
        FOColour bottom_color= this._borders.getColorAfter(_column_offset_within_cell);
        FOColour left_color  = this._borders.getColorStart(_column_offset_within_cell);
        FOColour right_color = this._borders.getColorEnd(_column_offset_within_cell);

        // For right-to-left content at 0 or 180 degrees (any multiple of 180, negatives included),
        // start is on the right, so styles and colours of the two sides are exchanged; widths are
        // left as they are.
        if ( this._source.traits_rtl && this._source.getRotationDegreesChecked() % 180 == 0 ) {
            int tmpStyle = left_style;  left_style = right_style;  right_style = tmpStyle;
            FOColour tmpColor = left_color; left_color = right_color; right_color = tmpColor;
        }

        Corners corners = new Corners();

        // For a spanning table cell, these hold the summed widths of the covered columns to the
        // left and right of the rendered one, so the slice's outer box covers only its own column.
        int indentLeftForPartialBorder = 0;
        int indentRightForPartialBorder = 0;
        if ( _source instanceof FOTableCell ) {
            FOTableCell cell = (FOTableCell)_source;
            if ( cell.getColspan() > 1 ) {
                FOTable table = cell.getContainingTable();
                if ( null != table ) {
                    final int [] widths = table.getColWidths();
                    if ( null != widths ) {
                        // Sums columns from the first covered up to but not including the rendered
                        // one; indices outside the width array are skipped rather than failing,
                        // and a cell with colspan 1 leaves both indents at 0.
                        for ( int offsetCol = column_number_of_first_column_covered;
                              offsetCol < column_number_to_render;
                              offsetCol++ ) {
                            if ( offsetCol >= 0 && offsetCol < widths.length ) {
                                indentLeftForPartialBorder += widths[offsetCol];
                            }
                        }
                        // Sums the columns after the rendered one through the last covered; e.g.
                        // spanning 2 to 4, drawing 3 with widths[2]=3000 and widths[4]=2000 gives
                        // left 3000 and right 2000.
                        for ( int offsetCol = column_number_to_render + 1;
                              offsetCol <= column_number_of_last_column_covered;
                              offsetCol++ ) {

                            if ( offsetCol >= 0 && offsetCol < widths.length ) {
                                indentRightForPartialBorder += widths[offsetCol];
                            }
                        }
                    }
                }
            }
        }

        // Outer box in the source's own frame: the top edge is at 0 and y goes negative downward,
        // so with a block-progression dimension of 5000, outer_bottom is -5000.
        corners.outer_left = indentLeftForPartialBorder;
        corners.outer_top   = 0;
        corners.outer_right = _source.allocation_inline_progression_dimension  - indentRightForPartialBorder;
        corners.outer_bottom= corners.outer_top - _source.allocation_block_progression_dimension;

        // Inner corners move inward by each side's width: left 500 and top 400 give inner_left 500
        // and inner_top -400, while inner_bottom adds the bottom width because the bottom edge is
        // negative.
        corners.inner_left  = corners.outer_left + _left_width;
        corners.inner_right = corners.outer_right - _right_width;
        corners.inner_top   = corners.outer_top  - _top_width;
        corners.inner_bottom= corners.outer_bottom + _bottom_width;

        // Radii come from the source's extension attributes converted with getMps; any positive
        // value makes drawBorders take the curved path.
        if ( null != _source ) {
            // Corner radii: top-left, top-right, bottom-left, bottom-right
            corners.radius_top_left    = this._source.get(Ids.IBEX_RADIUS_TOP_LEFT).getMps(this._source);
            corners.radius_top_right   = this._source.get(Ids.IBEX_RADIUS_TOP_RIGHT).getMps(this._source);
            corners.radius_bottom_left = this._source.get(Ids.IBEX_RADIUS_BOTTOM_LEFT).getMps(this._source);
            corners.radius_bottom_right= this._source.get(Ids.IBEX_RADIUS_BOTTOM_RIGHT).getMps(this._source);

        }

        // Middle lines sit halfway across each band with integer division, e.g. outer_left 0 and
        // inner_left 500 give middle_left 250; inner_top -400 and outer_top 0 give middle_top
        // -200.
        corners.middle_left   = corners.outer_left + (corners.inner_left - corners.outer_left)/2;
        corners.middle_right  = corners.inner_right + (corners.outer_right - corners.inner_right)/2;
        corners.middle_top    = corners.inner_top + (corners.outer_top - corners.inner_top)/2;
        corners.middle_bottom = corners.outer_bottom + (corners.inner_bottom - corners.outer_bottom)/2;

        // Argument order here is top, bottom, right, left, which drawBorders expects; swapping two
        // of them would silently draw the wrong side's style.
        this.drawBorders( rc,
                          corners,
                          top_style,
                          bottom_style,
                          right_style,
                          left_style,
                          top_color,
                          bottom_color,
                          right_color,
                          left_color,
                          column_number_to_render);
    }

    /**
     * Draws the curved outline first, then sets the shared clip offset, then the four sides in the
     * order left, right, top, bottom, so their paths land in the block in that order after any
     * curve paths.
     */
    private void drawBorders(RenderingContext rc,
                             Corners corners,
                             int top_style,
                             int bottom_style,
                             int right_style,
                             int left_style,
                             FOColour top_color,
                             FOColour bottom_color,
                             FOColour right_color,
                             FOColour left_color,
                             int column_number_to_render) {
        // A single positive radius on any corner is enough to route solid sides through the
        // one-outline curve.
        boolean curved = ( corners.radius_bottom_left > 0 || corners.radius_bottom_right > 0 || corners.radius_top_left > 0 || corners.radius_top_right > 0 );

        if ( curved ) {
                this.drawBorderAsSingleCurve(rc, corners, top_style, bottom_style, right_style, left_style, top_color, bottom_color, right_color, left_color);
        }

        // The largest side width is added to the subclass's expansion to form
        // _effective_clip_offset, e.g. widths 500, 300, 400, 200 and an expansion of 100 give 600.
        this._max_width = Math.max(_right_width,_left_width);
        this._max_width = Math.max(this._max_width,this._top_width);
        this._max_width = Math.max(this._max_width,this._bottom_width);
        // Set before any side routine runs, because the *Solid hooks they call may use
        // getVerticalClipOffset and getHorizontalClipOffset, which read this field.
        this._effective_clip_offset =  this.getClipRegionExpansion() + this._max_width;

        // Solid sides of a curved border are already drawn by the single curve
        if ( this._left_width > 0 && ! ( curved && 8 == left_style ) ) {
            this.drawLeftBorder(rc, corners, top_style, bottom_style, right_style, left_style, top_color, bottom_color, right_color, left_color);
        }

        if ( this._right_width > 0 && ! ( curved && 8 == right_style ) ) {
            this.drawRightBorder(rc, corners, top_style, bottom_style, right_style, left_style, top_color, bottom_color, right_color, left_color);
        }

        if ( this._top_width > 0 && ! ( curved && 8 == top_style ) ) {
            this.drawTopBorder(rc, corners, top_style, bottom_style, right_style, left_style, top_color, bottom_color, right_color, left_color, column_number_to_render );
        }

        if ( this._bottom_width > 0  && ! ( curved && 8 == bottom_style ) ) {
            this.drawBottomBorder(rc, corners, top_style, bottom_style, right_style, left_style, top_color, bottom_color, right_color, left_color, column_number_to_render);
        }
    }

    /**
     * Draws the top band between the outer top edge and inner_top in the shape selected by
     * top_style; styles outside the handled cases add no path.
     */
    private void drawTopBorder(RenderingContext rc,
                               Corners corners,
                               int top_style,
                               int bottom_style,
                               int right_style,
                               int left_style,
                               FOColour top_color, FOColour bottom_color, FOColour right_color, FOColour left_color,
                               int column_number_to_render) {
        PointPath fpp = null;
        int lineWidth  = 0;
        XY inner_right = new XY(corners.inner_right, corners.inner_top);
        XY inner_left  = new XY(corners.inner_left,corners.inner_top);

        // For styles 2 to 5 the outer and inner fills are shaded; top and left use darker where
        // bottom and right use lighter for the same style, so opposite sides get opposite shades.
        FOColour outside        = top_color;
        FOColour inside         = top_color;
        switch (top_style) {
        case 2:
            inside = outside = top_color.darker();
            break;
        case 3:
            outside = top_color.darker();
            inside  = top_color.lighter();
            break;
        case 4:
            inside = outside = top_color.lighter();
            break;
        case 5:
            outside = top_color.lighter();
            inside  = top_color.darker();
            break;
        default:
            // Do nothing
        }
        // The fill cases draw a trapezoid from both outer top corners to both inner top corners,
        // so its slanted ends meet the left and right bands along the corner diagonals.
        switch (top_style) {
        case 2:
        case 3:
        case 4:
        case 5:
            fpp = startNewPath();
            fpp.setFillColor(outside)
                .moveTo(corners.outer_left, corners.outer_top)
                .lineTo(corners.outer_right, corners.outer_top)
                .lineTo(inner_right)
                .lineTo(inner_left)
                .closeSubPath()
                .fill();

            // For styles 3 and 5 a second trapezoid, starting halfway into the band, is painted
            // over the first, leaving the outer half in one shade and the inner half in the other.
            if ( ((5 == top_style) ||
                  (3 == top_style))) {
                // Fill the inner half of the border with the contrasting shade
                fpp = startNewPath();
                fpp.setFillColor(inside);
                // The halfway corner is offset by half the left and top widths, e.g. left 500 and
                // top 400 from (0, 0) give (250, -200).
                XY new_outer_top_left = new XY();
                new_outer_top_left.ax = corners.outer_left + this._left_width / 2;
                new_outer_top_left.ay = corners.outer_top - this._top_width / 2;

                XY new_outer_top_right = new XY();
                new_outer_top_right.ax = corners.outer_right - this._right_width / 2;
                new_outer_top_right.ay = corners.outer_top - this._top_width / 2;

                fpp.moveTo(new_outer_top_left)
                    .lineTo(new_outer_top_right)
                    .lineTo(corners.inner_right, corners.inner_top)
                    .lineTo(corners.inner_left, corners.inner_top)
                    .closeSubPath()
                    .fill();
            }

            break;
        // Style 7 gets a dashed pattern and style 6 a dotted one; both are stroked as one line
        // along the centre of the band with the full top width.
        case 6:
        case 7: {
            if (7 == top_style) {
                fpp = startNewPath();
                fpp.setDashed();
            } else {
                fpp = startNewPath();
                fpp.setDotted();
            }

            XY start = new XY();
            start.ax = corners.outer_left;
            start.ay = corners.outer_top - _top_width / 2;
            XY end = new XY();
            // The end point is placed the band's full horizontal extent to the right of the start,
            // measured with abs, so the line always runs left to right.
            end.ax = start.ax + Math.abs(corners.outer_right-corners.outer_left);
            end.ay = start.ay;
            fpp.moveTo(start)
                .lineTo(end)
                .setStrokingColor(rc, top_color)
                .setWidth(_top_width)
                .stroke();

            break;
        }
        // The solid top is left to the subclass, which also receives the column so it can handle
        // partial slices of spanning cells.
        case 8: {
            this.drawTopBorderSolid(rc, corners, top_color, column_number_to_render);
            break;
        }
        // Style 9 strokes two thinner lines of one width, each kept inside the band: one hugging
        // the outer edge and one hugging the inner edge.
        case 9: {
            // The line width is the band width times the DoubleBorderProportion setting, truncated
            // to int; e.g. width 900 with a proportion of 0.3 gives 270.
            lineWidth = (int) (this._top_width * rc.Settings.DoubleBorderProportion);
            fpp = startNewPath();
            fpp.setStrokingColor(rc, top_color)
                .setWidth(lineWidth);
            // The outer line's centre is half a line width below outer_top, so its upper edge lies
            // on the outer edge.
            fpp.moveTo(corners.outer_left, corners.outer_top - lineWidth / 2);
            fpp.lineTo(corners.outer_right, corners.outer_top - lineWidth / 2)
                .stroke();
            // The inner line sits half a line width above inner_top and is extended by one line
            // width past the inner corners so that it reaches into the side bands.
            fpp.moveTo(corners.inner_left - lineWidth, corners.inner_top + lineWidth / 2);
            fpp.lineTo(corners.inner_right + lineWidth, corners.inner_top + lineWidth / 2)
                .stroke();
            break;
        }
        default: {
            // Do nothing
        }
        }
    }

    /**
     * Mirror of drawTopBorder for the band between outer_bottom and inner_bottom; since the bottom
     * edge is the more negative one, every inward offset here is added instead of subtracted.
     */
    private void drawBottomBorder(RenderingContext rc,
                                  Corners corners,
                                  int top_style,
                                  int bottom_style,
                                  int right_style,
                                  int left_style,
                                  FOColour top_color, FOColour bottom_color, FOColour right_color, FOColour left_color,
                                  int column_number_to_render) {
        PointPath fpp = null;
        int lineWidth = 0;

        XY inner_right = new XY(corners.inner_right, corners.inner_bottom);
        XY inner_left  = new XY(corners.inner_left,corners.inner_bottom);

        FOColour outside        = bottom_color;
        FOColour inside         = bottom_color;
        // Shades are inverted relative to the top side: style 2 uses lighter here where the top
        // uses darker, and 3 and 5 swap which half is darker.
        switch (bottom_style) {
        case 2:
            inside = outside = bottom_color.lighter();
            break;
        case 3:
            inside = bottom_color.darker();
            outside  = bottom_color.lighter();
            break;
        case 4:
            inside = outside = bottom_color.darker();
            break;
        case 5:
            inside = bottom_color.lighter();
            outside  = bottom_color.darker();
            break;
        default:
            // Do nothing
        }

        // The outer trapezoid runs from both outer bottom corners to both inner bottom corners,
        // sharing the diagonal corner joins with the side bands.
        switch (bottom_style) {
        case 2:
        case 3:
        case 4:
        case 5:
            fpp = startNewPath();
            fpp.setFillColor(outside)
               .moveTo(corners.outer_left,   corners.outer_bottom)
               .lineTo(corners.outer_right,  corners.outer_bottom)
               .lineTo(inner_right)
               .lineTo(inner_left)
                .closeSubPath()
                .fill();

            // For styles 3 and 5, the inner half is repainted from points half a side width in and
            // half the bottom width up, e.g. left 500 and bottom 400 give (outer_left + 250,
            // outer_bottom + 200).
            if ( ((5 == bottom_style) ||
                  (3 == bottom_style))) {
                // Fill the inner half of the border with the contrasting shade
                fpp = startNewPath();
                fpp.setFillColor(inside);
                XY new_outer_bottom_left = new XY();
                new_outer_bottom_left.ax = corners.outer_left + this._left_width / 2;
                new_outer_bottom_left.ay = corners.outer_bottom + this._bottom_width / 2;

                XY new_outer_bottom_right = new XY();
                new_outer_bottom_right.ax = corners.outer_right - this._right_width / 2;
                new_outer_bottom_right.ay = corners.outer_bottom + this._bottom_width / 2;

                fpp.moveTo(new_outer_bottom_left)
                    .lineTo(new_outer_bottom_right)
                    .lineTo(corners.inner_right, corners.inner_bottom)
                    .lineTo(corners.inner_left, corners.inner_bottom)
                    .closeSubPath()
                    .fill();
            }
            break;
        case 6:
        case 7: {
            if (7 == bottom_style) {
                fpp = startNewPath();
                fpp.setDashed();
            } else {
                fpp = startNewPath();
                fpp.setDotted();
            }

            XY start = new XY();
            start.ax = corners.outer_left;
            // The dashed or dotted line runs along the band's centre, half the bottom width above
            // outer_bottom, stroked at the full bottom width.
            start.ay = corners.outer_bottom + _bottom_width / 2;
            XY end = new XY();
            end.ax = start.ax + Math.abs(corners.outer_right-corners.outer_left);
            end.ay = start.ay;
            fpp.moveTo(start)
                .lineTo(end)
                .setStrokingColor(rc, bottom_color)
                .setWidth(_bottom_width)
                .stroke();

            break;
        }
        case 8: {
            this.drawBottomBorderSolid(rc, corners, bottom_color, column_number_to_render);
            break;
        }
        // The outer line sits half a line width above outer_bottom and the inner one half a line
        // width below inner_bottom, so both stay inside the band; the inner one is again extended
        // one line width past each inner corner.
        case 9: {
            lineWidth = (int) (this._bottom_width * rc.Settings.DoubleBorderProportion);
            fpp = startNewPath();
            fpp.setStrokingColor(rc, bottom_color)
               .setWidth(lineWidth)
               .moveTo(corners.outer_left,  corners.outer_bottom + lineWidth / 2)
               .lineTo(corners.outer_right, corners.outer_bottom + lineWidth / 2)
               .stroke()
               .moveTo(corners.inner_left  - lineWidth, corners.inner_bottom - lineWidth / 2)
               .lineTo(corners.inner_right + lineWidth, corners.inner_bottom - lineWidth / 2)
               .stroke();
            break;
        }
        default: {
            // Do nothing
        }
        }
    }

    /**
     * Draws the right band between inner_right and outer_right; createBorders zeroes its width on
     * all but the last column of a span, and drawBorders then skips this routine.
     */
    private void drawRightBorder(RenderingContext rc,
                                 Corners corners,
                                 int top_style,
                                 int bottom_style,
                                 int right_style,
                                 int left_style,
                                 FOColour top_color, FOColour bottom_color, FOColour right_color, FOColour left_color) {
        PointPath fpp = null;
        int lineWidth = 0;

        XY innerTop    = new XY(corners.inner_right,corners.inner_top);
        XY innerBottom = new XY(corners.inner_right,corners.inner_bottom);

        FOColour outside        = right_color;
        FOColour inside         = right_color;
        // Uses the same shade mapping as the bottom side, opposite to left and top, so an outset
        // or inset look stays consistent around the box.
        switch (right_style) {
        case 2:
            inside = outside = right_color.lighter();
            break;
        case 3:
            inside = right_color.darker();
            outside  = right_color.lighter();
            break;
        case 4:
            inside = outside = right_color.darker();
            break;
        case 5:
            inside = right_color.lighter();
            outside  = right_color.darker();
            break;
        default:
            // Do nothing
        }

        switch (right_style) {
        case 2:
        case 4:
        case 3:
        case 5: {
            // The fill starts at the inner top corner, goes out to both outer right corners and
            // back to the inner bottom corner, giving mitred joins with the top and bottom bands.
            fpp = startNewPath();
                fpp.setFillColor(outside)
                    .moveTo(innerTop)
                    .lineTo(corners.outer_right, corners.outer_top)
                    .lineTo(corners.outer_right, corners.outer_bottom)
                    .lineTo(innerBottom)
                    .closeSubPath()
                    .fill();

            // The contrasting inner half reaches out to the vertical line half the right width in
            // from outer_right, with ends half the top and bottom widths inside the box.
            if ( ((5 == right_style) ||
                  (3 == right_style))) {
                // Fill the inner half of the border with the contrasting shade
                fpp = startNewPath();
                XY new_outer_top_right = new XY();
                new_outer_top_right.ax = corners.outer_right - this._right_width / 2;
                new_outer_top_right.ay = corners.outer_top - this._top_width / 2;

                XY new_outer_bottom_right = new XY();
                new_outer_bottom_right.ax = corners.outer_right - this._right_width / 2;
                new_outer_bottom_right.ay = corners.outer_bottom + this._bottom_width / 2;

                fpp.setFillColor(inside)
                    .moveTo(corners.inner_right, corners.inner_top)
                   .lineTo(new_outer_top_right.ax, new_outer_top_right.ay)
                   .lineTo(new_outer_bottom_right)
                   .lineTo(corners.inner_right, corners.inner_bottom)
                   .closeSubPath()
                   .fill();
            }
            break;
        }
        case 6:
        case 7: {
            fpp = startNewPath();
            if (7 == right_style) {
                fpp.setDashed();
            } else {
                fpp.setDotted();
            }

            // The dashed or dotted line runs along the right band's centre over the full outer
            // height, so it overlaps the top and bottom bands at the corners.
            XY start = new XY();
            start.ax = corners.outer_right - this._right_width / 2;
            start.ay = corners.outer_top;
            XY end = new XY();
            end.ax = start.ax;
            end.ay = corners.outer_bottom;
            fpp.moveTo(start)
                .lineTo(end)
                .setStrokingColor(rc, right_color)
                .setWidth(_right_width)
                .stroke();

            break;
        }
        case 8: {
            this.drawRightBorderSolid(rc, corners, right_color);
            break;
        }
        case 9: {
            // The two lines are kept inside the band: the inner one spans only the inner height,
            // while the outer one, hugging outer_right, spans the full outer height.
            lineWidth = (int) (this._right_width * rc.Settings.DoubleBorderProportion);
            fpp = startNewPath();
            fpp.setStrokingColor(rc, right_color).setWidth(lineWidth);
            // Both strokes share one path, colour and width; the first is stroked before the path
            // moves to the outer line.
            fpp.moveTo(corners.inner_right  + lineWidth / 2, corners.inner_top)
                .lineTo(corners.inner_right  + lineWidth / 2, corners.inner_bottom);
            fpp.stroke()
                .moveTo(corners.outer_right  - lineWidth / 2, corners.outer_top)
                .lineTo(corners.outer_right  - lineWidth / 2, corners.outer_bottom);
            fpp.stroke();
            break;
        }
        default: {
            // Do nothing
        }
        }
    }

    /**
     * Mirror of drawRightBorder for the band between outer_left and inner_left, drawn only on the
     * first column of a span.
     */
    private void drawLeftBorder(RenderingContext rc,
                                Corners corners,
                                int top_style,
                                int bottom_style,
                                int right_style,
                                int left_style,
                                FOColour top_color, FOColour bottom_color, FOColour right_color, FOColour left_color) {
        PointPath fpp = null;
        int lineWidth = 0;

        XY innerTop    = new XY(corners.inner_left,corners.inner_top);
        XY innerBottom = new XY(corners.inner_left,corners.inner_bottom);

        FOColour outside        = left_color;
        FOColour inside         = left_color;
        // Same shade mapping as the top side, darker for style 2 and darker outside for style 3,
        // opposite to right and bottom.
        switch (left_style) {
        case 2:
            inside = outside = left_color.darker();
            break;
        case 3:
            inside = left_color.lighter();
            outside  = left_color.darker();
            break;
        case 4:
            inside = outside = left_color.lighter();
            break;
        case 5:
            inside = left_color.darker();
            outside  = left_color.lighter();
            break;
        default:
            // Do nothing
        }

        switch (left_style) {
        case 2:
        case 3:
        case 4:
        case 5: {
            fpp = startNewPath();
            // Trapezoid from the inner top-left corner out to both outer left corners and back to
            // the inner bottom-left, meeting top and bottom along the diagonals.
            fpp.setFillColor(outside)
                .moveTo(innerTop)
                .lineTo(corners.outer_left,   corners.outer_top)
                .lineTo(corners.outer_left,   corners.outer_bottom)
                .lineTo(innerBottom)
               .closeSubPath()
               .fill();

            if ( ((5 == left_style) ||
                  (3 == left_style) )) {
                // Fill the inner half of the border with the contrasting shade
                fpp = startNewPath();
                fpp.setFillColor(inside);
                XY new_outer_top_left = new XY();
                new_outer_top_left.ax = corners.outer_left + this._left_width / 2;
                new_outer_top_left.ay = corners.outer_top - this._top_width / 2;

                XY new_outer_bottom_left = new XY();
                new_outer_bottom_left.ax = corners.outer_left + this._left_width / 2;
                new_outer_bottom_left.ay = corners.outer_bottom + this._bottom_width / 2;
                fpp.moveTo(corners.inner_left, corners.inner_top)
                    .lineTo(new_outer_top_left.ax, new_outer_top_left.ay)
                   .lineTo(new_outer_bottom_left)
                   .lineTo(corners.inner_left, corners.inner_bottom)
                    .closeSubPath()
                    .fill();
            }
            break;
        }
        case 7:
        case 6: {
            fpp = startNewPath();
            if (7 == left_style) {
                fpp.setDashed();
            } else {
                fpp.setDotted();
            }

            // The dashed or dotted line is centred half the left width in from outer_left and
            // spans the full outer height.
            XY start = new XY();
            start.ax = corners.outer_left + this._left_width / 2;
            start.ay = corners.outer_top;
            XY end = new XY();
            end.ax = start.ax;
            end.ay = corners.outer_bottom;
            fpp.moveTo(start)
                .lineTo(end)
                .setStrokingColor(rc, left_color)
                .setWidth(_left_width)
                .stroke();
            break;
        }
        case 8: {
            this.drawLeftBorderSolid(rc, corners, left_color);
            break;
        }
        case 9: {
            // Same split as the right side: the inner line sits half a line width left of
            // inner_left over the inner height, the outer one half a line width right of
            // outer_left over the full height.
            lineWidth = (int) (this._left_width * rc.Settings.DoubleBorderProportion);
            fpp = startNewPath();
            fpp.setStrokingColor(rc, left_color);
            fpp.setWidth(lineWidth);

            fpp.moveTo(corners.inner_left  - lineWidth / 2, corners.inner_top)
               .lineTo(corners.inner_left  - lineWidth / 2, corners.inner_bottom);
            fpp.stroke()
               .moveTo(corners.outer_left  + lineWidth / 2, corners.outer_top)
               .lineTo(corners.outer_left  + lineWidth / 2, corners.outer_bottom);
            fpp.stroke();
            break;
        }
        default: {
            // Do nothing
        }
        }
    }

    /**
     * Scales the shared clip offset by horizontal over vertical width, e.g. offset 600 with
     * horizontal 400 and vertical 800 gives 300; a zero vertical width returns 0 instead of
     * dividing by zero.
     */
    protected int getVerticalClipOffset(int vertical_border_width, int horizontal_border_width) {
        if ( 0 != vertical_border_width ) {
            float ratio = (float)horizontal_border_width / (float)vertical_border_width;
            float result = this._effective_clip_offset * ratio;
            return (int) result;
        } else {
            return 0;
        }
    }

    /**
     * The converse ratio, vertical over horizontal: the same 600, 800 and 400 give 1200, and a
     * zero horizontal width returns 0. Both helpers read _effective_clip_offset, so they give
     * current values only once drawBorders has set it for this call.
     */
    protected int getHorizontalClipOffset(int vertical_border_width, int horizontal_border_width) {
        if ( 0 != horizontal_border_width ) {
        float ratio = (float)vertical_border_width / (float)horizontal_border_width;
        float result = this._effective_clip_offset * ratio;
        return (int) result;
        } else {
            return 0;
        }
    }

// =========================================================================
// =====                Curved border stuff                            =====
// =========================================================================
    private void drawBorderAsSingleCurve(final RenderingContext rc,
                                         final Corners corners,
                                         final int top_style,
                                         final int bottom_style,
                                         final int right_style,
                                         final int left_style,
                                         final FOColour top_color,
                                         final FOColour bottom_color,
                                         final FOColour right_color,
                                         final FOColour left_color
        ) {

        // Traces the border clockwise from the top-left as connected strokes with rounded corners;
        // whenever the side width changes, the path so far is stroked and a new path is started
        // with the new width.
        PointPath fpp = startNewPath();

        // currentWidth tracks the width of the open path, so a new path is only started when the
        // next piece needs a different width.
        int currentWidth = this._top_width;
        FOColour currentColor = top_color;
        XY curveStart = new XY();
        XY curveEnd   = new XY();
        int actualRadius = 0;
        BezierResult br = null;
        // The whole outline is stroked with the top colour; the other sides' colours are not used
        // here.
        fpp.setWidth(currentWidth).setStrokingColor(rc, currentColor);
        // The top line runs along the band's centre from the outer left edge, or from the end of
        // the top-left curve, to the outer right edge or the start of the top-right curve.
        if ( this._top_width > 0 ) {
            if ( 0 == corners.radius_top_left ) {
                fpp.moveTo(corners.outer_left,corners.outer_top - this._top_width / 2);
            } else {
                // With a top-left radius, the straight top starts radius units right of
                // inner_left, where the top-left curve drawn last ends.
                fpp.moveTo(corners.inner_left + corners.radius_top_left,corners.outer_top - this._top_width / 2);
            }
            if ( 0 == corners.radius_top_right ) {
                fpp.lineX(corners.outer_right);
            } else {
                fpp.lineX(corners.inner_right - corners.radius_top_right);
            }
        }

        // The top-right corner is drawn with the top width, before any width switch for the right
        // side.
        if ( this._top_width > 0 && corners.radius_top_right > 0 ) {
            curveStart.ax = corners.inner_right - corners.radius_top_right; curveStart.ay = corners.inner_top + this._top_width / 2;
            curveEnd.ax   = corners.inner_right + this._right_width / 2;    curveEnd.ay   = corners.inner_top - corners.radius_top_right;
            // The radius passed to the curve is the horizontal span between its ends, e.g. radius
            // 1000 and right width 400 give 1000 + 200 = 1200.
            actualRadius = Math.abs(curveStart.ax - curveEnd.ax);
            // The boolean passed to calculateControlPoints alternates around the box: false at
            // top-right and bottom-left, true at bottom-right and top-left.
            br = Bezier.calculateControlPoints(false, curveStart, curveEnd, actualRadius);
            fpp.moveTo(curveStart).curveTo(curveEnd, br.control1, br.control2);
        }
        // The right line runs down the band's centre between the ends of the two right-hand
        // curves; with zero radii it spans the inner height.
        if ( this._right_width > 0 ) {
            // When the width changes, the pending top segments must be stroked first; otherwise
            // they would be painted with the new width.
            if ( this._right_width != currentWidth ) {
                // Paint what we have so far
                fpp.stroke();
                fpp = startNewPath(this._right_width);
                currentWidth = this._right_width;
            }
            fpp.setWidth(this._right_width)
                .moveTo(corners.inner_right + this._right_width / 2, corners.inner_top - corners.radius_top_right)
                .lineY(corners.inner_bottom + corners.radius_bottom_right);
        }

        // The bottom-right curve goes from the right line's lower end to the bottom band's centre,
        // using the bottom width.
        if ( this._bottom_width > 0 && corners.radius_bottom_right > 0 ) {
            if ( this._bottom_width != currentWidth ) {
                // Paint what we have so far
                fpp.stroke();
                fpp = startNewPath(this._bottom_width);
                currentWidth = this._bottom_width;
            }
            curveStart.ax = corners.inner_right + this._right_width / 2; curveStart.ay = corners.inner_bottom + corners.radius_bottom_right;
            curveEnd.ax   = corners.inner_right - corners.radius_bottom_right;    curveEnd.ay   = corners.inner_bottom - this._bottom_width / 2;
            actualRadius = Math.abs(curveStart.ax - curveEnd.ax);
            br = Bezier.calculateControlPoints(true, curveStart, curveEnd, actualRadius);
            fpp.moveTo(curveStart).curveTo(curveEnd, br.control1, br.control2);
        }

        // The bottom line runs right to left, starting at outer_right or the bottom-right curve's
        // end and stopping at outer_left or the bottom-left curve's start.
        if ( this._bottom_width > 0 ) {
            if ( this._bottom_width != currentWidth ) {
                // Paint what we have so far
                fpp.stroke();
                fpp = startNewPath(this._bottom_width);
                currentWidth = this._bottom_width;
            }
            fpp
                .setWidth(this._bottom_width)
               .moveTo(0 == corners.radius_bottom_right ? corners.outer_right : corners.inner_right - corners.radius_bottom_right, corners.inner_bottom - this._bottom_width / 2)
               .lineX(0 == corners.radius_bottom_left ? corners.outer_left : corners.inner_left + corners.radius_bottom_left);
        }

        // The bottom-left curve runs from the bottom line's end up to the left band's centre,
        // drawn with the bottom width.
        if ( this._bottom_width > 0 && corners.radius_bottom_left > 0 ) {
            if ( this._bottom_width != currentWidth ) {
                // Paint what we have so far
                fpp.stroke();
                fpp = startNewPath(this._bottom_width);
                currentWidth = this._bottom_width;
            }
            curveStart.ax = corners.inner_left + corners.radius_bottom_left; curveStart.ay = corners.inner_bottom  - this._bottom_width / 2;
            curveEnd.ax   = corners.inner_left - this._left_width / 2;       curveEnd.ay   = corners.inner_bottom + corners.radius_bottom_left;
            actualRadius = Math.abs(curveStart.ax - curveEnd.ax);
            br = Bezier.calculateControlPoints(false, curveStart, curveEnd, actualRadius);
            fpp.moveTo(curveStart).curveTo(curveEnd, br.control1, br.control2);
        }

        // The left line runs upward from the bottom-left curve's end to the top-left curve's
        // start.
        if ( this._left_width > 0 ) {
            if ( this._left_width  != currentWidth ) {
                // Paint what we have so far
                fpp.stroke();
                fpp = startNewPath(this._left_width);
                currentWidth = this._left_width;
            }
            fpp
                .setWidth(this._left_width)
               .moveTo(corners.inner_left - this._left_width / 2, corners.inner_bottom + corners.radius_bottom_left)
               .lineY(corners.inner_top - corners.radius_top_left);
        }

        // The closing top-left curve returns to the point where the top line began, switching back
        // to the top width if the left width differed.
        if ( this._top_width > 0 && corners.radius_top_left > 0 ) {
            if ( this._top_width  != currentWidth ) {
                // Paint what we have so far
                fpp.stroke();
                fpp = startNewPath(this._top_width);
                currentWidth = this._top_width;
            }
            curveStart.ax = corners.inner_left - this._left_width / 2;  curveStart.ay = corners.inner_top - corners.radius_top_left;
            curveEnd.ax   = corners.inner_left + corners.radius_top_left; curveEnd.ay   = corners.inner_top + this._top_width / 2;
            actualRadius = Math.abs(curveStart.ax - curveEnd.ax);
            br = Bezier.calculateControlPoints(true, curveStart, curveEnd, actualRadius);
            fpp.moveTo(curveStart).curveTo(curveEnd, br.control1, br.control2);
        }
        // The last open path is always stroked here, even when nothing was added after the
        // previous width switch.
        fpp.stroke();
    }
}
