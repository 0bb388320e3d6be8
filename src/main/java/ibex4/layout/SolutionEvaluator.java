/*
 * Scores trees of candidate layout solutions, then picks the best one and prunes it. updateScore
 * recurses through a tree. Leaves get a score from calculateScore, which combines region coverage,
 * bonuses and keep and rowspan penalties. Inner nodes take their score from their children through
 * setScoreToBestOfChildSolutions, which also records bestChild. chooseBest scores every top-level
 * candidate before selecting one, and trim reads the recorded bestChild and scores, so it must run
 * after scoring. The Solution footnote overload adds onto an existing score, which any later
 * rescoring resets to zero, while the Attempt overload stores its bonus separately.
 */
package ibex4.layout;

import ibex4.collections.GenericList;
import ibex4.formatters.Attempt;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.FORegion;
import ibex4.regions.FootnoteReferenceArea;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

public class SolutionEvaluator {
	
	/**
	 * These scoring weights are public and non-final, so other code can change them and every
	 * later scoring call uses the new values. For example, a leaf covering 60 percent of the
	 * region starts at 60 * 10 = 600 before bonuses and penalties.
	 */
	public static int COVERAGE_PERCENT_MULTIPLER = 10;
	public static int COVERAGE_BREAK_PENALTY_ALWAYS = 500;
	public static int COVERAGE_BREAK_PENALTY_PER_STRENGTH = 10;
	public static float COVERAGE_PERCENT_MULTIPLER_FOOTNOTE_BIAS = 4.5F;
	public static int FULLY_ACCEPTANCE_OF_EMPTY_ELEMENT_BONUS = 20;
	public static int PER_FOOTNOTE_BONUS_SCORE = 100;

	/**
	 * Scores each child recursively, then gives sol the highest child score and records that child
	 * as bestChild. While bestChild is still null the first child seeds it, and later children
	 * replace it only on a strictly higher score, so ties keep the earlier one. When the children
	 * are horizontal, the final score is instead the lowest of the per-cell best scores, so a
	 * horizontal group scores no better than its weakest cell, while bestChild still holds the
	 * overall highest child.
	 */
	private static void setScoreToBestOfChildSolutions(RenderingContext rc, int real_region_b_p_d, ibex4.regions.FORegion working_region, Solution sol
			
			) {

				sol.score = 0;

				ibex4.collections.GenericList subs = sol.getSubSolutions();

				Iterator subitr = subs.iterator();

				while (subitr.hasNext())
				{
					Solution sub = (Solution) subitr.next();

					updateScore(rc,real_region_b_p_d, working_region, sub);

					if (sol.bestChild == null)
					{
						sol.bestChild = sub;
						sol.score = sub.score;
						continue;
					}

					if (sub.score > sol.score)
					{
						sol.bestChild = sub;
						sol.score = sub.score;

					}
				}

		if (sol.getChildrenAreHorizontal())
		{

		    // Example: subs for cell A score 300 and 700, and the sub for cell B scores 500. The
		    // per-cell bests are 700 and 500, so sol.score becomes 500 while bestChild stays the
		    // 700 solution. If every sub is skipped, the map stays empty and the score from the
		    // first loop stands.
		    ibex4.collections.GenericMap solutions_by_cell = new ibex4.collections.GenericMap();

			Iterator subitr1 = subs.iterator();

			while (subitr1.hasNext())
			{
				Solution sub = (Solution) subitr1.next();

	            ibex4.collections.GenericList sols_for_this_cell = null;

				ibex4.logical.ObjectWithAttributes cell = sub.getBlockBeingSplit();

					// A sub with no block being split can't be grouped by cell, so it has no
					// effect on the horizontal score.
					if (cell == null)
						continue;

					// skip fully accepted cells which have no height
					if ( cell.allocation_block_progression_dimension == 0 
								&& sub.accept_entire_element)
					{
						 continue;
					}

				

	            if (solutions_by_cell.containsKey(cell))
	            {
	                sols_for_this_cell = (ibex4.collections.GenericList)solutions_by_cell.getObject(cell);
	            }
	            else
	            {
	            	 sols_for_this_cell = new ibex4.collections.GenericList();
	                 solutions_by_cell.setObject(cell, sols_for_this_cell);
	            }

	            sols_for_this_cell.push_back(sub);
	        }

		    if ( !ibex4.collections.GenericMap.empty(solutions_by_cell) )
			{
			    ibex4.collections.GenericList best_for_each_cell = new ibex4.collections.GenericList();



				Iterator entryitr = solutions_by_cell.keySet().iterator();

				while (entryitr.hasNext())
				{
					// The entry only holds the cell and its list of sub-solutions while they are
					// read.
					ibex4.utils.DictionaryEntry entry = new ibex4.utils.DictionaryEntry();
					entry.Key = entryitr.next();

					entry.Value = solutions_by_cell.get(entry.Key);

	                ibex4.collections.GenericList list = (ibex4.collections.GenericList)entry.Value;
	                // Sorting ascending with SolutionComparer puts the highest-scoring solution
	                // for this cell last.
	                list.Sort(new SolutionComparer());

	                Solution best_for_this_cell = (Solution)list.last();

	                best_for_each_cell.push_back(best_for_this_cell);
	            }

	            // After this ascending sort, first() is the lowest of the per-cell bests.
	            best_for_each_cell.Sort(new SolutionComparer());

	            Solution worst_of_best = (Solution) best_for_each_cell.first();

	            sol.score = worst_of_best.score;

	        }

		}
				
			}

