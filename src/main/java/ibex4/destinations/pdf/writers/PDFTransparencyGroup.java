package ibex4.destinations.pdf.writers;

import ibex4.destinations.pdf.PDFDictionaryWithStream;
import ibex4.destinations.pdf.primitives.Name;

/**
 * This class represents a stream object used to draw graphics on different
 * levels of transparency.
 */
public class PDFTransparencyGroup extends PDFDictionaryWithStream {

    private Name _name;

    public PDFTransparencyGroup(int number) {
        super(number);
    }

    public Name getUniqueName() {
        if (_name == null)
            _name = new Name ("GRP" + getNumber());
        return _name;
    }

}
