package ibex4.destinations.pdf;

import ibex4.bidi.BidiTypeResolver;
import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.color.ColorFactory;
import ibex4.color.FOColour;
import ibex4.fonts.BoldFontShim;
import ibex4.formattingobjects.Letter;
import ibex4.interfaces.IEnumerateUsedFonts;
import ibex4.interfaces.IHasSubPriority;
import ibex4.interfaces.ILogicalFont;
import ibex4.interfaces.ILogicalFontRO;
import ibex4.interfaces.IPhysicalFont;
import ibex4.interfaces.IUnicodeFont;
import ibex4.renderer.PDFRenderingContext;
import ibex4.renderer.RenderingContext;
import ibex4.utils.CharUtils;
import ibex4.utils.Convert;

import java.util.Iterator;

public class Run implements IEnumerateUsedFonts, IHasSubPriority {

    /**
	 * Constant to be used when the run doesn't have a font handle assigned. This is not a font handle.
	 */
    protected static final short FONT_HANDLE_UNASSIGNED = -1;

	private Transform _transform;
	public static FOColour BLACK = ColorFactory.make("black");

    /**
     * Order this was created, for sorting for PDF generation
     */
    private static int __sequence = 0;
    private int sub_priority;

    public float _font_size;

	/**
	 * An integer corresponding to a font on the Renderer.
	 */
	public short _font_handle;

    /**
     * A justified run is never merged with a neighbouring run.
     */
	public boolean justified;

    /**
     * The text of this run as PDF TJ array content, e.g.
     * [(Something) -120 (else)]
     *
     * This is filled in by escapeText when the run is written.
     */
	public ibex4.utils.StringBuilder _textInPDFFormat;


    private GenericList _letters;

    public long creating_line_object_number;
    public int allocation_offset_start_edge;
    public int offset_to_bottom_of_text;
    public int ascender;
    public int allocation_inline_progression_dimension;
    public int allocation_block_progression_dimension;
    public String decoration_underline;
    public String decoration_overline;
    public String decoration_linethrough;
    public String uid;

	public int baseline_shift;
    
	public FOColour color;

    public boolean source_was_root;

    public static final int BEFORE = 0;
    public static final int AFTER = 1;

	public Run(final float fs, final short font_handle, long the_creating_line_object_number)
	{
		_font_size = fs;
		_font_handle = font_handle;

		_textInPDFFormat = null;
        this.sub_priority = __sequence++;
        this.creating_line_object_number = the_creating_line_object_number;
		if (__sequence >= Integer.MAX_VALUE)
		{
			// Not likely.
			__sequence = 0;
		}
	}

	/**
     * Append a letter to this run.
	 * @param letter
	 */
	public void push_back(Letter letter)
	{
		if (_letters == null)
		{
			_letters = new GenericList();
		}
		_letters.push_back(letter);
	}

	public boolean getHasThisFont(int font_handle)
	{
		return this._font_handle == font_handle;
	}

    public void setAllocationStartEdge(int offset_start_edge)
    {
        this.allocation_offset_start_edge = offset_start_edge;
    }
	public void setTransform(Transform transform)
	{
		_transform = transform;
	}

	public Transform getTransform()
	{
		return _transform;
	}

    /**
     * Returns a number in internal units.
     * @return
     */
    public int getLocalOffsetToBottomOfText()
    {
        return this.offset_to_bottom_of_text;
    }

    /**
     * Returns a number in internal units.
     * @return
     */
    public int getSourceAreaWidthMps() {
        return allocation_inline_progression_dimension;
    }

    /**
     * Returns a number in internal units.
     * @return
     */
    public int getSourceAreaHeightMps() {
        return allocation_block_progression_dimension;
    }

    public float getCachedFontSize() {
		return _font_size;
	}

	public void setOffsets(int word_allocation_offset_start_edge,
			int word_offset_to_bottom_of_text, int word_ascender) {
		this.allocation_offset_start_edge = word_allocation_offset_start_edge;
		this.offset_to_bottom_of_text = word_offset_to_bottom_of_text;
        this.ascender = word_ascender;
	}
	
