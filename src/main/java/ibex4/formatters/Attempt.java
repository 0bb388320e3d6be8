/*
 * Groups a candidate Solution with its footnote counts, extra footnote score and available
 * block-progression dimension.
 */
package ibex4.formatters;

import ibex4.layout.Solution;

/**
   A temporary class used in searching for the best page break setting.
 */
public class Attempt
{
    public Solution solution;
    public int footnotes_attempted;
    public int footnotes_which_fitted;
    public int additional_score_for_foonotes;
    public int available_b_p_d;
 
} // class
