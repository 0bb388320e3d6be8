/*
 * Writes a line by pushing its allocation transform and sending its children through
 * WriterFactory. While deferred lines are not being rendered, a line that holds deferring words
 * has its children written with add_objects false and is then emitted as a PDFDeferredLine. Its
 * hyperlinked children still get stub runs and annotations, and afterwards the line and its
 * children are detached from their parents. A single shared instance is handed out by instance().
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.TransformationStack;
import ibex4.constants.Ids;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.PDFDeferredLine;
import ibex4.destinations.pdf.Run;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.formattingobjects.PCDATA;
import ibex4.interfaces.AnObjectNeedingNumberFormats;
import ibex4.interfaces.IPDFWriter;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

/**
* This writer prints lines. Lines containing deferring words are written
* as deferred lines unless deferred lines are being rendered.
*/

public class PDFLineWriter extends IDCollector implements IPDFWriter {

	private static PDFLineWriter _instance = new PDFLineWriter();

	private PDFLineWriter() {
	};

	public static PDFLineWriter instance() {
		return _instance;
	}

	private boolean getDeferThisLine(final RenderingContext rc, final FOLine line) {
		// When rendering of deferred lines is on, every line is written normally.
		if (!rc.getRenderDeferredLines() && line.getContainsDeferringWords())
			return true;
		return false;
	}

	private void writeDeferredLineInvocation(
			final WriterAdapter adapter, 
			final TransformationStack tstack,
			final FOLine line, 
			final boolean add_objects) {
		final RenderingContext rc = adapter.getRC();
		int container_width = 0;
		final ObjectWithAttributes line_parent = line.getParent();
		if (line_parent != null)
			container_width = line_parent.allocation_inline_progression_dimension;
		// Falls back to the line's own recalculated width when there is no parent or the parent's
		// width is zero.
		if (container_width == 0)
			container_width = line.recalculateWidth();
		// tstack.peek here is the transform outside the line, because write pops the line's
		// allocation transform before calling this method.
		final PDFDeferredLine pdf_deferred_line = new PDFDeferredLine(
				line, tstack.peek(), rc.getPageNumberLogical(), container_width);
		line.setContainingReferenceAreaOffsetForLeaders(line.getContainingReferenceArea());
		pdf_deferred_line.setIsLastLineInPara(line.getIsLastLineInPara());
		// Each deferred line takes the next object number from the rendering context.
		pdf_deferred_line.setObjectNumber(adapter.getRC().getNext());
		final PDFDeferredLineWriter writer = new PDFDeferredLineWriter();
		writer.write(adapter, tstack, pdf_deferred_line, add_objects);
		final GenericList kids = line.getChildren();

		if (!GenericList.empty(kids)) {
			final Iterator worditr = line.getChildren().iterator();
			while (worditr.hasNext()) {
				final InlineLevelNode word = (InlineLevelNode) worditr.next();
				if (word.getInsideABasicLink()) {
					// Generate stub runs so the hyperlinks will function; the
					// children are disconnected from the parent afterwards
					final Run run = new Run(12f, rc.getFallbackFontHandle(), 0);
					// The stub run's uid is the word's ID property value.
					run.uid = word.get(Ids.ID).getString(word);
					run.setTransform(tstack.peek());

					// If either dimension is zero, override to a value that is not zero.
					if (word.allocation_inline_progression_dimension == 0)
						word.allocation_inline_progression_dimension = 100000;
					if (word.allocation_block_progression_dimension == 0 && word.getParent() != null)
						word.allocation_block_progression_dimension = word.getParent().allocation_block_progression_dimension;
					run.setAllocationStartEdge(word.allocation_offset_start_edge);
					if (word instanceof PCDATA) {
						final PCDATA pcdata = (PCDATA) word;
						pcdata.addTextObjectIfKeeping(run);
					}
					// This also marks the word as written, so appendToHyperlink will not attach it
					// again.
					PDFFOWordWriter.writeHyperLink(adapter, word);
				}
				// Children that need number formats receive the current page-sequence attributes
				// before they are detached.
				if (word instanceof AnObjectNeedingNumberFormats)
					word.appendPageSequenceAttributes(adapter.getRC());
			}
		}
		// Detaching happens in a second pass, after every child has been linked and formatted.
		if (!GenericList.empty(kids)) {
			final Iterator worditr = line.getChildren().iterator();
			while (worditr.hasNext()) {
				final InlineLevelNode word = (InlineLevelNode) worditr.next();
				word.disconnectFromParent();
			}
		}
		// Together these two calls leave the line with no parent.
		line.disconnectFromParent();
		line.setParent(null);
	}

	public void write(
			final WriterAdapter adapter, final AreaStack stack, final TransformationStack tstack, final Object obj, final boolean add_objects,
					final int pass_type) {
		if (!(obj instanceof FOLine))
			return;
		final RenderingContext rc = adapter.getRC();
		final FOLine line = (FOLine) obj;
		final boolean defer = getDeferThisLine(rc, line);
		tstack.push(TransformationHelper.makeAllocationTransform(tstack, line));
		final GenericList words = line.getChildren();
		// Deferred lines still pass their children to the child writers, but with add_objects
		// false.
		if (defer)
			WriterFactory.write(adapter, stack, tstack, words, false, pass_type);
		else
			WriterFactory.write(adapter, stack, tstack, words, add_objects, pass_type);
		tstack.pop();
		// This runs after the pop, so the deferred line is placed with the enclosing transform.
		if (defer)
			writeDeferredLineInvocation(adapter, tstack, line, add_objects);
	}

}