	private static int percentOfRegionCovered(int real_region_height, Solution sol) {
		return getPercentOfRegionCovered(real_region_height, sol.cumulative_b_p_d);
	}

	/**
	 * Returns the covered height as a whole percent of the region height, truncated; for example,
	 * 450 of 600 gives 75. A region height of zero or below returns 0 before any division, and
	 * coverage above the region height yields more than 100.
	 */
	private static int getPercentOfRegionCovered(int real_region_height, int sol_cumulative_b_p_d_covered)
	{


		if (real_region_height < 0.001F)
			return 0;

		int height_covered = sol_cumulative_b_p_d_covered;
		float percent = height_covered / (float)real_region_height;
		return (int) (100 * percent);


	}

	/**
	 * Scores a leaf solution. Worked example: region 1000 and cumulative 600 give coverage 60 and
	 * score 600. Three fully accepted blocks make it 603, a keep strength of 5 subtracts 50 to
	 * give 553, and two keep-with-next blocks subtract 20 more to give 533. Coverage and score
	 * stay zero when no block is being split.
	 */
	private static void calculateScore(RenderingContext rc, int real_region_height, ibex4.regions.FORegion working_region, Solution sol) {

				sol.score = 0;
				sol.coverage = 0;

				ibex4.logical.ObjectWithAttributes being_split = sol.getBlockBeingSplit();
      
				if (being_split != null)
				{
					
					sol.coverage = percentOfRegionCovered(real_region_height,sol);

					sol.score = sol.coverage * COVERAGE_PERCENT_MULTIPLER;
				}

		// Only a fully accepted solution that earned nothing from coverage gets this bonus, which
		// lifts it above other solutions that score zero.
		if (sol.accept_entire_element && sol.score == 0)
			sol.score += FULLY_ACCEPTANCE_OF_EMPTY_ELEMENT_BONUS;

				sol.score += sol.fully_accepted_blocks_collection.size();

		// A strength of exactly 999999 gets the flat 500 penalty rather than 999999 * 10, and any
		// other nonzero strength costs 10 per unit.
		if (sol.keep_with_next_or_prev_strength == 999999)
		{
			sol.score -= COVERAGE_BREAK_PENALTY_ALWAYS;
		}
		else if (sol.keep_with_next_or_prev_strength != 0) //has an unsatisfied 'pending block'
		{
			sol.score -= sol.keep_with_next_or_prev_strength * COVERAGE_BREAK_PENALTY_PER_STRENGTH;
		}

		if (sol.keep_with_next_blocks_count > 0)
		{
			sol.score -= sol.keep_with_next_blocks_count * COVERAGE_BREAK_PENALTY_PER_STRENGTH;
		}

		if (sol.unsatisfied_rowspan_requirement > 0)
		{
			// The penalty per unsatisfied rowspan unit comes from the rendering settings, not from
			// a constant here.
			sol.score -= sol.unsatisfied_rowspan_requirement * rc.Settings.CoverageBreakPenaltyPerRowspan;
		}

			}

