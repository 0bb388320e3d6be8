package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.BlockWithBlockLevelChildren;
import ibex4.interfaces.AReferenceArea;
import ibex4.interfaces.IPDFWriter;

/**
 * This class writes blocks that have block-level children: the background, the children,
 * the floats when the block is a reference area, and the borders.
 */
public class PDFBlockWithBlockLevelChildrenWriter extends IDCollector implements IPDFWriter {

	private static PDFBlockWithBlockLevelChildrenWriter _instance = new PDFBlockWithBlockLevelChildrenWriter();
	
	/**
	 * construct
	 */
	protected PDFBlockWithBlockLevelChildrenWriter() {
	}

	
	/**
	 * @return Returns the instance.
	 */
	public static PDFBlockWithBlockLevelChildrenWriter getInstance() {
		return _instance;
	}
	
	public void write(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, Object obj, boolean add_objects, int pass_type) {

		if (!(obj instanceof BlockWithBlockLevelChildren)) {
			return;
		}

		BlockWithBlockLevelChildren block = (BlockWithBlockLevelChildren)obj;

		collectIdsAndIndexKeys(adapter, stack, tstack, block, add_objects);
		
		tstack.push(TransformationHelper.makeAllocationTransform(tstack, block));
		adapter.writeBackground(stack, tstack, block, true, add_objects);

		tstack.push(TransformationHelper.makeContentTransform(tstack, block));
		
		// This only does children
		WriterFactory.write(adapter, stack, tstack, block.getChildren(), add_objects, pass_type);

		if (block instanceof AReferenceArea) {
			// only references areas can have floats inside them. Ordinary block boxes don't.
			GenericList floats = block.getFloatsDescendantFromThisRefArea();
			WriterFactory.write(adapter, stack, tstack, floats, add_objects,  pass_type);
		}

		tstack.pop();
		adapter.writeBorders(stack, tstack, block, add_objects);
		tstack.pop();		
	}
}