	/**
	 * Convert text into a list of Letters with their bidi types.
	 * @param rc
	 * @param text
	 * @param font_handle 
	 */
	public GenericList convertStringToLetters(RenderingContext rc, ibex4.utils.StringBuilder text, short font_handle)
	{
        GenericList letters = new GenericList();
		if (text != null)
		{
			// Calculate directionality:
			final BidiTypeResolver _bidi_resolver = rc.getBidiTypeResolver();

			for (int i = 0 ; i < text.length(); i++)
			{
				int code_point = text.get(i);
				int bt = _bidi_resolver.getType(code_point); 
				Letter letter = new Letter(code_point, bt);
                letter.font_handle = font_handle;
                letters.push_back(letter);
			}
		}
        return letters;
	}

    private boolean getUsesUnicodeFont(RenderingContext rc)
    {
        if (GenericList.empty(this._letters))
        {
            return false;
        }
        final Letter first_letter = (Letter)this._letters.first();
        if (first_letter == null)
        {
            return false;
        }

        PDFRenderingContext pdfrc = (PDFRenderingContext)rc;
        rc.getFont(first_letter.font_handle);
        IPhysicalFont pf      = pdfrc.getPhysicalFontFromLogicalFont(rc, first_letter.font_handle);
        return pf != null && pf instanceof IUnicodeFont;
    }

    /**
     * Escape the letters for a PDF string, using glyph codes for
     * Unicode fonts and escaped characters otherwise.
     *
     * @param rc
     * @param source_letters
     * @return
     */
	public ibex4.utils.StringBuilder escapeTextInPlace(RenderingContext rc, GenericList source_letters) {
        if (this.getUsesUnicodeFont(rc))
        {
            return this.escapeTextInPlaceUnicode(rc, source_letters);
        }
        else
        {
            return this.escapeTextInPlaceNonUnicode(source_letters);
        }
    }


    /**
     *
     * @param rc The rendering context used to look up fonts
     * @param source_letters The letters to convert to a StringBuilder
     * @return The glyph codes as a StringBuilder
     */
    public ibex4.utils.StringBuilder escapeTextInPlaceUnicode(RenderingContext rc, GenericList source_letters)
    {
        ibex4.utils.StringBuilder codes = new ibex4.utils.StringBuilder();

        // That is, break up the letters into blocks by the physical font handle
        IPhysicalFont physical_font = null;
        short current_physical_font_handle = (short) 0;
        for (int i = 0 ; i < source_letters.size(); i ++)
        {
            Letter letter = (Letter)source_letters.getAt(i);

            if (letter != null)
            {
                if ( physical_font == null          ||
                     current_physical_font_handle != letter.font_handle)
                {
                    ILogicalFont     logical_font = (ILogicalFont)rc.getFont(letter.font_handle);
                    physical_font = rc.getPhysicalFontFromLogicalFont(rc, logical_font);
                    current_physical_font_handle = letter.font_handle;
                }

                // Encode the item, if it uses the right font
                if (physical_font != null && physical_font instanceof IUnicodeFont)
                {
                    IUnicodeFont iuf               = (IUnicodeFont)physical_font;
                    int          glyphIndexInSubset = iuf.translate(letter);
                    codes.append(CharUtils.expandcharCode(glyphIndexInSubset));
                }
            }
        }
        return codes;
    }

    /**
     *
     * @param source_letters
     * @return
     */
    public ibex4.utils.StringBuilder escapeTextInPlaceNonUnicode(GenericList source_letters)
    {
        ibex4.utils.StringBuilder codes = new ibex4.utils.StringBuilder();
        final int osize = source_letters.size();

        for (int i = 0 ; i < osize; i ++)
        {
            Letter letter = (Letter)source_letters.getAt(i);

            char ch = (char)letter.code_point;
            if (ch > 0x7f)
            {
                // Must escape this character as an octal number:
                String tmp = Convert.toString(ch, 8);
                codes.append('\\').append(tmp);
            }
            else if (ch == '(' || ch == ')' || ch == '\\')
            {
                // Escape this character with a backslash:
                codes.append('\\').append(ch);
            }
            else
            {
                codes.append(ch);
            }
        }
        return codes;
    }

