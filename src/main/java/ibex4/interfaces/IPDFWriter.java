/*
 * Writes content through a writer adapter, using area and transformation stacks, an optional clip
 * and a line pitch.
 */
package ibex4.interfaces;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;

public interface IPDFWriter {
		public void write(WriterAdapter adapt, AreaStack areaStack, TransformationStack tiStack, Object content, boolean useClip, int linePitch);
}
