package ibex4.destinations.pdf.primitives;

import ibex4.collections.GenericList;
import ibex4.interfaces.IWriteableAsPDF;
import ibex4.renderer.RenderingContext;

/**
 * this class is a more forgiving version of the base PrimitiveArray class.
 * if it is empty, it produces no output.  also, it only works with
 * IWriteableAsPDF, so don't try putting strings in here because it won't
 * do anything.
 */
public class PrimitiveArrayExpandable extends Primitive
{
	private GenericList _values = new GenericList();
	public PrimitiveArrayExpandable()
	{
	}

	public void writeAsPDF(RenderingContext rc)
	{
		if(_values.size()==0)
		    return;

		rc.openSquare();
		for( int i=0; i< _values.size();i++)
		{
			if(_values.get(i) instanceof IWriteableAsPDF)
			{
				((IWriteableAsPDF)_values.get(i)).writeAsPDF(rc);
				if (i+1 < _values.size() )
   				rc.space();
			}
		}
		rc.closeSquare();
	}

	public PrimitiveArrayExpandable add(IWriteableAsPDF item)
	{
		_values.push_back(item);
		return this;
	}

	public boolean isEmpty()
	{
	   return _values.size()==0;
	}

    public int size()
    {
        if (_values==null) return 0;
        return _values.size();
    }
}