    /**
     * Fill the private variable _textInPDFFormat.
     *
     * @param rc
     * @param is_first  Whether or not the text is the first one in its fontrun
     * @param is_last   Whether or not the text is the last one in its fontrun
     * @param is_unicode_font Whether or not the font is encoded in Unicode
     */
    private void escapeText(RenderingContext rc, final boolean is_first, final boolean is_last, final boolean is_unicode_font)
    {
        _textInPDFFormat = new ibex4.utils.StringBuilder();

        // 1.  Open the TJ array if needed
        if (is_first)
        {
            _textInPDFFormat.append("[");
        }

        // 2.  Build up the TJ array contents:
        // consecutive strings of letters, with any adjustment values in between.
        if (! GenericList.empty(this._letters))
        {
            GenericList currentString = new GenericList();
            // First item is adjustment before first character
            // second is the space we will need to emit after this letter
            int[] kerningAndLetterSpacing = new int[2];

            // Letter spacing one character "back", because that is the space to the left of _this_ character
            int letterSpacingOfPreviousCharacter = 0;

            // Fill in the adjustments
            int i = 0;
            int adjustmentThousandsthsOfEM = 0;
            Iterator letteritr = this._letters.iterator();
            while(letteritr.hasNext())
            {
                Letter letter = (Letter) letteritr.next();

                // Adjust to the last value
                this.getAdjustmentThousandsthsOfEM(letter, kerningAndLetterSpacing);
                adjustmentThousandsthsOfEM = kerningAndLetterSpacing[0] + letterSpacingOfPreviousCharacter;
                letterSpacingOfPreviousCharacter = kerningAndLetterSpacing[1];

                // Now, if this value is non-zero, we need to emit the string, if any
                if (adjustmentThousandsthsOfEM != 0)
                {
                    if (!currentString.empty())
                    {
                        ibex4.utils.StringBuilder escaped = this.escapeTextInPlace(rc, currentString);
                        _textInPDFFormat.append(this.getStartDelimiter(is_unicode_font)).append(escaped).append(this.getEndDelimiter(is_unicode_font));
                        currentString.clear();
                    }
                    // Break large adjustments up into steps of at most 32000
                    int value = adjustmentThousandsthsOfEM;
                    while (value > 32000)
                    {
                        _textInPDFFormat.append(" -32000");
                        value -= 32000;
                    }
                    _textInPDFFormat.append(" ").append(-value);
                    i++;
                }
                currentString.push_back(letter);
            }
            // Now, emit the final string if any
            if (! currentString.empty())
            {
                ibex4.utils.StringBuilder escaped = this.escapeTextInPlace(rc, currentString);
                _textInPDFFormat.append(this.getStartDelimiter(is_unicode_font)).append(escaped).append(this.getEndDelimiter(is_unicode_font));
            }
            // and the letter spacing after the last letter
            if (letterSpacingOfPreviousCharacter != 0)
            {
                _textInPDFFormat.append(" ").append(-letterSpacingOfPreviousCharacter);
            }
        }

        // 3.  Close the TJ array if needed
        if (is_last)
        {
            _textInPDFFormat.append("]");
        }
    }

    public String getStartDelimiter(final boolean is_unicode_font)
    {
        if (is_unicode_font)
        {
            return "<";
        }
        else
        {
            return "(";
        }
    }
    public String getEndDelimiter(final boolean is_unicode_font)
    {
        if (is_unicode_font)
        {
            return ">";
        }
        else
        {
            return ")";
        }
    }

    public boolean isEmpty ()
    {
        return _letters == null || _letters.size() == 0;
    }

    public void getFonts(RenderingContext rc, GenericMap putHere) {
		if (GenericList.empty(_letters))
		{
			return;
		}

		short current_font_handle = FONT_HANDLE_UNASSIGNED;
		Iterator letteritr = this._letters.iterator();
		while(letteritr.hasNext())
        {
			Letter letter = (Letter) letteritr.next();

			if (current_font_handle != FONT_HANDLE_UNASSIGNED
					&& current_font_handle == letter.font_handle)
			{
				continue;
			}
            current_font_handle = letter.font_handle;
            ILogicalFontRO font = rc.getFont(letter.font_handle);
            if (font != null)
            {
                putHere.put(font, font);
            }
        }
    }

    public void getAdjustmentThousandsthsOfEM(Letter letter, int[] beforeAfter)
	{
		if (letter == null || _font_size == 0.0f)
			return;

			int adjust = letter.getTotalAdjustment() - letter.letterspacing;

			beforeAfter[0] = (int)(adjust / _font_size);
			beforeAfter[1] = (int)(letter.letterspacing / _font_size);
			return;
	}

    public int getSubPriority() {
        return this.sub_priority;
    }
    
