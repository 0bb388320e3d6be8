/*
 * Horizontal background position in which left, center and right are translated to 0%, 50% and
 * 100% through one static keyword table that every instance shares.
 */
package ibex4.properties.bases;

import ibex4.collections.GenericMap;
import ibex4.renderer.RenderingContext;

public abstract class BackgroundPositionHorizontal extends TranslatedLengthPercentage {

  public BackgroundPositionHorizontal(RenderingContext rc) {
	super(rc);
  }

  public BackgroundPositionHorizontal(RenderingContext rc, int refers) {
	super(rc);
	setRefersTo(refers);
  }

  private static GenericMap _word_to_percentage_map = new GenericMap();
  static {
	_word_to_percentage_map.put("left", "0%");
	_word_to_percentage_map.put("center", "50%");
	_word_to_percentage_map.put("right", "100%");
  }

  /**
   * Returns the shared static table itself, so any change made through it would affect every
   * instance.
   */
  protected GenericMap getMap() {
	return _word_to_percentage_map;
  }

}
