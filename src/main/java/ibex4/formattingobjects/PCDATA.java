/*
 * Holds one unbreakable run of text as a list of Letter children and does the per-letter work for
 * it. Text enters through append and appendCharacter, which combine surrogate pairs and resolve
 * bidi types. calculateWidth then gives each letter a font handle, glyph width, kerning, letter
 * spacing and stretch. recalculateWidth totals those widths into
 * allocation_inline_progression_dimension, and for Arabic text it measures again through a
 * temporary bidi block. Line breaking splits the word with the shrinkAndReturnOverflow methods,
 * justification adds to letter alignment, and shapeOneWord rebuilds the letters from shaped text.
 */
package ibex4.formattingobjects;

import ibex4.bidi.BidiControlCodes;
import ibex4.bidi.BidiTypeResolver;
import ibex4.bidi.ShapingWrapper;
import ibex4.collections.GenericList;
import ibex4.collections.ListSelectorFirstN;
import ibex4.constants.Ids;
import ibex4.constants.UnicodeToAnsiTranslator;
import ibex4.creation.CharacterProcessor;
import ibex4.destinations.pdf.Run;
import ibex4.fonts.FontFactory;
import ibex4.fonts.LogicalCompositeFont;
import ibex4.fonts.LogicalType1Font;
import ibex4.interfaces.AnObjectWithBorders;
import ibex4.interfaces.IExtractable;
import ibex4.interfaces.ILogicalFont;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IVisitable;
import ibex4.interfaces.IVisitor;
import ibex4.logging.Logger;
import ibex4.logical.LogicalPage;
import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;
import ibex4.utils.columnwidthcalcs.AutoData;

import java.util.Iterator;

/**
Text consisting solely of unicode values (with no attributes), without a change of font size.
 */
public class PCDATA extends WordBase implements Cloneable, AnObjectWithBorders, IPDFWritable, IVisitable, IExtractable
{
		
	// reduce number of calls to getproperty
	private int _whiteSpaceCollapse=0;
	/**
	 * Three-state cache for getWhitespaceTreatmentIsPreserve: 0 means unread, 1 means "preserve",
	 * and 2 means any other value.
	 */
	private int _white_space_treatment_is_preserve=0;
	/**
	 * Set only on the temporary word that recalculateWidth builds, so that word's own
	 * recalculation stops after summing letter widths instead of building yet another temporary
	 * block.
	 */
	private boolean _in_shaping_recalculation;
	private boolean _needsShaping;
	
	/**
	 * The font size goes to the base class; this constructor does not use the page argument.
	 */
	public PCDATA(RenderingContext rc,float fs, LogicalPage page)
	{
		super(rc);
		super.setFontSize(fs); 
	}

	public PCDATA(RenderingContext rc)
	{
		super(rc);
	}
	
	/**
	 * Child cloning is switched off around the base clone so the base does not copy the letters
	 * itself. The clone's list is then filled from this word's list with add_range, and cloning is
	 * switched back on for both words.
	 */
	public Object clone(int min_y)
	{
		setCloneChildren(false);
		InlineLevelNode clon=(InlineLevelNode)super.clone(min_y);
		clon.getChildren().add_range( _children);
		setCloneChildren(true);
		clon.setCloneChildren(true);
		return clon;
	}
	
	
	/**
	 * Returns 0 rather than failing when the letter list was never created.
	 */
	public int getLetterCount()
	{
		if(_children==null)
		{
			return 0;
		}
		else
		{
			return _children.size();
		}
	}

	public boolean getHasAnyLetters()
	{
		if(_children==null)
			return false;
		else
			return !(_children.empty());
	}




