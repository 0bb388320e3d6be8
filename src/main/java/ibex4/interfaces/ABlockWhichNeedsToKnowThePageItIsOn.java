/*
 * Lets a block be told the logical page number on which its marker occurs.
 */
package ibex4.interfaces;

public interface ABlockWhichNeedsToKnowThePageItIsOn {
	public void setLogicalPageOnWhichMarkerOccurs(int pageNumber);
}
