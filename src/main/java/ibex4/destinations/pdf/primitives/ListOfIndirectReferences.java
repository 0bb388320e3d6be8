/*
 * Collects indirect references and reference stubs in insertion order and writes them as one PDF
 * array, with entries separated by spaces.
 */
package ibex4.destinations.pdf.primitives;

import ibex4.collections.GenericList;
import ibex4.interfaces.IWriteableAsPDF;
import ibex4.renderer.RenderingContext;

/**
 * This class represents an array of indirect references.
 *
 */
public class ListOfIndirectReferences extends Primitive
{
	public ListOfIndirectReferences()
	{
	}

	private GenericList data = new GenericList();

	public void add(IndirectReference reference)
	{
		data.push_back(reference);
	}

	public void add(IndirectReferenceStub reference)
	{
		data.push_back(reference);
	}

	public long size()
	{
		return data.size();
	}


	public void writeAsPDF(RenderingContext rc)
	{
		rc.openSquare();

		// A line break follows the entries at indices 12, 24, 36 and so on, so the first line
		// holds thirteen entries and each later line twelve.
		for(int i=0;i<data.size();i++)
		{
			if(i>0) rc.space();

			// The cast holds because the add overloads accept only the two reference types, both
			// of which are writeable primitives.
			IWriteableAsPDF reference = (IWriteableAsPDF)data.get(i);
			reference.writeAsPDF(rc);

			//  put no more than about 12 per line
			if(i!=0 && i%12==0) rc.cr();
		}

		rc.closeSquare();
	}
}