	/**
	Look up information about characters, then copy it over to letter elements.
	 */
	public void calculateWidth(RenderingContext rc,InlineLevelNode previousOnLine)
	{
		// An empty word still goes through recalculateWidth, so its stored width is reset to 0.
		if(empty())
		{
			recalculateWidth();
			return;
		}

		boolean kern=(!(rc.Settings.DisableKerning));


		short word_font_handle=getFontHandle();

		ILogicalFont word_font=rc.getFont(word_font_handle);
		// When the handle resolves to no font, the factory is asked for a font with -1 as the code
		// point and the handle is derived from the result; letters that fall back to the word font
		// use this handle.
		if(word_font==null)
		{
			if(rc!=null)
			{
				word_font=rc.getFontFactory().getFont(this,-1);
				word_font_handle=rc.getFontHandle(word_font);
			}
		}

		Property letter_spacing_property=get(Ids.LETTER_SPACING);
		boolean apply_letter_spacing=false;
		int letter_spacing_amount=0;
		// A "normal" spacing, or a computed amount of 0, leaves each letter's letterspacing field
		// untouched.
		if(!(letter_spacing_property.getIsNormal()))
		{
			letter_spacing_amount=letter_spacing_property.get(283).getMps(this);
			if(letter_spacing_amount!=0)
			{
				apply_letter_spacing=true;
			}
		}


		Property fontStretchProperty=get(Ids.FONT_STRETCH);
		boolean applyFontStretch=false;
		float fontStretch=1;
		// Only "semi-condensed" is recognised here, and it gives each letter a stretch of 0.85;
		// any other stretch value leaves letters unchanged.
		if(!fontStretchProperty.getIsAuto(this) && !(fontStretchProperty.getIsNormal()))
		{
			String str=fontStretchProperty.getString(this);
			if("semi-condensed".equals(str))
			{
				fontStretch=0.85f;
				applyFontStretch=true;
			}

		}

		Letter prev=null;
		float fontSize=getFontSize();

		int count=GenericList.size(_children);
		for(int i=0;i<count;i++)
		{
			Letter letter=(Letter) _children.getAt(i);
			// Letters the word font supports share its handle. Otherwise the factory is asked for
			// a font covering that code point, and if it finds none the letter keeps the word font
			// handle, so its width is still taken from some font.
			if(word_font.getSupportsCodePoint(letter.code_point))
			{
				letter.font_handle=word_font_handle;
			}
			else
			{
				// search for it in the font factory
				ILogicalFont lfont=rc.getFontFactory().getFont(this,letter.code_point);
				if(lfont==null)
				{
					letter.font_handle=word_font_handle;
				}
				else
				{
					letter.font_handle=rc.getFontHandle(lfont);
				}
			}

			ILogicalFont letter_font=rc.getFont(letter.font_handle);
			int width_from_font=
				letter_font.getWidthOf(letter.code_point,letter.glyphIndex,fontSize);
			// A zero width from the letter's font is replaced by the width of a space (code point
			// 32) at the same size.
			if(width_from_font==0)
			{
				width_from_font=letter_font.getWidthOf(32,0,fontSize);
			}

			// bidi control codes take no width
			if(BidiControlCodes.getIsControlCode(letter.code_point))
			{
				width_from_font=0;
			}

			letter.glyphwidth=width_from_font;

			if(kern)
			{

				float kernThou=0;
				// The first letter is kerned only when the preceding item on the line is a word
				// break, treated as a space in the word font. Later letters pair with the previous
				// letter in the letter's own font. The product is truncated: for example, kernThou
				// -50 at fontSize 12 gives kerning -600.
				if(prev==null) // prev is null for first letter in word
				{
					if(previousOnLine!=null && previousOnLine instanceof PCDATA_WordBreakBase)
					{
						kernThou=word_font.getKerningX(32,letter.code_point);
					}
				}
				else
				{
					kernThou=letter_font.getKerningX(prev.code_point,letter.code_point);
				}

				letter.kerning=(int)(kernThou*fontSize);

			}

			if(apply_letter_spacing)
			{
				letter.letterspacing=letter_spacing_amount;
			}

			if(applyFontStretch)
			{
				letter.stretch=fontStretch;
			}

			prev=letter;


		}

		// Once every letter carries its own width data, the word total is rebuilt from them.
		recalculateWidth();

	}

	/**
	True when the last letter is a no-break space.
	 */
	public boolean getEndsWithNBPS()
	{
		// An empty word returns false without touching the list.
		if(empty())
		{
			return false;
		}

		Letter letter=(Letter)_children.last();
		if(letter.code_point==160)
			return true;
		else
			return false;
	}

	public boolean getContainsHyphens()
	{
		if(empty())
			return false;


		Iterator letteritr=_children.iterator();
		while(letteritr.hasNext())
		{
			Letter letter=(Letter)letteritr.next();
			if(letter.getTreatAsHyphen())
			{
				return true;
			}
		}

		return false;
	}


