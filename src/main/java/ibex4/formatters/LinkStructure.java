/*
 * Ties a positioned block to its flow and span areas, with keep flags, so it can be removed later.
 */
package ibex4.formatters;

import ibex4.formattingobjects.BlockLevelNode;
import ibex4.regions.NormalFlowReferenceArea;
import ibex4.regions.SpanReferenceArea;

public class LinkStructure {
	public BlockLevelNode block;
	public NormalFlowReferenceArea nra;
	public SpanReferenceArea sra;
	public boolean keep_with_prev;
	public boolean keep_with_next;
}
