/*
 * Start-marker behaviour, taking every rule unchanged from InlineMarkerAtStartBehaviour.
 */
package ibex4.layout;

public class InlineStartMarkerPlacerBehaviour extends InlineMarkerAtStartBehaviour {
}