	/**
	 * Stops at the first letter whose resolved type is one of the listed values. A null or empty
	 * list gives false.
	 */
	public boolean getNeedsBidi(RenderingContext rc)
	{
		if(GenericList.empty(_children))
			return false;
		
		
		BidiTypeResolver resolver=rc.getBidiTypeResolver();
		Iterator letterIter=_children.iterator();
		while(letterIter.hasNext())
		{
			Letter letter=(Letter)letterIter.next();

			switch(resolver.getType(letter.code_point))
			{
				case 4:
				case 5:
				case 6:
				case 7:
				case 12:
					return true;

				default:
					break;
			}

		}
		return false;
	}



	/**
	 * Pushes one type and one code point per letter, in letter order, so the two caller lists stay
	 * index-aligned and each grows by the letter count.
	 */
	public void appendBidiTypes(RenderingContext rc,GenericList types,GenericList chars)
	{
		if(GenericList.empty(_children))
			return;


		BidiTypeResolver resolver=rc.getBidiTypeResolver();
		Iterator letterIter=_children.iterator();
		while(letterIter.hasNext())
		{
			Letter letter=(Letter)letterIter.next();
			int type=resolver.getType(letter.code_point);
			types.push_back(type);
			chars.push_back(letter.code_point);
		}



	}



	/**
	 * When the list is null, the new letter is not stored anywhere.
	 */
	public void appendCharacter(char ch, int bt)
	{

		Letter letter= new Letter(ch,bt);

		if(_children!=null)
		{
			_children.push_back(letter);
		}
	}

	public void appendCharacter(char ch, BidiTypeResolver resolver)
	{

		appendCharacter(ch,resolver.getType(ch));
	}


	/**
	 * Combines the high and low surrogates into a single code point, then resolves its bidi type
	 * with a newly created resolver rather than the context's resolver.
	 */
	public void appendSurrogateCharacter(char ch, char high_value)
	{
		BidiTypeResolver resolver=new BidiTypeResolver();
		int code_point=CharacterProcessor.getSurrogateValue(high_value,ch);
		int bt=resolver.getType(code_point);

		Letter letter=new Letter(code_point,bt);
		
		letter.code_point=CharacterProcessor.getSurrogateValue(high_value,ch);
		if(_children!=null)
		{
			_children.push_back(letter);
		}
		
	}

	/**
	 * Unlike push_back, this does not check for a null list, so the list must already exist.
	 */
	public void add_range(GenericList letters)
	{
		_children.add_range(letters);
	}

	public void push_back(Letter other)
	{
		if(_children!=null)
		{
			_children.push_back(other);
		}
	}

	public void push_front(Letter other)
	{
		if(_children!=null)
		{
			_children.push_front(other);
		}
	}

	/**
	 * True when any letter has a nonzero alignment, which the expand and increaseWidth methods add
	 * during justification.
	 */
	public boolean getJustified()
	{
		if(GenericList.empty(_children))
			return false;

		Iterator letteritr=_children.iterator();
		while(letteritr.hasNext())
		{
			Letter letter=(Letter)letteritr.next();
			if(letter.alignment!=0)
			{
				return true;
			}
		}

		return false;
	}





	private boolean getHasArabic_Hebrew_Controls_NumbersOrText(RenderingContext rc)
	{
		if(GenericList.empty(_children))
			return false;

		BidiTypeResolver btr=_rc.getBidiTypeResolver();
		Iterator letteritr=_children.iterator();
		while(letteritr.hasNext())
		{
			Letter letter=(Letter)letteritr.next();
			if(btr.getRequiresBidi(letter.code_point))
			{
				return true;
			}
		}

		return false;
	}


	private boolean getHasArabic_NumbersOrText(RenderingContext rc)
	{
		if(GenericList.empty(_children))
			return false;

		BidiTypeResolver btr=_rc.getBidiTypeResolver();
		Iterator letteritr=_children.iterator();
		while(letteritr.hasNext())
		{
			Letter letter=(Letter)letteritr.next();
			if(btr.getIsArabic(letter.code_point))
			{
				return true;
			}
		}

		return false;
	}


