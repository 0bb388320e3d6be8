/*
 * Writes a word-break through the word writer only when it would show something. It is written if
 * it has more than one letter, or exactly one letter and asks for a text object.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.formattingobjects.PCDATA_WordBreakBase;

/**
 * @effects writes a formattingobject of kind "Word_Break"
 */
public class PDFFOWordBreakWriter
	extends PDFFOWordWriter {
	
	public void write(
		WriterAdapter adapter,
		AreaStack stack,
		TransformationStack tstack,
		Object obj,
		boolean add_objects,
		int pass_type)
	{
		PCDATA_WordBreakBase word = (PCDATA_WordBreakBase)obj;
			
		if(obj == null) return;

		int letter_count = word.getLetterCount();
		
		boolean outputIt = false;
		
		if(letter_count != 0 && letter_count >= 1) {
			if(word.getLetterCount() > 1)
				outputIt = true;
			else
				if(word.getShouldCreateTextObject())
					outputIt = true;
		}
		
		// A set, non-transparent background forces output even with no letters, so the coloured
		// area is still painted.
		if(word.background_color != null && !word.background_color.getIsTransparent())
			outputIt = true;
		
		if(outputIt)
			super.write(
				adapter,
				stack,
				tstack,
				obj,
				add_objects,
				pass_type);
	}
	
}//END: PDFFOWordBreakWriter
