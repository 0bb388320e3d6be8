/*
 * Turns drawing requests into PDF content-stream text for one page stream, and tracks enough state
 * to skip operators that would change nothing. The state covers whether a text block is open, the
 * current font, the stroke width, and the stroking and non-stroking colours, each colour kept on a
 * stack that follows graphics save and restore. Any graphics drawn while text is open follow one
 * order. pushGraphicsState closes the text block and reports whether it was open, the drawing is
 * written, popGraphicsState restores the colours and forgets the cached width and font, and
 * reopenText starts text again if it had been open.
 */
package ibex4.destinations.pdf;

import ibex4.collections.GenericList;
import ibex4.color.ColorFactory;
import ibex4.color.FOColour;
import ibex4.color.PDFColorFactory;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.interfaces.IPhysicalFont;
import ibex4.logical.ClippingPath;
import ibex4.logical.PointPath;
import ibex4.logical.XY;
import ibex4.pathcomponents.NoPush;
import ibex4.pathcomponents.PathComponent;
import ibex4.renderer.RenderingContext;
import ibex4.utils.ClipRect;
import ibex4.utils.TypeHelper;

import java.util.Iterator;

/**
 * Subclasses supply the colour operator bytes through the constructor and may set a starting
 * colour with setDefaultColor.
 */
public abstract class TextState {

    /**
     * Sentinel pushed onto a colour stack in place of null. On pop it is matched by identity, so
     * only this exact instance turns back into null, never another black colour.
     */
    private static FOColour NULL_COLOR = ColorFactory.make("black");

    /**
     * Kept in step with the graphics save stack: pushColors adds one entry to each list per save,
     * and popGraphicsState removes one per restore.
     */
    private GenericList _strokingColorStack = new GenericList();
    private GenericList _nonStrokingColorStack = new GenericList();

    /**
     * Operator bytes handed to PDFColorFactory.insertColorInstruction. They decide whether a
     * colour is written as a stroking or a non-stroking colour.
     */
    private byte[] _strokingBytes;
    private byte[] _nonstrokingBytes;

    private FOColour _defaultColor;
    private FOColour _currentNonStrokingColor;
    private FOColour _current_stroking_color;

    /**
     * Marks the stroke width as unknown, so the next setStrokeWidth call always writes the width.
     */
    private static final int SW_UNDEFINED = -1;

    private float _currentStrokeWidth = SW_UNDEFINED;
    private boolean _inside_begin_text_end_text;

    private static final float DEFAULT_RISE = 0;
    private IPhysicalFont _currentFont;
    private float _currentFontSize;
    private boolean _currentBoldOverstrike;
    private float currentRise = DEFAULT_RISE;

    /**
     * The non-stroking bytes come first here, the reverse of the field order.
     */
    public TextState(byte[] nonStrokingBytes, byte[] strokingBytes) {
        _strokingBytes = strokingBytes;
        _nonstrokingBytes = nonStrokingBytes;
    }

    public void outputKerned(RenderingContext rc) {
        rc.space();
        rc.write(ColorIndependentCodes.OUTPUT_KERNED_BYTES_CR);
    }