	/**
	 * Sums Letter.getWidth over all letters. It returns that plain sum when there is no context,
	 * during final bidi processing, when no letter is Arabic, or when this word is itself the
	 * temporary shaping word.
	 */
	public int recalculateWidth()
	{
		allocation_inline_progression_dimension=0;
		if(GenericList.empty(_children))
			return allocation_inline_progression_dimension;

		Iterator letteritr=_children.iterator();
		while(letteritr.hasNext())
		{
			Letter letter=(Letter)letteritr.next();
			allocation_inline_progression_dimension+=letter.getWidth();
		}

		RenderingContext rc=getRC();

		if(rc==null)
		{
			return allocation_inline_progression_dimension;
		}

		if(rc.getInFinalBidiProcessing() || !(getHasArabic_NumbersOrText(rc)) || _in_shaping_recalculation)
		{
			return allocation_inline_progression_dimension;
		}

		// needed for bidi only
		FOBlock bidi_block=new FOBlock(rc);
		FOLine bidi_line=new FOLine(rc);
		PCDATA bidi_word=new PCDATA(getRC());


		bidi_block.setParent(getContainingBlockLevelNode());
		bidi_line.setParent(bidi_block);
		bidi_word.setParent(bidi_line);

		// the bidi_word must be the same size as the parent word
		bidi_word.setFontSize(getFontSize());
		bidi_word._in_shaping_recalculation=true; // to prevent infinite bidi recalc loop

		Iterator bidiLetterIter=_children.iterator();
		while(bidiLetterIter.hasNext())
		{
			Letter letter=(Letter)bidiLetterIter.next();
			// New Letter objects are built from each letter, so the temporary word gets its own
			// list rather than this word's list.
			Letter clone=new Letter(letter);
			bidi_word.push_back(clone);
		}


		bidi_word.setFontHandle(getFontHandle());

		bidi_line.push_back(bidi_word);

		bidi_block.getFormattedLinesAndBlocks().push_back(bidi_line);
		bidi_line.setParent(bidi_block);

		bidi_block.applyBidiToBlock(rc);
		// The temporary word's width replaces the summed width only when it is positive, so a
		// result of 0 keeps the plain sum.
		if(bidi_word.allocation_inline_progression_dimension>0)
		{
			allocation_inline_progression_dimension=bidi_word.allocation_inline_progression_dimension;
		}


		return allocation_inline_progression_dimension;
	}

	/**
	 * Uses the first letter's handle, which calculateWidth sets, and falls back to the word's
	 * handle when there are no letters.
	 */
	private short getFirstFontHandle()
	{
		if(GenericList.empty(_children))
		{
			return getFontHandle();
		}

		Letter letter=(Letter)_children.first();
		return letter.font_handle;
	}

	/**
	Shapes the letters of this word with the shaping wrapper when the font is a composite font,
	then recalculates the widths.
	*/
	public void shapeOneWord(RenderingContext rc, int bidi_start_embedding_level)
	{
		// With no font, the composite-font check below fails, so the warning is logged and the
		// letters stay as they are.
		ILogicalFont font=rc.getFont(getFirstFontHandle());
		if(font==null)
		{
			Logger.getLogger().warning("no font found shaping word");
		}

		GenericList lettersAfterBidi=getLetters();


		BidiTypeResolver resolver=rc.getBidiTypeResolver();

		try
		{
			if(font!=null && font instanceof LogicalCompositeFont)
			{
				String fontName=font.getWindowsName();

				GenericList numberSpaceLtrIndexes=new GenericList();
				try
				{

					ShapingWrapper wrapper=rc.getShapingWrapper();

					// The letters are flattened to a char array by casting each code point to
					// char, with the Letter objects kept in a parallel array.
					char[] tmp=new char[lettersAfterBidi.size()];
					Letter[] aLetters=new Letter[lettersAfterBidi.size()];

					int index=0;
					Iterator letteritr=lettersAfterBidi.iterator();
					while(letteritr.hasNext())
					{
						Letter letter=(Letter)letteritr.next();
						tmp[index]=(char)letter.code_point;
						aLetters[index]=letter;
						index++;
					}

					// text and reversed are the same object; Shape receives it and the shaped
					// result is read back from it.
					ibex4.utils.StringBuilder text=new ibex4.utils.StringBuilder(new String(tmp,0,tmp.length));
					// shaped in place
					ibex4.utils.StringBuilder reversed=text;

					String writing_mode=get(Ids.WRITING_MODE).getSpecifiedWithUnits();


					// 0 for right-to-left writing mode
					int ebase=1;
					if("rl-tb".equals(writing_mode))
					{
						ebase=0;
					}

					boolean shaping_worked=
						wrapper.Shape(ebase,fontName,reversed,numberSpaceLtrIndexes);
					// On success, every letter is replaced by a new one built from the shaped
					// text, with the word's font handle, zero alignment and original_word set to
					// this word. calculateWidth then runs with no previous item, so the first
					// letter gets no leading kerning.
					if(shaping_worked)
					{
						clearchars();

						if(reversed!=null)
						{
							for(int ix=0;ix<reversed.length;ix++)
							{
								int code_point=reversed.get(ix);
								Letter letter=new Letter(code_point,resolver.getType(code_point));
								letter.font_handle=getFontHandle();
								letter.alignment=0;
								letter.original_word=this;
								push_back(letter);
							}				
						}

						calculateWidth(rc,null);
						recalculateWidth();
					}				
				}
				catch(Exception e)
				{
					// Exceptions from shaping are logged as warnings and are not rethrown.
					Logger.getLogger().warning(e);
				}

			}
		}
		catch(Exception e)
		{
			Logger.getLogger().warning("exception in shaping "+e.getMessage(),e);
		}


	}


