/*
 * Draws a word's background and its borders, each under a temporary transform that is pushed for
 * one call and popped afterwards, so the stack stays balanced.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.InlineLevelNode;

/**
   Word writer that writes background and borders relative to the word's allocation rectangle.
 */
public class WordWithBorderWriter extends PDFFOWordWriter
{

    protected void writeTransformedBackground(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, InlineLevelNode ill, boolean check_mandatory)
    {
	// The vertical offset is the text-bottom offset minus the allocation height. For example,
	// offset_to_bottom_of_text 2000 and allocation_block_progression_dimension 12000 give -10000.
	tstack.push(TransformationHelper.makeTransform(tstack,ill,
						       ill.allocation_offset_start_edge,
    	   (ill.offset_to_bottom_of_text-ill.allocation_block_progression_dimension)));

	writeBackgroundOnly(adapter, stack, tstack, ill, check_mandatory);

	tstack.pop();
    }


    protected void writeTransformedBorders(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, InlineLevelNode ill, boolean check_mandatory)
    {
	// Borders use only the start-edge offset, with no vertical shift.
	tstack.push(TransformationHelper.makeTransform(tstack,ill,
						       ill.allocation_offset_start_edge,
						       0));

	writeBordersOnly(adapter, stack, tstack, ill, check_mandatory);

	tstack.pop();
    }
}

// End of file
