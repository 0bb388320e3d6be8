package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;

import java.util.Iterator;

/**
   The writer factory acts as a registry of available writers.
   The writers themselves implement the interface {@link IPDFWriter}.
*/
public class WriterFactory
{
    private WriterFactory()
    {
    }

    public final static IPDFWriter wordWriter=new PDFFOWordWriter();
    public final static IPDFWriter wordBreakWriter=new PDFFOWordBreakWriter();

    public final static IPDFWriter inlineStartMarkerWriter=new PDFInlineStartMarkerWriter();
    public final static IPDFWriter continuationStartMarkerWriter=new PDFInlineContinuationMarkerWriter();

    /**
       Writes all elements of a collection. Objects that implement the {@link ObjectWithAttributes} interface
       are pushed to the attribute stack <b>before</b> being written, by this call, and popped afterwards.
    */
    static public void write(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, GenericList col, boolean check_mandatory, int pass)
    {
	if (GenericList.empty(col))
	    return;

	Iterator it=col.iterator();

	while (it.hasNext())
	    {
		Object o=it.next();
		if (o instanceof ObjectWithAttributes)
		    {
			ObjectWithAttributes owa=(ObjectWithAttributes)o;
			stack.push(owa);
		    }
		write(adapter,stack,tstack,o,check_mandatory, pass);
		if (o instanceof ObjectWithAttributes)
		    {
			stack.pop();
		    }
	    }
    }

    static public void write(WriterAdapter adapter,AreaStack stack, TransformationStack tstack, Object o, boolean check_mandatory, int pass)
    {
	if (o==null)
	    return;

	if (o instanceof IPDFWritable)
	    {
		IPDFWritable pw=(IPDFWritable)o;
		IPDFWriter w=pw.getWriter();
		if (w!=null)
		    {
			w.write(adapter,stack,tstack,o,check_mandatory, pass);
			return;
		    }
	    }

	Logger.getLogger().warning("no writer found for object of class "+o.getClass().getName());
    }

}

// End of file
