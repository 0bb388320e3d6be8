package ibex4.reading.declarations;

import ibex4.formattingobjects.Declarations;
import ibex4.intermediateformat.IFIterator;
import ibex4.intermediateformat.IntermediateFormat;
import ibex4.logical.ObjectWithAttributes;
import ibex4.reading.XMLEventReader;

/**
 * Reader for the fo:declarations object.  fo:color-profile is a child of fo:declarations, so also ends up here.
 **/
public class DeclarationsAndColourProfileReader extends XMLEventReader
{
	public DeclarationsAndColourProfileReader()
	{
		_eventMap.add("declarations", new DeclarationsEventHandler());
		_eventMap.add("color-profile", new ColorProfileEventHandler());

	}

	protected IFIterator getIterator(IntermediateFormat iform)
	{
		return iform.getDeclarationsIterator();
	}

	protected boolean finished(ObjectWithAttributes node)
	{
		return ((node instanceof Declarations));
 	}


}
