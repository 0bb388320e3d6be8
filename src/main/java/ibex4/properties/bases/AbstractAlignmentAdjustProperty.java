/*
 * String property whose percentages resolve against the object itself: the font size when the
 * container is an FOCharacter, otherwise the container's own height.
 */
package ibex4.properties.bases;

import ibex4.formattingobjects.FOCharacter;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Len;
import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public abstract class AbstractAlignmentAdjustProperty extends StringProperty {

  public AbstractAlignmentAdjustProperty(RenderingContext rc) {
	super(rc);
  }

  public Len getPercentageOf(ObjectWithAttributes container) {
	if (container instanceof FOCharacter) {
		return getPercentageOfFontSizeOfThis(container);
	}
	return getPercentageOfHeightOfThis(container);
  }

}
