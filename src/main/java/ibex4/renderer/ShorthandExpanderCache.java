/*
 * Maps shorthand property ids to one shared expander instance per property, held in a fixed array
 * so a lookup is one bounds check and an index. The constructor fills 24 slots, in the 231–252
 * range and at 300 and 305. Every other id in 0–333 stays null, and get returns null for those and
 * for any id outside the array.
 */
package ibex4.renderer;

import ibex4.properties.shorthand.BackgroundPositionProperty;
import ibex4.properties.shorthand.BackgroundProperty;
import ibex4.properties.shorthand.BleedWidthProperty;
import ibex4.properties.shorthand.BorderBottomProperty;
import ibex4.properties.shorthand.BorderColorProperty;
import ibex4.properties.shorthand.BorderLeftProperty;
import ibex4.properties.shorthand.BorderProperty;
import ibex4.properties.shorthand.BorderRightProperty;
import ibex4.properties.shorthand.BorderSpacingProperty;
import ibex4.properties.shorthand.BorderStyleProperty;
import ibex4.properties.shorthand.BorderTopProperty;
import ibex4.properties.shorthand.BorderWidthProperty;
import ibex4.properties.shorthand.FontProperty;
import ibex4.properties.shorthand.MarginProperty;
import ibex4.properties.shorthand.PaddingProperty;
import ibex4.properties.shorthand.PageBreakAfterProperty;
import ibex4.properties.shorthand.PageBreakBeforeProperty;
import ibex4.properties.shorthand.PageBreakInsideProperty;
import ibex4.properties.shorthand.PositionProperty;
import ibex4.properties.shorthand.ShortHandPropertyExpander;
import ibex4.properties.shorthand.SizeProperty;
import ibex4.properties.shorthand.TextDecorationProperty;
import ibex4.properties.shorthand.TrimWidthProperty;
import ibex4.properties.shorthand.VerticalAlignProperty;
import ibex4.properties.shorthand.WhiteSpaceShorthandExpander;

/**
 * Holds an array of the ShorthandExpander classes,
 * allowing fast access to these classes when expanding properties.
 */
public class ShorthandExpanderCache
{
	/**
	 * Length 334 bounds the accepted ids to 0–333; an id must be below this length to be stored
	 * here.
	 */
	private ShortHandPropertyExpander[] _expanders = new ShortHandPropertyExpander[334];

	/**
	 * Constructor.
	 */
	public ShorthandExpanderCache()
	{
		// Instances are created once here and returned by get to every caller, so one expander
		// serves all uses of its id. The order of assignment has no effect; for example, 235 is
		// set after 238.
		_expanders[231] = new BackgroundProperty();
		_expanders[232] = new BackgroundPositionProperty();
		_expanders[233] = new BorderProperty();
		_expanders[234] = new BorderBottomProperty();
		_expanders[236] = new BorderLeftProperty();
		_expanders[237] = new BorderRightProperty();
		_expanders[238] = new BorderStyleProperty();
		_expanders[235] = new BorderColorProperty();
		_expanders[239] = new BorderSpacingProperty();
		_expanders[240] = new BorderTopProperty();
		_expanders[241] = new BorderWidthProperty();
		_expanders[243] = new FontProperty();
		_expanders[244] = new MarginProperty();
		_expanders[245] = new PaddingProperty();
		_expanders[246] = new PageBreakAfterProperty();
		_expanders[247] = new PageBreakBeforeProperty();
		_expanders[248] = new PageBreakInsideProperty();
		_expanders[249] = new PositionProperty();
		_expanders[250] = new SizeProperty();
		_expanders[251] = new VerticalAlignProperty();
		_expanders[252] = new WhiteSpaceShorthandExpander();
		_expanders[242] = new TextDecorationProperty();
		_expanders[300] = new BleedWidthProperty();
		_expanders[305] = new TrimWidthProperty();
	}

	/**
	 * Get an expander for the specified short hand property ID.
	 * Returns null if the short hand property id is not recognised.
	 * @param id short hand property ID.
	 * @return ShortHandPropertyExpander.
	 */
	public ShortHandPropertyExpander get(int id)
	{
		// The range check keeps bad ids from throwing: get(-1) and get(334) return null, get(300)
		// returns the BleedWidthProperty expander, and get(0) returns null because that slot is
		// never filled.
		if (id < 0 || id >= _expanders.length)
			return null;
		else
			return _expanders[id];
	}
}
