/*
 * Holds candidate solutions together with the one chosen as best.
 */
package ibex4.layout;

public class SolutionTree {
	
	public ibex4.collections.GenericList solutions = new ibex4.collections.GenericList();
	public Solution best;

}