    /**
     * The font is compared by reference, not with equals, so an equal but distinct font object
     * still counts as a change.
     */
    private boolean fontIsSameAsCurrent(IPhysicalFont newone, float fontSize, boolean boldOverstrike) {
        if (TypeHelper.ReferenceEquals(_currentFont, newone)) {
            if (_currentFontSize == fontSize) {
                if (_currentBoldOverstrike == boldOverstrike) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The font operator is written only when the font, size or overstrike flag differs from the
     * cached values. After popGraphicsState clears the cached font, the next call always writes
     * it. The overstrike suffix is written on every call where boldOverstrike is true, even when
     * the font is unchanged.
     */
    public void setFont(RenderingContext rc, IPhysicalFont newone, float fontSize, boolean boldOverstrike) {
        if (!fontIsSameAsCurrent(newone, fontSize, boldOverstrike)) {
            _currentFont = newone;
            _currentFontSize = fontSize;
            _currentBoldOverstrike = boldOverstrike;
            rc.space();
            rc.write(newone.getUniqueName());
            rc.space();
            PDFReal.getBytes(rc, fontSize);
            rc.space();
            rc.write(ColorIndependentCodes.SET_FONT_BYTES);
        }
        // Text render mode 2 fills and then strokes the glyphs, here with a 0.2 line width, to
        // thicken them. popShimFont writes 0 Tr to go back to plain filling.
        if (boldOverstrike) {
            rc.write(" 2 Tr 0.2 w");
        }
    }

    /**
     * Coordinates are written with getBytes as given, not converted from mps like the graphics
     * methods below.
     */
    public void textMoveTo(RenderingContext rc, float x, float y) {
        rc.space();
        rc.write(ColorIndependentCodes.TM_PREFIX_BYTES);
        rc.space();
        PDFReal.getBytes(rc, x);
        rc.space();
        PDFReal.getBytes(rc, y);
        rc.space();
        rc.write(ColorIndependentCodes.TM_TRANSLATE);
    }

    public void handleUnderline(RenderingContext rc,
        int offset_to_bottom_of_text,
        int allocation_offset_start_edge,
        int offsetOfUnderlineMps,
        int widthOfTextMPS,
        int heightOfUnderlineMps,
        FOColour color) {

        handleOverOrUnderline(rc, offset_to_bottom_of_text, allocation_offset_start_edge,
            offsetOfUnderlineMps, widthOfTextMPS, heightOfUnderlineMps, color);
    }

    public void handleOverline(RenderingContext rc,
        int offset_to_bottom_of_text, int allocation_offset_start_edge,
        int offsetMps, int widthOfTextMPS,
        int heightMps, FOColour color) {
        handleOverOrUnderline(rc, offset_to_bottom_of_text,
            allocation_offset_start_edge, offsetMps, widthOfTextMPS, heightMps,
            color);
    }

    /**
     * The line is drawn at y = -offset_to_bottom_of_text - offsetOfUnderlineMps. For example,
     * 12000 and 1500 give y = -13500, running from the start edge to the start edge plus the
     * width. The colour is set inside the saved state, so it is undone on pop. A zero height
     * writes no line at all, because lineTo returns early, but the save and restore are still
     * written.
     */
    private void handleOverOrUnderline(RenderingContext rc,
        int offset_to_bottom_of_text,
        int allocation_offset_start_edge,
        int offsetOfUnderlineMps,
        int allocation_inline_progression_dimension,
        int heightMps,
        FOColour color) {
        // Draw the over- or underline as a stroked line
        int y1 = -offset_to_bottom_of_text - offsetOfUnderlineMps;
        int y2 = y1;
        int x1 = allocation_offset_start_edge;
        int x2 = x1 + allocation_inline_progression_dimension;
        boolean reopen = this.pushGraphicsState(rc);
        this.moveTo(rc, x1, y1);
        if (color != null) {
            this.setStrokingColor(rc, color);
        }
        this
            .lineTo(rc, x2, y2, heightMps);
        this.popGraphicsState(rc);
        if (reopen) {
            reopenText(rc);
        }
    }

    public void handleStrikethrough(RenderingContext rc,
        int offset_to_bottom_of_text,
        int allocation_offset_start_edge,
        float fontSize,
        int strikethroughOffset,
        int widthOfTextMPS,
        int heightOfUnderlineMps,
        FOColour color) {
        // Unlike the underline, the offset is added, so a positive strikethroughOffset moves the
        // line up from the text bottom. For example, -12000 + 4000 = -8000.
        int y1 = -offset_to_bottom_of_text + strikethroughOffset;
        int y2 = y1;
        int x1 = allocation_offset_start_edge;
        int x2 = x1 + widthOfTextMPS;
        boolean reopen = this.pushGraphicsState(rc);
        this.moveTo(rc, x1, y1);
        if (color != null)
            this.setStrokingColor(rc, color);
        this
            .lineTo(rc, x2, y2, heightOfUnderlineMps);
        this.popGraphicsState(rc);
        if (reopen) {
            reopenText(rc);
        }
    }

    public void moveTo(RenderingContext rc, int xMps, int yMps) {
        rc.space();
        PDFReal.getBytesFromMps(rc, xMps);
        rc.space();
        PDFReal.getBytesFromMps(rc, yMps);
        rc.space();
        rc.write(ColorIndependentCodes.GRAPHICS_MOVE_BYTES);
    }

    /**
     * All four values are written as given, so top is passed where a corner y is expected.
     * constructRectangleIgnoringTextState, by contrast, turns the top into the bottom edge first.
     */
    public void rect(RenderingContext rc, int left, int top, int width, int height) {
        rc.space();
        PDFReal.getBytesFromMps(rc, left);
        rc.space();
        PDFReal.getBytesFromMps(rc, top);
        rc.space();
        PDFReal.getBytesFromMps(rc, width);
        rc.space();
        PDFReal.getBytesFromMps(rc, height);
        rc.space();
        rc.write(ColorIndependentCodes.RECTANGLE_BYTES);
    }

    /**
     * Skips writing when the width equals the cached one. The int and float versions share one
     * cache, so either can suppress the other.
     */
    public void setStrokeWidth(RenderingContext rc, int widthMps) {
        if (_currentStrokeWidth != SW_UNDEFINED
            && widthMps == _currentStrokeWidth) {
            return;
        }
        _currentStrokeWidth = widthMps;
        rc.space();
        PDFReal.getBytesFromMps(rc, widthMps);
        rc.space();
        rc.write(ColorIndependentCodes.SET_STROKE_WIDTH_BYTES);
    }

    public void setStrokeWidthF(RenderingContext rc, float widthMps) {
        if (_currentStrokeWidth != SW_UNDEFINED
            && widthMps == _currentStrokeWidth) {
            return;
        }
        _currentStrokeWidth = widthMps;
        rc.space();
        PDFReal.getBytesFromMps(rc, widthMps);
        rc.space();
        rc.write(ColorIndependentCodes.SET_STROKE_WIDTH_BYTES);
    }

    /**
     * A zero width writes nothing, not even the segment. Otherwise the segment, the width and the
     * stroke are written in one go, so the current path is painted straight away.
     */
    public void lineTo(RenderingContext rc, int xMps, int yMps, int widthMps) {
        if (widthMps == 0)
            return; // if the line is that tiny we do nothing.

        rc.space();
        PDFReal.getBytesFromMps(rc, xMps);
        rc.space();
        PDFReal.getBytesFromMps(rc, yMps);
        rc.space();
        rc.write(ColorIndependentCodes.GRAPHICS_DO_LINE_BYTES);
        this.setStrokeWidth(rc, widthMps);
        rc.space();
        rc.write(ColorIndependentCodes.DRAW_STROKE_BYTES);
    }

    /**
     * Only extends the current path. The caller must later stroke, fill or end it.
     */
    public void lineTo(RenderingContext rc, int xMps, int yMps) {
        rc.space();
        PDFReal.getBytesFromMps(rc, xMps);
        rc.space();
        PDFReal.getBytesFromMps(rc, yMps);
        rc.space();
        rc.write(ColorIndependentCodes.GRAPHICS_DO_LINE_BYTES);
    }

    public void reset(RenderingContext rc) {

    }

    /**
     * The returned flag tells the caller to call reopenText after the matching popGraphicsState.
     */
    public boolean pushGraphicsState(RenderingContext rc) {
        return this.pushGraphicsState(rc, false);
    }

    /**
     * Saves the current colours so popGraphicsState can restore the cache to what the PDF restore
     * brings back. A null colour is stored as NULL_COLOR.
     */
    private void pushColors() {
        if (_current_stroking_color == null) {
            _strokingColorStack.push_back(NULL_COLOR);
        } else {
            _strokingColorStack.push_back(_current_stroking_color);
        }
        if (_currentNonStrokingColor == null) {
            _nonStrokingColorStack.push_back(NULL_COLOR);
        } else {
            _nonStrokingColorStack.push_back(_currentNonStrokingColor);
        }
    }

    /**
     * With ignore_state true an open text block is left open and the flag is still returned. The
     * colours are pushed in both cases.
     */
    public boolean pushGraphicsState(RenderingContext rc,
        boolean ignore_state) {
        boolean return_code = _inside_begin_text_end_text;
        if (!ignore_state) {
            if (_inside_begin_text_end_text) {
                rc.space();
                rc.write(ColorIndependentCodes.END_TEXT);
                _inside_begin_text_end_text = false;
            }
        }
        rc.space();
        rc.write(ColorIndependentCodes.PUSH_GRAPHICS_STACK_BYTES);
        this.pushColors();
        return return_code;
    }

    /**
     * An empty stack leaves the colour null, so the next set call writes it. The stroke width and
     * font caches are cleared because the restored graphics state may no longer match them.
     */
    public void popGraphicsState(RenderingContext rc) {
        rc.space();
        rc.write(ColorIndependentCodes.POP_GRAPHICS_STACK_BYTES_CR);
        if (_strokingColorStack.size() > 0) {
            _current_stroking_color = (FOColour)_strokingColorStack.last();
            if (_current_stroking_color == NULL_COLOR)
                _current_stroking_color = null;
            _strokingColorStack.remove_last();
        } else {
            _current_stroking_color = null;
        }
        if (_nonStrokingColorStack.size() > 0) {
            _currentNonStrokingColor = (FOColour)_nonStrokingColorStack.last();
            if (_currentNonStrokingColor == NULL_COLOR)
                _currentNonStrokingColor = null;
            _nonStrokingColorStack.remove_last();
        } else {
            _currentNonStrokingColor = null;
        }
        _currentStrokeWidth = SW_UNDEFINED;
        _currentFont = null;
    }

    /**
     * Wraps the rectangle in a save and restore, so the width it sets stays local, and reopens
     * text if it was open.
     */
    public void constructRectangle(RenderingContext rc, int x1Mps, int y1Mps,
        int widthMps, int heightMps, int lineWidth) {
        boolean reopen = this.pushGraphicsState(rc);
        this.constructRectangleIgnoringTextState(rc, x1Mps, y1Mps, widthMps,
            heightMps, lineWidth);
        this.popGraphicsState(rc);
        if (reopen) {
            reopenText(rc);
        }
    }

    /**
     * The PDF rectangle takes its lower-left corner, so the top edge is turned into the bottom
     * edge. For example, yTop 20000 and height 5000 give y 15000. The rectangle is then stroked
     * with lineWidth.
     */
    public void constructRectangleIgnoringTextState(RenderingContext rc,
        int xLeft, int yTop, int widthMps, int heightMps, int lineWidth) {
        rc.space();
        PDFReal.getBytesFromMps(rc, xLeft);
        rc.space();
        PDFReal.getBytesFromMps(rc, yTop - heightMps);
        rc.space();
        PDFReal.getBytesFromMps(rc, widthMps);
        rc.space();
        PDFReal.getBytesFromMps(rc, heightMps);
        rc.space();
        rc.write(ColorIndependentCodes.RECTANGLE_BYTES);
        this.setStrokeWidth(rc, lineWidth);
        rc.space();
        rc.write(ColorIndependentCodes.DRAW_STROKE_BYTES);
    }

    /**
     * Builds the rectangle path only and ends the line, without stroking. The caller paints or
     * clips it. When round is true, only the width goes through the overload with the extra 0
     * argument.
     */
    public void constructRectangleIgnoringTextState(RenderingContext rc,
        BBox bbox, boolean round) {
        rc.space();
        PDFReal.getBytesFromMps(rc, bbox.llx);
        rc.space();
        PDFReal.getBytesFromMps(rc, bbox.ury - bbox.getHeight());
        rc.space();
        if (round) {
            PDFReal.getBytesFromMps(rc, bbox.getWidth(), 0);
        } else {
            PDFReal.getBytesFromMps(rc, bbox.getWidth());
        }
        rc.space();
        PDFReal.getBytesFromMps(rc, bbox.getHeight());
        rc.space();
        rc.write(ColorIndependentCodes.RECTANGLE_BYTES);
        rc.cr();
    }

    /**
     * Same corner conversion as above, but the path is left unpainted.
     */
    public void constructRectangleIgnoringTextState(RenderingContext rc,
        int xLeft, int yTop, int widthMps, int heightMps) {
        rc.space();
        PDFReal.getBytesFromMps(rc, xLeft);
        rc.space();
        PDFReal.getBytesFromMps(rc, yTop - heightMps);
        rc.space();
        PDFReal.getBytesFromMps(rc, widthMps);
        rc.space();
        PDFReal.getBytesFromMps(rc, heightMps);
        rc.space();
        rc.write(ColorIndependentCodes.RECTANGLE_BYTES);
    }

    /**
     * Draws the named object with 1000 as both sizes.
     */
    public void invokeObject(RenderingContext rc, Name name, int xMps, int yMps) {
        invokeObject(rc, name, xMps, yMps, 1000, 1000);
    }

    // the translation in transform is in mps
    public void invokePossiblyClippedImage(RenderingContext rc, Name name, Transform transform, int image_width_mps, int image_height_mps, ClipRect clip_rect) {
        // make sure that the image size is never zero
        // otherwise we can't scale it
        if (image_width_mps == 0) {
            image_width_mps = 1;
        }
        if (image_height_mps == 0) {
            image_height_mps = 1;
        }
        if (clip_rect == null) {
            invokeUnclippedImage(rc, name, transform, image_width_mps, image_height_mps);
        } else {
            invokeClippedImage(rc, name, transform, image_width_mps, image_height_mps, clip_rect);
        }
    }

    /**
     * Writes the placement transform, clips to clip_rect, then scales the unit object by
     * width/1000 and height/1000. For example, 50000 by 20000 gives 50 and 20. The clip height is
     * negated, so the clip extends downward from clip_rect.top. The clip path goes through
     * renderGraphicsPathNoStackOperations, so it stays inside this save and restore.
     */
    private void invokeClippedImage(RenderingContext rc, Name name, Transform transform, int image_width_mps, int image_height_mps, ClipRect clip_rect) {
        Transform scaling_matrix = new Transform(
            transform.m11, transform.m12,
            transform.m21, transform.m22,
            transform.dx, transform.dy);
        Transform base_scaling_transform = new Transform(
            image_width_mps / 1000.0f, 0,
            0, image_height_mps / 1000.0f,
            0, 0);
        scaling_matrix.multiply(base_scaling_transform.m11, base_scaling_transform.m12,
            base_scaling_transform.m21, base_scaling_transform.m22,
            base_scaling_transform.dx, base_scaling_transform.dy);

        Transform translation_transform = new Transform(
            scaling_matrix.m11, scaling_matrix.m12,
            scaling_matrix.m21, scaling_matrix.m22,
            scaling_matrix.dx, scaling_matrix.dy, null);
        rc.space();
        boolean reopen = this.pushGraphicsState(rc);
        this.translate(rc, transform);
        ClippingPath path = new ClippingPath(rc);
        path.rect(clip_rect.left, clip_rect.top,
            clip_rect.inline_progression_dimension, -clip_rect.block_progression_dimension).clip();
        this.renderGraphicsPathNoStackOperations(rc, path, null);

        this.translate(rc, base_scaling_transform);
        name.writeAsPDF(rc);
        rc.space();
        rc.write(ColorIndependentCodes.EXECUTE_EXTERNAL_OBJECT_BYTES);
        this.popGraphicsState(rc);
        if (reopen) {
            this.reopenText(rc);
        }
    }

    /**
     * A null transform writes nothing. The size scale is folded into a copy of the transform with
     * multiply, so a single matrix operator is written.
     */
    private void invokeUnclippedImage(RenderingContext rc, Name name, Transform transform, int image_width_mps, int image_height_mps) {
        if (transform == null)
            return;
        Transform scaling_tranform = new Transform(
            transform.m11, transform.m12,
            transform.m21, transform.m22,
            transform.dx, transform.dy);
        scaling_tranform.multiply(image_width_mps / 1000.0f, 0,
            0, image_height_mps / 1000.0f,
            0, 0);
        rc.space();
        boolean reopen = this.pushGraphicsState(rc);
        this.translate(rc, scaling_tranform);

        name.writeAsPDF(rc);
        rc.space();
        rc.write(ColorIndependentCodes.EXECUTE_EXTERNAL_OBJECT_BYTES);
        this.popGraphicsState(rc);
        if (reopen) {
            this.reopenText(rc);
        }
    }

    /**
     * The matrix is written as xSize 0 0 ySize xPos yPos, so the object is scaled and placed with
     * no rotation, all inside a save and restore.
     */
    public void invokeObject(RenderingContext rc, Name name, int xPosMps,
        int yPosMps, int xSizeMps, int ySizeMps) {
        boolean reopen = pushGraphicsState(rc);
        rc.space();
        PDFReal.getBytesFromMps(rc, xSizeMps);
        rc.space();
        rc.write("0 0");
        rc.space();
        PDFReal.getBytesFromMps(rc, ySizeMps);
        rc.space();
        PDFReal.getBytesFromMps(rc, xPosMps);
        rc.space();
        PDFReal.getBytesFromMps(rc, yPosMps);
        rc.space();
        rc.write(ColorIndependentCodes.CM_TRANSLATE);
        name.writeAsPDF(rc);
        rc.space();
        rc.write(ColorIndependentCodes.EXECUTE_EXTERNAL_OBJECT_BYTES);
        popGraphicsState(rc);
        if (reopen) {
            reopenText(rc);
        }
    }

    public void translate(RenderingContext rc, int xPosMps, int yPosMps,
        int xSizeMps, int ySizeMps) {
        rc.space();
        PDFReal.getBytesFromMps(rc, xSizeMps);
        rc.write(" 0 0 ");
        PDFReal.getBytesFromMps(rc, ySizeMps);
        rc.space();
        PDFReal.getBytesFromMps(rc, xPosMps);
        rc.space();
        PDFReal.getBytesFromMps(rc, yPosMps);
        rc.space();
        rc.write(ColorIndependentCodes.CM_TRANSLATE);
    }

    /**
     * Writes 1000 for both scales, the same figure invokeObject uses by default, so only the
     * position changes.
     */
    public void translate(RenderingContext rc, int xPosMps, int yPosMps) {
        rc.space();
        PDFReal.getBytesFromMps(rc, 1000);
        rc.write(" 0 0 ");
        PDFReal.getBytesFromMps(rc, 1000);
        rc.space();
        PDFReal.getBytesFromMps(rc, xPosMps);
        rc.space();
        PDFReal.getBytesFromMps(rc, yPosMps);
        rc.space();
        rc.write(ColorIndependentCodes.CM_TRANSLATE);
    }

    /**
     * Rotation matrix cos sin -sin cos, written without mps conversion. For example, 90 degrees
     * gives 0 1 -1 0 before the position.
     */
    public void translate(RenderingContext rc, int xPosMps, int yPosMps,
        double cos, double sin) {
        rc.space();
        float fcos = (float)cos;
        float fsin = (float)sin;
        PDFReal.getBytes(rc, fcos);
        rc.space();
        PDFReal.getBytes(rc, fsin);
        rc.space();
        PDFReal.getBytes(rc, -fsin);
        rc.space();
        PDFReal.getBytes(rc, fcos);
        rc.space();
        PDFReal.getBytesFromMps(rc, xPosMps);
        rc.space();
        PDFReal.getBytesFromMps(rc, yPosMps);
        rc.space();
        rc.write(ColorIndependentCodes.CM_TRANSLATE);
    }

    /**
     * dx and dy are divided by 1000 because the Transform holds them in mps, while getBytes writes
     * the value as given. The four matrix terms are written unchanged.
     */
    public void translate(RenderingContext rc, Transform transform) {
        rc.space();
        PDFReal.getBytes(rc, transform.m11);
        rc.space();
        PDFReal.getBytes(rc, transform.m12);
        rc.space();
        PDFReal.getBytes(rc, transform.m21);
        rc.space();
        PDFReal.getBytes(rc, transform.m22);
        rc.space();
        PDFReal.getBytes(rc, transform.dx / 1000f);
        rc.space();
        PDFReal.getBytes(rc, transform.dy / 1000f);
        rc.space();
        rc.write(ColorIndependentCodes.CM_TRANSLATE);
    }

    /**
     * The height is negated so the rectangle extends downward from y1Mps as its top edge. For
     * example, y1 30000 and height 10000 cover 20000 to 30000. The fill colour is set inside the
     * saved state, so the previous colour returns on pop.
     */
    public void graphicsFilledRectangle(RenderingContext rc, int x1Mps,
        int y1Mps, int widthMps, int heightMps, FOColour color) {
        boolean reopen = pushGraphicsState(rc);
        setNonStrokingColor(rc, color);
        rc.space();
        PDFReal.getBytesFromMps(rc, x1Mps);
        rc.space();
        PDFReal.getBytesFromMps(rc, y1Mps);
        rc.space();
        PDFReal.getBytesFromMps(rc, widthMps);
        rc.space();
        PDFReal.getBytesFromMps(rc, -heightMps);
        rc.space();
        rc.write(ColorIndependentCodes.RECTANGLE_BYTES);
        rc.space();
        rc.write(ColorIndependentCodes.FILL_BYTES);
        popGraphicsState(rc);
        if (reopen) {
            reopenText(rc);
        }
    }

    /**
     * Does the same as lineTo with a width, but saves state first so the width and colour are
     * undone afterwards. The zero-width check comes before the push, so nothing at all is written
     * in that case.
     */
    public void lineTo(RenderingContext rc, int xMps, int yMps, int widthMps,
        FOColour color) {
        if (widthMps == 0)
            return; // if the line is that tiny we do nothing.
        boolean reopen = pushGraphicsState(rc);
        rc.space();
        PDFReal.getBytesFromMps(rc, xMps);
        rc.space();
        PDFReal.getBytesFromMps(rc, yMps);
        rc.space();
        rc.write(ColorIndependentCodes.GRAPHICS_DO_LINE_BYTES);
        setStrokeWidth(rc, widthMps);
        setStrokingColor(rc, color);
        rc.space();
        rc.write(ColorIndependentCodes.DRAW_STROKE_BYTES);
        popGraphicsState(rc);
        if (reopen) {
            reopenText(rc);
        }
    }

    /**
     * Same output as beginText. It is kept for the reopen step after a pop.
     */
    private void reopenText(RenderingContext rc) {
        rc.space();
        rc.write(ColorIndependentCodes.BEGIN_TEXT);
        _inside_begin_text_end_text = true;
    }

    public void beginText(RenderingContext rc) {
        rc.space();
        rc.write(ColorIndependentCodes.BEGIN_TEXT);
        _inside_begin_text_end_text = true;
    }

    /**
     * Lets callers open text without writing a second begin when a block is already open.
     */
    public void beginTextIfRequired(RenderingContext rc) {
        if (!_inside_begin_text_end_text) {
            rc.space();
            rc.write(ColorIndependentCodes.BEGIN_TEXT);
            _inside_begin_text_end_text = true;
        }
    }

    public void endText(RenderingContext rc) {
        rc.space();
        rc.write(ColorIndependentCodes.END_TEXT);
        _inside_begin_text_end_text = false;
    }

    public void endTextIfRequired(RenderingContext rc) {
        if (_inside_begin_text_end_text) {
            endText(rc);
        }
    }

    private void graphicsStroke(RenderingContext rc) {
        rc.space();
        rc.write(ColorIndependentCodes.DRAW_STROKE_BYTES);
    }

    public void stroke(RenderingContext rc) {
        rc.space();
        rc.write(ColorIndependentCodes.DRAW_STROKE_BYTES);
    }

    public void closePath(RenderingContext rc) {
        rc.space();
        rc.write(ColorIndependentCodes.CLOSE_PATH_BYTES);
    }

    public void strokePath(RenderingContext rc) {
        rc.space();
        rc.write(ColorIndependentCodes.STROKE_PATH_BYTES);
    }

    public void clip(RenderingContext rc) {
        rc.space();
        rc.write(ColorIndependentCodes.CLIP_AND_END_BYTES);
    }

    public void clipNoEnd(RenderingContext rc) {
        rc.space();
        rc.write(ColorIndependentCodes.CLIP_BYTES);
    }

    public void wstarn(RenderingContext rc) {
        rc.space();
        rc.write(ColorIndependentCodes.CLIP_STAR_AND_END_BYTES);
    }

    public void endPathNoFillOrStroke(RenderingContext rc) {
        rc.space();
        rc.write(ColorIndependentCodes.END_PATH);
    }

    private void graphicsFill(RenderingContext rc) {
        rc.space();
        rc.write(ColorIndependentCodes.FILL_BYTES);
    }

    public void fill(RenderingContext rc) {
        rc.space();
        rc.write(ColorIndependentCodes.FILL_BYTES);
    }

    public void fillUsingEvenOddRule(RenderingContext rc) {
        rc.space();
        rc.write(ColorIndependentCodes.FILL_BYTES_USING_EVEN_ODD_RULE);
    }

    /**
     * The width is written after the curve and nothing paints it here, so the caller must stroke.
     * Unlike the version below, no line end is written.
     */
    public void bezierCurveToMps(RenderingContext rc, int xMps, int yMps,
        XY control1, XY control2, int widthMps) {
        this.bezierCurveToMpsNoWidth(rc, xMps, yMps, control1, control2);
        this.setStrokeWidth(rc, widthMps);
    }

    public void bezierCurveToMps(RenderingContext rc, int xMps, int yMps,
        XY control1, XY control2) {
        this.bezierCurveToMpsNoWidth(rc, xMps, yMps, control1, control2);
        rc.cr();
    }

    /**
     * Operands are written in order: first control point, second control point, then the end
     * point.
     */
    private void bezierCurveToMpsNoWidth(RenderingContext rc, int xMps,
        int yMps, XY control1, XY control2) {
        rc.space();
        PDFReal.getBytesFromMps(rc, control1.ax);
        rc.space();
        PDFReal.getBytesFromMps(rc, control1.ay);
        rc.space();
        PDFReal.getBytesFromMps(rc, control2.ax);
        rc.space();
        PDFReal.getBytesFromMps(rc, control2.ay);
        rc.space();
        PDFReal.getBytesFromMps(rc, xMps);
        rc.space();
        PDFReal.getBytesFromMps(rc, yMps);
        rc.space();
        rc.write(ColorIndependentCodes.GRAPHICS_DO_CURVE_BYTES);
    }

    /**
     * An empty dash array with phase 0 makes later strokes solid.
     */
    public void graphicsResetStrokingDash(RenderingContext rc) {
        rc.write(" [] 0 d");
    }

    /**
     * pdfPattern is written as given, so it must already hold the dash array and phase in PDF
     * syntax.
     */
    public void setStrokingDash(RenderingContext rc, String pdfPattern) {
        rc.space();
        rc.write(pdfPattern);
        rc.write(" d");
    }

    /**
     * Fewer than two components writes nothing. If the first component is a NoPush, the outer save
     * and restore and the text reopening are skipped, so the components draw in the caller's
     * state. A transform gets its own nested save, so it is undone before the outer restore.
     */
    public void renderGraphicsPath(RenderingContext rc, PointPath path,
        Transform transform) {
        GenericList points = path.getPoints();
        if (points.size() < 2)
            return;
        boolean ignoreState = false;
        if (points.first() instanceof NoPush) {
            ignoreState = true;
        }
        boolean reopen = false;
        if (!ignoreState) {
            reopen = this.pushGraphicsState(rc);
        }

        if (transform != null) {
            this.pushGraphicsState(rc);
            this.translate(rc, transform);
        }
        Iterator compitr = points.iterator();
        while (compitr.hasNext()) {
            PathComponent comp = (PathComponent)compitr.next();
            comp.execute(rc, path, this);
        }
        if (transform != null) {
            this.popGraphicsState(rc);
        }
        if (!ignoreState) {
            this.popGraphicsState(rc);
            if (reopen) {
                reopenText(rc);
            }
        }
    }

    /**
     * Writes no save or restore, so a transform or clip written here stays in force for the caller
     * until it restores.
     */
    public void renderGraphicsPathNoStackOperations(RenderingContext rc,
        PointPath path, Transform transform) {
        GenericList points = path.getPoints();
        if (points.size() < 2)
            return;
        if (transform != null) {
            this.translate(rc, transform);
        }
        Iterator compitr = points.iterator();
        while (compitr.hasNext()) {
            PathComponent comp = (PathComponent)compitr.next();
            comp.execute(rc, path, this);
        }
    }

    /**
     * Zero writes nothing. Any other value is written negated, with a space on each side.
     */
    public void offsetBetweenWords(RenderingContext rc, float offset) {
        if (offset == 0)
            return;
        rc.space();
        rc.write(-offset);
        rc.space();
    }

    public void popShimFont(RenderingContext rc) {
        rc.space();
        rc.write("0 Tr ");
        rc.space();
    }

    /**
     * A null colour is ignored and the cache is kept. The colour is written only when it differs
     * by equals from the cached one.
     */
    public void setNonStrokingColor(RenderingContext rc, FOColour color) {
        if (color == null) {
            return;
        }
        if (_currentNonStrokingColor == null
          || !_currentNonStrokingColor.equals(color)) {
            PDFColorFactory.insertColorInstruction(rc, color, _nonstrokingBytes);
            _currentNonStrokingColor = color;
        }
    }

    public void setStrokingColor(RenderingContext rc, FOColour color) {
        if (color == null)
            return;
        if (_current_stroking_color == null
          || !_current_stroking_color.equals(color)) {
            PDFColorFactory.insertColorInstruction(rc, color, _strokingBytes);
            _current_stroking_color = color;
        }
    }

    /**
     * Sets both colours and pushes them once, leaving an entry below any later saves.
     */
    protected void setDefaultColor(FOColour color) {
        _defaultColor = color;
        _current_stroking_color = color;
        _currentNonStrokingColor = color;
        pushColors();
    }

    /**
     * Clearing the cache makes the next set call on each colour write its operator even if it
     * equals the old value.
     */
    public void forceWritingOfFirstColor() {
        //force writing of first color
        _currentNonStrokingColor = null;
        _current_stroking_color = null;
    }

}
