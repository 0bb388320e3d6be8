package ibex4.destinations.pdf.fonts;

/**
 * base class for the creators of PDF font objects
 */
public abstract class FontCreator {	
}
