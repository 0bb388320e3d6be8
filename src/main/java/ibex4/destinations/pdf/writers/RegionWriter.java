/*
 * Writes one page region by nesting two transforms on the transformation stack: the allocation
 * transform frames the background and borders, and the content transform, computed on top of it,
 * frames the region's child areas, which are dispatched through WriterFactory. Body regions also
 * write a before-float area ahead of the main area and a footnote area after it. Each push is
 * matched by a pop, so the caller's stack is restored before the extension regions are written.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.Transform;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.interfaces.IPDFWriter;
import ibex4.regions.FORegion;
import ibex4.regions.FORegionBody;
import ibex4.regions.FootnoteReferenceArea;

public class RegionWriter extends IDCollector implements IPDFWriter
{
    public void write(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, Object obj, boolean add_objects, int pass)
    {
	if (!(obj instanceof FORegion))
	    {
		return;
	    }

	FORegion region=(FORegion)obj;

	if (region==null)
	    return;

	collectIdsAndIndexKeys(adapter,stack,tstack,region, add_objects);

	Transform transform=TransformationHelper.makeAllocationTransform(tstack,region);

	tstack.push(transform);

	// write background color

	adapter.writeBackground(stack,tstack,region, true, add_objects);

 	transform=TransformationHelper.makeContentTransform(tstack,region);

	tstack.push(transform);

	if (region instanceof FORegionBody)
	    {
		WriterFactory.write(adapter,stack,tstack, region.getBeforeFloatReferenceArea(), add_objects, pass);
	    }

	WriterFactory.write(adapter,stack,tstack, region.getMainReferenceArea(), add_objects, pass);

	if (region instanceof FORegionBody)
	    {
		FootnoteReferenceArea fnra=region.getFootnoteReferenceArea();
		if (fnra!=null)
		    {
			WriterFactory.write(adapter,stack,tstack, fnra, add_objects, pass);
		    }
	    }

	// Popping the content transform first means the borders are drawn under the allocation
	// transform, the same frame as the background.
	tstack.pop();

	adapter.writeBorders(stack, tstack, region, add_objects);

	tstack.pop();

	// extension regions

	WriterFactory.write(adapter,stack,tstack, region.getExtensionRegionStart(), add_objects, pass);
	WriterFactory.write(adapter,stack,tstack, region.getExtensionRegionEnd(), add_objects, pass);

    }

}

// end of file
