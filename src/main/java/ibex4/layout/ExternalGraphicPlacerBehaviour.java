/*
 * Lets external graphics carry space-start and space-end, unlike the default behaviour.
 */
package ibex4.layout;

public class ExternalGraphicPlacerBehaviour extends PlacerBehaviour {

	@Override
	public boolean getElementCanHaveSpaceStartAndEnd()
	{
		return true;
	}

}