	/**
	 * Text objects are recorded only for words inside a basic link.
	 */
	protected boolean getKeepTextObjects()
	{
		return getInsideABasicLink();
	}

	/**
	 * Adds the truncated increase to every letter's alignment; for example, 2.7 adds 2 to each
	 * letter. The stored word width is not changed here.
	 */
	public void expandNonSpacesBy(float increase)
	{
		if(_children!=null)
		{
			Iterator letteritr=_children.iterator();
			while(letteritr.hasNext())
			{
				Letter letter=(Letter)letteritr.next();
				letter.alignment+=(int)increase;
			}
		}
	}

	/**
	 * Changes only the first letter, and the stored width grows by the same amount. It returns the
	 * increase, or 0 when there are no letters.
	 */
	public int expandFirstCharBy(int increase)
	{
		if(_children!=null)
		{
			if(_children.size()>0)
			{
				Letter letter=(Letter)_children.first();
				letter.alignment+=increase;
				allocation_inline_progression_dimension+=increase;
				return increase;
			}
		}
		return 0;
	}

	public void clearchars()
	{
		if(_children!=null)
		{
			_children.clear();
		}
	}

	/**
	 * Produces a word with the same properties but a fresh, empty letter list; both shrink methods
	 * use it to hold the overflow letters.
	 */
	public PCDATA getCopyWithSameSourceAndAttributes()
	{
		super.setCloneChildren(false);
		PCDATA copy=(PCDATA)clone();
		super.setCloneChildren(true);
		copy._children=new GenericList();
		copy.setCloneChildren(true);
		
		return copy;
		
	}







	/**

	The word will always contain the characters which fit before returning.
	The left over characters are in a second return value.

	 */
	public PCDATA shrinkAndReturnOverflow_NoHyphens(RenderingContext rc,int mps,boolean forced)
	{
		// Takes letters from the start while their running width stays within mps. For example,
		// widths 300, 400 and 500 with mps 800 keep two letters (700) and move the third to the
		// overflow. If the first letter alone is wider than mps, every letter moves to the
		// overflow.
		PCDATA overflow=getCopyWithSameSourceAndAttributes();


		int available=mps;
		int nCharsWhichFit=0;

		if(!GenericList.empty(_children))
		{
			Iterator letteritr=_children.iterator();
			while(letteritr.hasNext())
			{
				Letter letter=(Letter)letteritr.next();
				int width=letter.getWidth();

				if(available-width<0)
				{
					break;
				}

				available-=width;
				nCharsWhichFit++;
			}

			GenericList all=_children;

			// The first N letters become this word's new list; removing them from the old list
			// leaves exactly the remainder, which goes to the overflow.
			_children=all.subset(new ListSelectorFirstN(nCharsWhichFit));
			all.RemoveRange(0,nCharsWhichFit);
			overflow.add_range(all);
		}
		// The overflow only re-sums its widths, while this word reruns calculateWidth with no
		// previous item.
		overflow.recalculateWidth();
		calculateWidth(rc,null);

		return overflow;
	}


