package ibex4.layout;

/**
 * Placer behaviour for PCDATA.
 */
public class PCDATAPlacerBehaviour extends PlacerBehaviour
{
}