	public static void increaseScoreOfSolutionWithFootnotes(Solution sol, int real_region_height, ibex4.regions.FORegion working_region,
            GenericList footnotesIdsOnPage,
            int nFootnotes,
    
FootnoteReferenceArea formattedFootnotesArea
            ){
        
      // The footnote count is the smallest of three values: the page's footnote ids, nFootnotes
      // and the region's unpositioned footnotes.
      sol.footnote_count = java.lang.Math.min(footnotesIdsOnPage.size(), java.lang.Math.min(nFootnotes, working_region.getCountOfUnpositionedFootnotes() ) );

      if (sol.footnote_count > 0)

            {
                  int height_of_footnotes = working_region.getHeightOfFootnotes(footnotesIdsOnPage, nFootnotes,  formattedFootnotesArea);

                  // The credit comes from the share of the region left after the footnotes. With
                  // real height 1000, region height 1000 and footnotes 200 high, y is 800, which
                  // is 80 percent and gives 80 * 10 * 4.5 = 3600, plus 100 per footnote. Because
                  // it adds to the existing score, calling updateScore afterwards would discard
                  // it.
                  int y = working_region.allocation_block_progression_dimension - height_of_footnotes;
                      

                  int additional_score =
                     (int)(
                          getPercentOfRegionCovered(real_region_height, y)
                          * COVERAGE_PERCENT_MULTIPLER
                          * COVERAGE_PERCENT_MULTIPLER_FOOTNOTE_BIAS 
                     ); 

                      //magnify the base score here
                  sol.score += additional_score;

                  sol.score += (sol.footnote_count * PER_FOOTNOTE_BONUS_SCORE);

            }


      }

	/**
	 * Stores the credit in additional_score_for_foonotes instead of changing a score, and bases
	 * the percentage on the footnotes' own height. Footnotes 200 high against a region height of
	 * 1000 give 20 percent, so 20 * 10 * 4.5 = 900, plus 100 per fitted footnote.
	 */
	public static void increaseScoreOfSolutionWithFootnotes(Attempt attempt, int real_region_height, FORegion region,
        GenericList footnotesIdsOnPage,
        int nFootnotes,
FootnoteReferenceArea formattedFootnotesArea ) {

            attempt.footnotes_which_fitted = java.lang.Math.min(footnotesIdsOnPage.size(), java.lang.Math.min(nFootnotes, region.getCountOfUnpositionedFootnotes() ) );

            if (attempt.footnotes_which_fitted > 0)
            {

                int height_of_footnotes = region.getHeightOfFootnotes(footnotesIdsOnPage, nFootnotes,  formattedFootnotesArea);

                // upweight attempts which fit footnotes

                attempt.additional_score_for_foonotes =
                   (int)(
                        getPercentOfRegionCovered(real_region_height, height_of_footnotes)
                        * COVERAGE_PERCENT_MULTIPLER
                        * COVERAGE_PERCENT_MULTIPLER_FOOTNOTE_BIAS 
                   ); 

                attempt.additional_score_for_foonotes += (attempt.footnotes_which_fitted * PER_FOOTNOTE_BONUS_SCORE);

            }

			// No footnotes fitted: still consider the attempt better than one with no footnote anchor,
			// at half weight

			else
			{

				// The fallback counts only unpositioned footnotes whose anchors were rendered,
				// capped by nFootnotes. In the same 200-of-1000 case it earns 450 plus 100 per
				// footnote.
				attempt.footnotes_which_fitted = java.lang.Math.min(nFootnotes, region.getCountOfUnpositionedFootnotesWithAnchorRendered());

				if (attempt.footnotes_which_fitted > 0)
				{

					int height_of_footnotes = region.getHeightOfFootnotes(footnotesIdsOnPage, nFootnotes,  formattedFootnotesArea);

					attempt.additional_score_for_foonotes =
					   (int)(
							getPercentOfRegionCovered(real_region_height, height_of_footnotes)
							* COVERAGE_PERCENT_MULTIPLER
							* COVERAGE_PERCENT_MULTIPLER_FOOTNOTE_BIAS * 0.5f
					   ); 

					attempt.additional_score_for_foonotes += (attempt.footnotes_which_fitted * PER_FOOTNOTE_BONUS_SCORE);

				}


			}


			

	}


	/**
	 * Chooses by whether sol has sub-solutions. Recursing through setScoreToBestOfChildSolutions
	 * scores a whole tree bottom-up from one call, and both paths overwrite each node's previous
	 * score.
	 */
	private static void updateScore(RenderingContext rc, int real_region_b_p_d, ibex4.regions.FORegion working_region, Solution sol) {
        // get the children
        ibex4.collections.GenericList subs = sol.getSubSolutions();

        if (!ibex4.collections.GenericList.empty(subs))
        {
            setScoreToBestOfChildSolutions(rc, real_region_b_p_d, working_region, sol);
        }
		else
        {
            calculateScore(rc, real_region_b_p_d, working_region, sol);
        }
        
    }

