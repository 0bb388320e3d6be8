package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOLine;
import ibex4.interfaces.IPDFWriter;

/**
 * Writes an FOBlock, marking which of its lines are the last line of a paragraph
 * before the lines and blocks are drawn.
 */
public class PDFFOBlockWriter extends IDCollector implements IPDFWriter {

	private static PDFFOBlockWriter _instance = new PDFFOBlockWriter();

	protected PDFFOBlockWriter() {
	}

	public static PDFFOBlockWriter instance() {
		return _instance;
	}
	
	public void write(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, Object obj, boolean add_objects, int pass_type) {

		FOBlock block = (FOBlock)obj;

		if (block == null) {
			return;
		}

		collectIdsAndIndexKeys(adapter, stack, tstack, block, add_objects);
		
		tstack.push(TransformationHelper.makeAllocationTransform(tstack, block));
		adapter.writeBackground(stack, tstack, block, true, add_objects);
		
		tstack.push(TransformationHelper.makeContentTransform(tstack, block));
		
		GenericList formatted_lines_and_blocks = block.getFormattedLinesAndBlocks();
		if (!GenericList.empty(formatted_lines_and_blocks)) {
			// now we need to mark all the last lines, from the point of view of the 
			// most encapsulating paragraph.
			for (int i = 0; i < formatted_lines_and_blocks.size(); i++) {
				Object current = formatted_lines_and_blocks.getAt(i);
				if (current instanceof FOLine) {
					FOLine line = (FOLine)current;
					if (i + 1 >= formatted_lines_and_blocks.size()) {
						line.setIsLastLineInPara(true);
					} else {
						Object next_one = formatted_lines_and_blocks.getAt(i + 1);
						if (next_one instanceof FOLine) {
							line.setIsLastLineInPara(false);
						} else {
							// next one's a block! Definitely the last line
							line.setIsLastLineInPara(true);
						}
					}
				}
			}
			WriterFactory.write(adapter, stack, tstack, formatted_lines_and_blocks, add_objects, pass_type);
		}
		tstack.pop();
		adapter.writeBorders(stack, tstack, block, add_objects);
		tstack.pop();
		
	}
}
