/*
 * Float-anchor behaviour: it differs from the base only by reporting that a float anchor is being
 * placed.
 */
package ibex4.layout;

public class InlineFloatAnchorPlacerBehaviour extends PlacerBehaviour  {
  public boolean getPlacingAFloatAnchor() {return true;}
}