    public int getSubSubPriority() {
        return this.allocation_offset_start_edge;
    }

    
	/**
	 * Set the font of this run on the text state.
     *
     * @param rc         RenderingContext to get the font from
     * @param pts        TextState dictionary with current text state
     * @return True if the font is a bold emulation shim that needs to be popped afterwards
     */
	public boolean establishFont(RenderingContext rc, TextState pts)
	{
		ILogicalFont lf = (ILogicalFont) rc.getFont(this.getFirstFontHandle());
        PDFRenderingContext pdfrc = (PDFRenderingContext)rc;
		IPhysicalFont fontObject = pdfrc.getPhysicalFontFromLogicalFont(rc, lf);

        boolean needToPopShimFont = false;
        if (lf != null && lf instanceof BoldFontShim)
        {
            needToPopShimFont = true;
            // true emulates a bold font
        }
		pts.setFont(rc, fontObject, this._font_size, needToPopShimFont);
        return needToPopShimFont;
	}

    public boolean establishColor(RenderingContext rc, TextState pts)
    {
        boolean needToPopColor = false;
        if (this.color != null && !this.color.getIsTransparent())
        {
            pts.setNonStrokingColor(rc,this.color);
            needToPopColor = true;
        }
        return needToPopColor;
    }

	/**
	 * Write this word as a PDF string.
	 * @return True if a text position move or inter-word offset was emitted.
	 */
	public boolean writeAsPDF(RenderingContext rc, TextState pts,
							  final boolean is_first, final boolean isLast, Run prevWord)
	{
		boolean rendered = false;
        final boolean is_unicode_font = this.getUsesUnicodeFont(rc);

		if (is_first && isLast && GenericList.empty(_letters))
        {
			return rendered;
		}


        if (! GenericList.empty(_letters))
        {
            final Letter first_letter = (Letter) _letters.first();
            final int kerning_adjustment = Math.max(0, first_letter.getTotalAdjustment() - first_letter.letterspacing);

            if (is_first)
            {
                pts.textMoveTo(rc, (this.allocation_offset_start_edge + kerning_adjustment) * .001f,
                                 -(this.offset_to_bottom_of_text * .001f));
                rendered = true;
            }
            else
            {
                // Inline progression
                if (prevWord != null)
                {
                    float endOfLastWord = prevWord.allocation_offset_start_edge + prevWord.allocation_inline_progression_dimension;
                    float offset = this.allocation_offset_start_edge - endOfLastWord;
                    if (_font_size != 0.0f && offset != 0.0f)
                    {
                        offset = offset / _font_size;
                    }
                    // Break large offsets up into steps of at most 32000
                    if (offset > 0)
                    {
                        while (offset > 32000)
                        {
                            pts.offsetBetweenWords(rc, 32000);
                            offset -= 32000f;
                        }
                    }
                    else if (offset < 0)
                    {
                        while (offset < -32000)
                        {
                            pts.offsetBetweenWords(rc, -32000);
                            offset += 32000f;
                        }
                    }
                    pts.offsetBetweenWords(rc, offset);
                    rendered = true;
                }
            }

            /*******************
             * Handle escaping
             */
            this.escapeText(rc, is_first, isLast, is_unicode_font);

            /*******************
             * Write the string itself.
             */
            rc.write(this._textInPDFFormat);

            if (isLast)
            {
                pts.outputKerned(rc);
            }
        }

		return rendered;
	}
    
    /**
     * Get the first font handle assigned to this Run, or -1 if none exists.
     * @return 
     */
    public short getFirstFontHandle()
    {
        if (GenericList.empty(_letters))
        {
            return Run.FONT_HANDLE_UNASSIGNED;
        }
        Letter first = (Letter) _letters.first();
        return first.font_handle;
    }

	/*
	 * Return true if this run comes from the same line and has the same
	 * offset, font size, font handle, baseline shift and color as the
	 * supplied one, and is not justified.
	 */
	public boolean getHasSameFontandFontSizeandYAndHasZeroRotation(
		Run other)
	{
		if (other == null)
		{
			return false;
		}
		if (other.creating_line_object_number != this.creating_line_object_number)
		{
			return false;
		}

        if (other.offset_to_bottom_of_text != this.offset_to_bottom_of_text)
        {
            return false;
        }

        if (other._font_size != this._font_size)
        {
            return false;
        }

        if (other._font_handle != this._font_handle)
        {
            return false;
        }
		if (other.baseline_shift != this.baseline_shift)
        {
            return false;
        }

		if ((this.color != null || other.color != null))
        {
            if (this.color == null)
            {
                return false;
            }
            if (other.color == null)
            {
                return false;
            }
            if (! this.color.equals(other.color))
            {
                return false;
            }
        }
        if (justified)
        {
            return false;
        }

		return true;
	}