	/**
	Handles the whole string (assumed to have no attributes) as a single
	word.
	 */
	public void append(String input_string,BidiTypeResolver resolver)
	{
		// A null input adds nothing.
		if(input_string==null)
			return;

		for(int i=0;i<input_string.length();i++)
		{
			char ch=input_string.charAt(i);
			// A high surrogate is skipped and combined with the next char. A high surrogate in the
			// last position therefore adds no letter.
			if(CharacterProcessor.getIsHighSurrogate(ch))
			{
				// handled together with the following low surrogate
				continue;
			}
			else
			{
				if( (i>0) && CharacterProcessor.getIsHighSurrogate(input_string.charAt(i-1)))
				{
					appendSurrogateCharacter(ch,input_string.charAt(i-1));
				}
				else
				{
					appendCharacter(ch,resolver);
				}
			}
		}
	}



	public void deleteLastchar()
	{
		if(_children!=null)
		{
			_children.remove_last();
		}
	}

	/**
	 * For n letters, adds the increase to n-1 alignments and to the stored width. For example, 4
	 * letters and an increase of 10 add 30, which is also the return value.
	 */
	public int increaseWidthOfEachCharExceptFirst(int increase)
	{

		if(_children!=null)
		{
			if(_children.size()>=1)
			{
				int rv=0;
				boolean first=true;

				Iterator letteritr=_children.iterator();
				while(letteritr.hasNext())
				{
					Letter letter=(Letter)letteritr.next();
					if(first)
					{
						first=false;
						continue;
					}

					letter.alignment+=increase;
					rv+=increase;
				}
				allocation_inline_progression_dimension+=rv;
				return rv;
			}
		}
		return 0;

	}


	/**
	 * Returns n times the increase but, unlike increaseWidthOfEachCharExceptFirst, leaves the
	 * stored width unchanged.
	 */
	public int increaseWidthOfEachChar(int increase)
	{
		if(_children!=null)
		{
			if(_children.size()>=1)
			{
				int rv=0;

				Iterator letteritr=_children.iterator();
				while(letteritr.hasNext())
				{
					Letter letter=(Letter)letteritr.next();
					letter.alignment+=increase;
					rv+=increase;
				}
				return rv;
			}
		}
		return 0;

	}

	/**
	 * A null or empty list counts as whitespace and returns true.
	 */
	public boolean getIsWhitespace()
	{
		if(_children!=null)
		{
			if(_children.size()>0)
			{
				Iterator letteritr=_children.iterator();
				while(letteritr.hasNext())
				{
					Letter letter=(Letter)letteritr.next();
					if(letter.getIsWhiteSpace())
					{
						continue;
					}
					else
					{
						return false;
					}
				}
			}
		}
		return true;
	}


	public boolean mustBeRendered()
	{
		return false;
	}





