/*
 * Default inline behaviour, taking everything unchanged from PlacerBehaviour.
 */
package ibex4.layout;

public class InlinePlacerBehaviour extends PlacerBehaviour {
}