	public void writeUnderlinesAndStrikeThrough(RenderingContext rc, TextState pts)
    {
        boolean underline = false;
        boolean linethrough = false;
        boolean overline = false;

        if ("underline".equals(this.decoration_underline))
        {
            underline = true;
        }
        if ("overline".equals(this.decoration_overline))
        {
            overline = true;
        }
        if ("line-through".equals(this.decoration_linethrough))
        {
            linethrough = true;
        }

		if (! underline && ! overline && ! linethrough)
        {
            return;
        }

        int underlineThicknessMps = 0;
        int underlineOffsetMps = 0;
        int overlineThicknessMps = 0;
        int overlineOffsetMps = 0;
        int strikeThroughOffsetMps = 0;
        int strikeThroughHeightMps = 0;

        ILogicalFont font = (ILogicalFont) rc.getFont(this.getFirstFontHandle());

        if (underline)
        {
            underlineThicknessMps = 200;
            if (font != null)
            {
                float heightFromFont = font.getUnderlineThickness();
                if (heightFromFont > 0.f)
                {
                    underlineThicknessMps = (int)(heightFromFont * this._font_size);
                }
            }
            underlineOffsetMps = 1200;
            if (font != null)
            {
                float offsetFromFont = -font.getUnderlineOffset();;
                underlineOffsetMps = (int)(offsetFromFont * this._font_size);
            }
        }

        if (overline)
        {
            overlineThicknessMps = 200;
            if (font != null)
            {
                float heightFromFont = font.getUnderlineThickness();
                if (heightFromFont > 0.f)
                {
                    overlineThicknessMps = (int)(heightFromFont * this._font_size);
                }
            }
            overlineOffsetMps = 0;
            if (font != null)
            {
                // One em above the bottom of the text
                float offsetFromFont = -1000;
                overlineOffsetMps = (int)(this._font_size * offsetFromFont);
            }
        }

        if (linethrough)
        {
            linethrough = true;

            strikeThroughHeightMps = 100;
            final double heightFromEm = 0.35;
            strikeThroughOffsetMps = (int)(this._font_size * 1000.f * heightFromEm);
            if (font != null)
            {
                float heightFromFont = font.getStrikeoutThickness();
                if (heightFromFont > 0.f)
                {
                    strikeThroughHeightMps = (int)(heightFromFont * this._font_size);
                    int posFromFont = font.getStrikeoutOffset();
                    strikeThroughOffsetMps = (int)(posFromFont * this._font_size);
                }
            }
        }

        if (underline || linethrough || overline)
        {
			
			
				if (_letters != null && _letters.size() > 0)
				{
					pts.pushGraphicsState(rc);
                    pts.translate(rc, this.getTransform());
					Letter firstLetter = (Letter)_letters.first();
					float tmp = firstLetter.getTotalAdjustment();
					
					// pts has now been translated, therefore we only want the allocation position
					if (linethrough)
					{
                        FOColour stColor = this.color;
                        pts.handleStrikethrough(rc,
                                                  this.offset_to_bottom_of_text,
                                                  this.allocation_offset_start_edge,
                                                  this._font_size,
                                                  strikeThroughOffsetMps,
                                                  this.allocation_inline_progression_dimension,
                                                  strikeThroughHeightMps,
                                                  stColor);
                    }
					if (underline)
					{
                        FOColour underlineColor = this.color;
                        pts.handleUnderline(rc,
                                            this.offset_to_bottom_of_text,
                                            this.allocation_offset_start_edge,
                                            underlineOffsetMps,
                                            this.allocation_inline_progression_dimension,
                                            underlineThicknessMps,
                                            underlineColor);
                     }
					if (overline)
					{
                        FOColour overlineColor = this.color;
                        pts.handleOverline(rc,
                                            this.offset_to_bottom_of_text,
                                            this.allocation_offset_start_edge,
                                            overlineOffsetMps,
                                            this.allocation_inline_progression_dimension,
                                            overlineThicknessMps,
                                            overlineColor);
                     }
					pts.popGraphicsState(rc);
				}
        }
    }

	
    public GenericList getLetters() {
		return this._letters;
	}
    
    public int getLocalSpaceStartOffset()
    {
        return this.allocation_offset_start_edge;
    }

    public int getLocalSpaceBeforeOffset()
    {
        return this.offset_to_bottom_of_text - this.ascender;
    }

    public String getUid()
    {
        return this.uid;
    }
    
    public boolean getSourceWasRoot()
    {
        return this.source_was_root;
    }
}