	/**
	 * True only for a word of exactly one letter that is '.'.
	 */
	public boolean isPeriod()
	{
		if(_children!=null)
		{
			if(_children.size()==1)
			{
				Letter first=(Letter)_children.first();
				if(first.code_point=='.')
				{
					return true;
				}
				else
				{
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * The list of runs is created on first use, and only when text objects are being kept.
	 */
	public void addTextObjectIfKeeping(Run text_object)
	{
		if(!getKeepTextObjects())
		{
			return;
		}

		if(_text_objects_created_by_this_word==null)
		{
			_text_objects_created_by_this_word=new GenericList();
		}
		_text_objects_created_by_this_word.push_back(text_object);
	}

	public GenericList getTextObjects()
	{
		return _text_objects_created_by_this_word;
	}




	/**
	 * The clone gets a new list built from this word's letters. If this word recorded runs, the
	 * clone starts with an empty list of runs instead.
	 */
	public Object clone()
	{
		super.setCloneChildren(false);
		PCDATA clone;
		clone=(PCDATA)super.clone();
		super.setCloneChildren(true);
		if(_text_objects_created_by_this_word!=null)
		{
			clone._text_objects_created_by_this_word= new GenericList();		
		}
		
		clone._children=new GenericList(_children);

		return clone;
	}


	/**
	 * Scans every letter and returns true if any stored bidi_type equals 5; a null or empty list
	 * gives false.
	 */
	public boolean appendBidiTypes(RenderingContext rc)
	{
		if(_children==null)
			return false;

		if(_children.size()==0)
			return false;

		rc.getBidiTypeResolver();



		boolean arabic=false;

		Iterator letteritr=_children.iterator();
		while(letteritr.hasNext())
		{
			Letter letter=(Letter)letteritr.next();
			if(letter.bidi_type==5)
			{
				arabic=true;
			}
		}

		return arabic;
	}


	public void setNeedsShaping(boolean v)
	{
		_needsShaping=v;
	}

	public boolean getNeedsShaping()
	{
		return _needsShaping;
	}

	public void reduceWidthBy(int amount)
	{
		if(_children!=null)
		{
			if(_children.size()>0)
			{
				Letter letter=(Letter)_children.first();
				letter.compression-=amount;
				allocation_inline_progression_dimension-=amount;
			}
		}
	}


	public GenericList getLetters()
	{
		return _children;
	}

	/**
	 * Reads the property once, then returns the cached 1 or 2; it never returns 0.
	 */
	public int getWhitespaceCollapse()
	{
		if(_whiteSpaceCollapse==0)
		{
			if(get(Ids.WHITE_SPACE_COLLAPSE).getSpecifiedEquals("true"))
			{
				_whiteSpaceCollapse=1;
			}
			else
			{
				_whiteSpaceCollapse=2;
			}
		}

		return _whiteSpaceCollapse;
	}

	public boolean getWhitespaceTreatmentIsPreserve()
	{
		if(_white_space_treatment_is_preserve==0)
		{
			String value=get(Ids.WHITE_SPACE_TREATMENT).getString(this);

			if("preserve".equals(value))
			{
				_white_space_treatment_is_preserve=1;
			}
			else
			{
				_white_space_treatment_is_preserve=2;
			}
		}

		if(_white_space_treatment_is_preserve==1)
		{
			return true;
		}

		return false;
	}




	/**
	 * push and pop bracket the visit so the visitor sees this word as the current node while
	 * visiting it.
	 */
	public void accept(IVisitor visitor)
	{
		visitor.push(this);
		visitor.visit(this);
		visitor.pop();
	}




	/**
	 * Effect 0 applies effect 1 to the first letter only, effects 1 and 2 apply to every letter,
	 * and any other value does nothing.
	 */
	public void transform(int effect)
	{
		if(_children==null || _children.empty())
			return;

		switch(effect)
		{
			case 0:
			{
				// only the first letter is transformed, with effect 1
				Letter first=(Letter)_children.first();
				first.transform(1);
				break;
			}
			case 1:
			case 2:
			{
				Iterator letteritr=_children.iterator();
				while(letteritr.hasNext())
				{
					Letter letter=(Letter)letteritr.next();
					letter.transform(effect);
				}
				break;
			}
		}
	}



	public boolean empty()
	{
 		return GenericList.empty(_children);
	}


	/**
	Replaces code points above 256 with their translation for the word's font,
	keeping the original where there is none.
	 */
	public void translateUnicodeCharsToAscii(RenderingContext rc)
	{
		if(GenericList.empty(_children))
			return;

		ILogicalFont font=rc.getFont(getFontHandle());

		Iterator letteritr=_children.iterator();
		while(letteritr.hasNext())
		{
			Letter letter=(Letter)letteritr.next();

			// Code points up to 256 are left as they are.
			if(letter.code_point<=256)
			{
				continue;
			}

			char oldch=(char)letter.code_point;
			
	
			// Type 1 fonts translate through the font itself; all other fonts use the shared
			// translator.
			if(font instanceof LogicalType1Font)
			{
				LogicalType1Font lt1f=(LogicalType1Font)font;
				letter.code_point=lt1f.translate(letter.code_point);
			}
			else
			{
				letter.code_point=UnicodeToAnsiTranslator.translate((char)letter.code_point);
			}
			
			// A translation of 0 means there is no mapping, so the original char is restored.
			if(letter.code_point==0)
			{
				letter.code_point=oldch;
			}
			else
			{
				// If the translated character has zero width in the font at size 12 and the
				// original was U+2022, code point 183 is used instead.
				int width=font.getWidthOf(letter.code_point,0,12.0f);
				if(width==0 && oldch=='\u2022')
				{
					// centered dot
					letter.code_point=183;
				}
			}
			
			
			
		}
	}


	public String getDescriptionForErrorMessages()
	{
		return "pcdata";
	}


	public String extractTextFromChildElements()
	{
		ibex4.utils.StringBuilder buff=new ibex4.utils.StringBuilder();
		// Letters are appended in list order, one char each.
		if(!empty())
		{
			Iterator letteritr=_children.iterator();
			while(letteritr.hasNext())
			{
				Letter letter=(Letter)letteritr.next();
				buff.append((char)letter.code_point);
			}
		}
		return buff.toString();
	}


	public boolean getTryAndForceOntoLine()
	{
		if(empty())
			return false;

		// Only a single-letter word can qualify.
		if(_children.size()!=1)
		{
			return false;
		}

		if( _children.first() instanceof Letter)
		{
			Letter letter=(Letter)_children.first();
			String force_these=".)]}!,";
			// Code points from 0x2000 upward are rejected before the cast to char; below that,
			// only the six listed characters qualify.
			if(letter.code_point<0x2000 && force_these.indexOf((char)letter.code_point)>=0)
			{
				return true;
			}
		}
		return false;
	}




	public PCDATA shrinkAndReturnOverflow_Hyphenate(RenderingContext rc,int mps,boolean forced)
	{
		// Fits letters the same way as the no-hyphen version, then cuts back to just after the
		// last hyphen that fitted. For example, with widths of 100, mps 550 and a hyphen at index
		// 2, five letters fit, the word keeps three and the rest go to the overflow.
		PCDATA overflow=getCopyWithSameSourceAndAttributes();


		int available=mps;
		int nCharsWhichFit=0;
		int index_of_last_hyphen=0;

		if(!GenericList.empty(_children))
		{
			int index=0;
			Iterator letteritr=_children.iterator();
			while(letteritr.hasNext())
			{
				Letter letter=(Letter)letteritr.next();
				int width=letter.getWidth();

				if(available-width<0)
				{
					break;
				}

				available-=width;
				nCharsWhichFit++;

				if(letter.getTreatAsHyphen())
				{
					index_of_last_hyphen=index;
				}

				index++;
			}

			GenericList all=_children;

			// A hyphen at index 0 leaves index_of_last_hyphen at 0, so in that case the fitted
			// count is kept unchanged.
			if(index_of_last_hyphen>0)
			{
				nCharsWhichFit=Math.min(index_of_last_hyphen+1,nCharsWhichFit);
			}

			_children=all.subset(new ListSelectorFirstN(nCharsWhichFit));
			all.RemoveRange(0,nCharsWhichFit);
			overflow.add_range(all);
		}
		overflow.recalculateWidth();
		calculateWidth(rc,null);

		return overflow;
	}


	@Override
	public AutoData getCalculateAutoDataImpl(RenderingContext rc, int depth)
	{
		AutoData data=new AutoData();
		// Widths that are explicitly specified settle the result before any letters are measured.
		if(checkForSpecifiedWidths(data))
		{
			return data;
		}
		
		if(empty())
		{
			return data;
		}

		
		int count=_children.size();
		
		ILogicalFont font=rc.getFont(getFontHandle());
		
		if(font==null && _rc!=null)
		{
			FontFactory fontFactory=_rc.getFontFactory();
			font=fontFactory.getFont(this,-1);
		}

		float font_size=getFontSize();

		// A font size of 0 is replaced by the FONT_SIZE property in points.
		if(font_size==0)
		{
			font_size=get(Ids.FONT_SIZE).getPts(this);
		}

		
		float result=0;
		if(font!=null && !GenericList.empty(_children))
		{
			
			Iterator letteritr=_children.iterator();
			while(letteritr.hasNext())
			{
				Letter letter=(Letter)letteritr.next();
				// Uses only the word font's widths, with no kerning, spacing or per-letter fonts.
				result+=(float)font.getWidthOf(letter.code_point,0,font_size);
			}
		}
		
		// The word cannot break, so its total width is both the all-words width and the
		// longest-word width.
		data.all_words_mps=(int)result;
		data.longest_word_mps=(int)result;

		return data;

	}


	/**
	 * Returns false without letters or without a context, and true at the first letter the
	 * resolver flags as needing bidi.
	 */
	public boolean getRequiresBidi()
	{
		if(empty())
			return false;
		
		if(_rc==null)
		{
			return false;
		}
		
		BidiTypeResolver btr=_rc.getBidiTypeResolver();
		Iterator letteritr=_children.iterator();
		while(letteritr.hasNext())
		{
			Letter letter=(Letter)letteritr.next();
			if(btr.getRequiresBidi(letter.code_point))
			{
				return true;
			}
		}

		return false;
	}








}
