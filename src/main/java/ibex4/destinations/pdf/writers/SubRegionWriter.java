/*
 * Writes a sub-region by pushing its allocation transform, then its content transform, then
 * writing its list of child areas through WriterFactory. Afterwards both transforms are popped in
 * reverse order. Objects that are not SubRegion instances are ignored without a warning.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.Transform;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.interfaces.IPDFWriter;
import ibex4.regions.SubRegion;

public class SubRegionWriter extends IDCollector implements IPDFWriter
{
    public void write(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, Object obj, boolean add_objects, int pass)
    {
	if (!(obj instanceof SubRegion))
	    {
		return;
	    }

	SubRegion sub_region=(SubRegion)obj;

	if (sub_region==null)
	    return;

	Transform transform=TransformationHelper.makeAllocationTransform(tstack,sub_region);

	tstack.push(transform);
	transform=TransformationHelper.makeContentTransform(tstack,sub_region);

	tstack.push(transform);

	WriterFactory.write(adapter,stack,tstack, sub_region.getSRAs(), add_objects, pass);

	// These pops undo both pushes, so sibling areas written next see the caller's transforms.
	tstack.pop();
	tstack.pop();

    }

}

// End of file
