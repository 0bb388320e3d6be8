package ibex4.properties;

import ibex4.renderer.RenderingContext;

/**
 * used for text properties whose parse results are not converted to numbers.
 * 
 */
public abstract class StringProperty extends Property {

	public StringProperty(RenderingContext rc) {
		super(rc);

	}

	public StringProperty(int type, String specified) {
		super(type, specified);

	}

	public boolean getParseResultsShouldBeNumeric() {
		return false;
	}

}