	/**
	 * Returns null for an empty list. A single candidate is scored and returned even when it
	 * breaks a keep constraint. Otherwise every candidate is scored first, and those with a
	 * nonzero keep strength are then skipped unless allowConstraintViolation is set, so the result
	 * is null when all are skipped.
	 */
	public Solution chooseBest(RenderingContext rc, int real_region_b_p_d, ibex4.regions.FORegion working_region, ibex4.collections.GenericList solutions, boolean allowConstraintViolation) {
		
			Solution best = null;
			
			if ( solutions.empty()  )
				return best;
			
			
				  if ( solutions.size() == 1 )
				  {
					    best = (Solution)solutions.first();

						updateScore(rc, real_region_b_p_d, working_region, best);
				  }
				  else
				  {
					  Iterator solitr = solutions.iterator();
					  while (solitr.hasNext())
					  {
						  Solution sol = (Solution)solitr.next();
					 
						 		updateScore(rc, real_region_b_p_d, working_region, sol);
						  
					  }
				 
				      Iterator solitr1 = solutions.iterator();
				      while (solitr1.hasNext())
				      {
				    	  Solution sol = (Solution)solitr1.next();
				   
				     if (!allowConstraintViolation)
				     {
				    	 if (sol.keep_with_next_or_prev_strength != 0 )
							continue;
				     }
			
				          if (best == null)
				          {
				        	  best = sol;
				          }
				          else
				          {
				              // Any later fully accepting candidate replaces best whatever the
				              // scores. Among the others, a later candidate with an equal or
				              // higher score replaces best, so ties go to the later one.
				              if (sol.accept_entire_element)
				              {
				            	  best = sol;
				              }
				              else if (best.score <= sol.score)
				              {                                
				                  best = sol;
				              }
				          }
				      }
				      
					}

					
				return best;
			
		}

		//remove any non-optimal solutions, apart from when there is a horizontal change
	public void trim(Solution best) {
		
			// Walks down the chosen tree, following single-child chains as they are. A vertical
			// split keeps only bestChild. A horizontal split keeps one highest-scoring sub per
			// cell, taking the first found on ties and dropping subs with no cell, then trims each
			// kept sub recursively and stops.
			Solution ptr = best;
			

			while (true)
			{
				//winner
				if ( ptr == null ||  ptr.getSubSolutionCount() == 0 )
					break;
				
				//part of the tree where there is only one item
				if (ptr.getSubSolutionCount() == 1)
				{
					ptr = (Solution) ptr.getSubSolutions().first();
					continue;
				}
				
				//not a boundary
				
				if (!ptr.getChildrenAreHorizontal() )
				{
					ptr.clear();
					// Leaves the scoring pass's bestChild as the only sub-solution and continues
					// down it.
					ptr.push_back(ptr.bestChild);
					ptr = ptr.bestChild;
					continue;
				}
				

				// Unlike the scoring pass, this keeps fully accepted zero-height cells.
				ibex4.collections.GenericMap bestByCell = new ibex4.collections.GenericMap();
				
				Iterator subitr = ptr.getSubSolutions().iterator();
				
				while (subitr.hasNext())
				{
					Solution sub = (Solution) subitr.next();
					
					ObjectWithAttributes splitee = sub.getBlockBeingSplit();
					
					if (splitee == null)
						continue;
					
					if (!bestByCell.containsKey(splitee))
						bestByCell.setObject(splitee, sub);
					else
					{
						Solution bestSoFar = (Solution) bestByCell.getObject(splitee);
						
						if (sub.score > bestSoFar.score)
							bestByCell.setObject(splitee, sub);
					}
					
				}
				
				// Clearing before refilling from the map drops every sub that was not the best for
				// its cell.
				ptr.clear();
			
				Iterator entryitr = bestByCell.keySet().iterator();
				
				while (entryitr.hasNext())
				{
					ibex4.utils.DictionaryEntry entry = new ibex4.utils.DictionaryEntry();
					entry.Key = entryitr.next();
					entry.Value = bestByCell.get(entry.Key);
					Solution bsbc =  (Solution) entry.Value;
					ptr.push_back(bsbc);

				}
				
				//recurse
				
				Iterator subitr1 = ptr.getSubSolutions().iterator();
				
				while (subitr1.hasNext())
				{
					Solution sub = (Solution) subitr1.next();
					
					trim(sub);
				}
				
				break;
				
			}

			
		}
	
	private Solution consider(Solution bestSoFar, Solution candidate, boolean allowConstraintViolation)
	{
		
        if (allowConstraintViolation || candidate.keep_with_next_or_prev_strength == 0)
        {
            if (bestSoFar == null)
                bestSoFar = candidate;
            else if (bestSoFar.score < candidate.score)
                bestSoFar = candidate;
        }

		return bestSoFar;
	}

}
