package ibex4.destinations.pdf;

import ibex4.destinations.pdf.primitives.Name;

/**
 * A PDF pattern dictionary with a name.
 * 
 */
public class PatternDictionary extends PDFDictionary {
	
	private Name _name;
	
	public PatternDictionary(String name){
		super(0);
		_name = new Name(name);
	}
/**
 * Returns the name of the pattern dictionary.
 * @return the name
 */
	public Name getName(){
		return _name;
	}
}
