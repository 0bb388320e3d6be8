package ibex4.destinations.pdf;

import ibex4.destinations.pdf.primitives.Name;

/**
 * Description: A shading dictionary, named "sh" followed by its object number.
 */
public class ShadingDictionary extends PDFDictionary {
	
	public Name getName()
	{
		ibex4.utils.StringBuilder buff = new ibex4.utils.StringBuilder("sh");
		buff.append(this.getNumber());
	
        return new Name(buff.toString());
	}

}
