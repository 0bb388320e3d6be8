/*
 * Consolidates the chosen solution into the layout result, and does nothing when none exists.
 */
package ibex4.layout;

import ibex4.formatters.FormattingResult;

public class SolutionFixer {
	
		 public void fix( Solution best, FormattingResult result_of_layout) {

		if (best == null)
			return;

		best.consolidate( null, result_of_layout );

			      }         		  

	
}
