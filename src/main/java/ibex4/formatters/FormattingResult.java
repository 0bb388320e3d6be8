/*
 * Holds a layout pass's outcome: overflow flag, keep-with-next count, ending break type and
 * produced span area; getIsAPageBreak accepts break types 2 through 5.
 */
package ibex4.formatters;

import ibex4.regions.SpanReferenceArea;

public class FormattingResult {
	public int keep_with_next_blocks_count;
	public boolean overflow;
	public boolean no_content;
	public int terminating_break_type;
	public SpanReferenceArea sra; // span reference area produced by the layout
	public boolean getIsAPageBreak()
	{
		return terminating_break_type==2 
				|| terminating_break_type==3
				|| terminating_break_type==4
				|| terminating_break_type==5;
	}
}
