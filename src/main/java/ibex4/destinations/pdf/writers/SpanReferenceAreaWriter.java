/*
 * Writes a span reference area by pushing its allocation transform and then its content transform,
 * writing its list of child areas through WriterFactory, and popping both again. List elements
 * that carry attributes sit on the area stack while they are written. The cast is unchecked, so
 * any other object type fails with a ClassCastException.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.Transform;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.interfaces.IPDFWriter;
import ibex4.regions.SpanReferenceArea;

public class SpanReferenceAreaWriter extends IDCollector implements IPDFWriter
{

    public void write(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, Object obj, boolean add_objects, int pass)
    {
	SpanReferenceArea sra=(SpanReferenceArea)obj;

	Transform transform=TransformationHelper.makeAllocationTransform(tstack,sra);

	tstack.push(transform);

	transform=TransformationHelper.makeContentTransform(tstack,sra);
	tstack.push(transform);


	GenericList nras=sra.getNFRAs();

	WriterFactory.write(adapter,stack,tstack,nras,add_objects,pass);

	tstack.pop();
	tstack.pop();

    }

}

// end of file
